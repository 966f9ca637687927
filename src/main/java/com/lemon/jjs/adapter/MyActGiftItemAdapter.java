/*
 * Builds rows for a list of activity gifts, each with a title, a button and a nested list. The
 * item list, context and inflater come from ItemAdapter; this class only supplies getView, which
 * reuses row views through an ItemHolder stored in the tag.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的活动礼品的Adapter
 */
public class MyActGiftItemAdapter<T> extends ItemAdapter {

    private Handler handler = new Handler();

    public MyActGiftItemAdapter(Context context) {
        super(context);
    }

    public MyActGiftItemAdapter(Context context, List itemList) {
        super(context, itemList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;

        if (convertView == null) {
            // inflater and context are fields inherited from ItemAdapter.
            convertView = inflater.inflate(R.layout.view_myact_gift_listitem, null);

            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        // Every bind clears the title and button text, so a recycled row keeps none of its earlier
        // text.
        holder.titleView.setText("");
        holder.btnView.setText("");
        // Each bind gives the nested list a fresh MyActGiftSubItemAdapter over a new empty list,
        // so it shows no entries.
        holder.listView.setAdapter(new MyActGiftSubItemAdapter(context, new ArrayList()));

        return convertView;
    }

    /**
     * Found once per inflated row and reused while the row is recycled.
     */
    static class ItemHolder {
        @InjectView(R.id.id_item_title)
        TextView titleView;
        @InjectView(R.id.id_giftitem_btn)
        Button btnView;
        @InjectView(R.id.id_list_view)
        MyListView listView;

        ItemHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
