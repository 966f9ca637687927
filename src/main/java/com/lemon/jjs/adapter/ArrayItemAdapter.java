/*
 * Shows a fixed String array as rows with a title and an optional icon. flag picks the display: 3
 * keeps only the text before the first space, 1 shows an icon chosen by position, and any other
 * value hides the icon. Each inflated row gets an ItemHolder in its tag.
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
import com.lemon.jjs.utils.Utils;

public class ArrayItemAdapter extends BaseAdapter {

    public ArrayItemAdapter(Context _context, int flag, String[] _itemList) {
        this.inflater = LayoutInflater.from(_context);
        this.itemList = _itemList;
        this.flag = flag;
        this.context = _context;
    }

    private Context context;
    private LayoutInflater inflater;
    private String[] itemList;
    private int flag;

    @Override
    public int getCount() {
        return itemList.length;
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
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_array_item, null);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ItemHolder) convertView.getTag();
        if (flag == 3) {
            String temp = itemList[position];
            // "Aries 3-21" shows "Aries"; a string with no space gives indexOf -1, and substring
            // then throws StringIndexOutOfBoundsException.
            holder.titleView.setText(temp.substring(0, temp.indexOf(" ")));
        } else
            holder.titleView.setText(itemList[position]);
        // Position 2 looks up the drawable named "gx_xizuo_icon2" through Utils.getDrawId.
        if (flag == 1)
            holder.imageView.setImageResource(Utils.getDrawId(context, "gx_xizuo_icon" + position));
        else
            holder.imageView.setVisibility(View.GONE);

        return convertView;
    }

    static class ItemHolder {
        @InjectView(R.id.id_item_title) TextView titleView;
        @InjectView(R.id.id_item_image) ImageView imageView;

        ItemHolder(View itemView) {
            ButterKnife.inject(this, itemView);
        }
    }
}
