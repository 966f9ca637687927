/*
 * Lists PayInfoListItem entries, each row showing the item's Name with its Photo loaded by
 * Picasso. Row views are recycled through an ItemHolder kept in the view tag, so view lookups run
 * only when a row is first inflated and each bind just rewrites text and image.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.model.PayInfoListItem;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 我的活动中的礼品信息列表的Adapter
 */
public class MyActGiftSubItem1Adapter extends BaseAdapter {

    /**
     * Held by reference; its size is the row count and get(position) supplies each row.
     */
    private List<PayInfoListItem> itemList;
    private Context context;
    private LayoutInflater inflater;

    public MyActGiftSubItem1Adapter(Context context, List<PayInfoListItem> itemList) {
        this.context = context;
        this.itemList = itemList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;

        // Only a missing convertView leads to inflation and a new holder; recycled rows read their
        // holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_myact_gift_item1, null);

            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        // get throws if position is outside 0 to getCount() - 1.
        final PayInfoListItem item = itemList.get(position);
        // Set on every bind so a recycled row drops the title of the item it showed before.
        holder.titleView.setText(item.Name);

        // 显示图片
        Picasso.with(context).load(item.Photo).placeholder(R.drawable.xx_loading).into(holder.imageView);

        return convertView;
    }

    static class ItemHolder {
        @InjectView(R.id.id_item_title)
        TextView titleView;
        @InjectView(R.id.id_item_image)
        ImageView imageView;

        ItemHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
