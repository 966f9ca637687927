/*
 * Keeps a changeable list of items along with a context, an inflater and a loading dialog that
 * subclasses reuse. getCount and getItem read the list and accept a null list. resetData, addData,
 * removeData and removeAllData change the list and call notifyDataSetChanged so the attached list
 * view redraws. Its own getView binds Item objects to a simple title, content and icon row, and
 * subclasses replace it with their own layouts.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.model.Item;
import com.lemon.jjs.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter<T> extends BaseAdapter {
    public static final String TAG = ItemAdapter.class.getSimpleName();

    protected List<T> itemList;
    protected LayoutInflater inflater;
    protected int selectItem = -1;

    protected Context context;
    protected LoadingDialog dialog;

    /**
     * Starts with an empty list, so addData works before any resetData.
     */
    public ItemAdapter(Context context) {
        this(context, new ArrayList());
    }

    public ItemAdapter(Context context, List<T> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemList = list;
        dialog = new LoadingDialog(context);
    }

    public List<T> getItemList() {
        return itemList;

    }

    @Override
    public int getCount() {
        // A null list, which resetData(null) can leave behind, counts as empty.
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public T getItem(int position) {
        // Returns null for a null list or for a position at or past the end instead of throwing.
        // For example, position 3 on a list of 3 items gives null.
        return itemList != null && itemList.size() > position ? itemList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_item, null);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        Item item = (Item) getItem(position);
        holder.titleView.setText(item.title);
        holder.contentView.setText(item.content);

        // Every row shows the launcher icon, whatever the item is.
        holder.imageView.setImageResource(R.drawable.ic_launcher);
        return convertView;
    }

    public void showToast() {
    }

    /**
     * Keeps the caller's list itself, so later changes to it also change the adapter. A null list
     * is accepted, and only the log line is skipped.
     */
    public void resetData(List<T> items) {
        if (items != null) {
            Log.i(TAG, "reset " + items.size() + " item holders");
        }
        this.itemList = items;
        notifyDataSetChanged();
    }

    public void addData(List<T> items) {
        // Any exception is swallowed, which includes a null argument and lists that do not support
        // addAll. After a reset to null the items start a new list.
        try {
            if (items != null) {
                Log.d(TAG, "add " + items.size() + " item holders");
            }
            if (this.itemList == null) {
                this.itemList = new ArrayList<T>();
            }
            this.itemList.addAll(items);
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * An out-of-range position, or a list left null by resetData, makes this throw to the caller.
     */
    public void removeData(int position) {
        Log.d(TAG, "remove data at position:" + position);
        this.itemList.remove(position);
        this.notifyDataSetChanged();
    }

    public void removeAllData() {
        // Clears the current list in place, so a list passed in through resetData is emptied for
        // its owner too.
        if (itemList != null)
            itemList.clear();
        notifyDataSetChanged();
    }

    static class ItemHolder {
        @InjectView(R.id.id_item_title)
        TextView titleView;
        @InjectView(R.id.id_item_title_image)
        ImageView imageView;
        @InjectView(R.id.id_item_content)
        TextView contentView;

        ItemHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
