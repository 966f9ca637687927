/*
 * Lists UnpayInfoListItem entries, each row showing the item's Name, its remaining and total gift
 * counts, and its Photo loaded by Picasso. Row views are recycled through an ItemHolder kept in
 * the view tag, so lookups run once per inflated row and each bind rewrites every field.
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
import com.lemon.jjs.model.UnpayInfoListItem;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 我的活动中的礼品数量列表的Adapter
 */
public class MyActGiftSubItemAdapter extends BaseAdapter {

    /**
     * Held by reference; getCount and getView read it directly.
     */
    private List<UnpayInfoListItem> itemList;
    private Context context;
    private LayoutInflater inflater;

    public MyActGiftSubItemAdapter(Context context, List<UnpayInfoListItem> itemList) {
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

        // A new row is inflated only when none is offered for reuse; its holder is stored as the
        // tag for later binds.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_myact_gift_item, null);

            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        // get throws if position is outside 0 to getCount() - 1.
        final UnpayInfoListItem item = itemList.get(position);
        holder.titleView.setText(item.Name);

        // 显示剩余礼品数量
        holder.num1View.setText("剩余礼品数量: " + item.GiftRemained);
        // Built by string concatenation, so a null GiftNum or GiftRemained would print as the text
        // null.
        holder.num2View.setText("总计礼品数量: " + item.GiftNum);

        // 显示图片
        Picasso.with(context).load(item.Photo).placeholder(R.drawable.xx_loading).into(holder.imageView);

        return convertView;
    }

    static class ItemHolder {
        @InjectView(R.id.id_item_title)
        TextView titleView;
        @InjectView(R.id.id_item_image)
        ImageView imageView;
        @InjectView(R.id.id_item_number1)
        TextView num1View;
        @InjectView(R.id.id_item_number2)
        TextView num2View;

        /**
         * Injection fills all four fields; getView relies on none of them being null.
         */
        ItemHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
