/*
 * Fills each reused view_category_item cell with the CategoryName of the item at that position. It
 * takes items through the inherited getItem and the inflater from ItemAdapter. The found views are
 * cached in a CatItemHolder kept as the row's tag, and only the title is rewritten on each getView
 * call.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.model.CatGoodsItem;

/**
 * Category grid: each cell shows a CatGoodsItem's CategoryName.
 */
public class CategoryItemAdapter<T> extends ItemAdapter<T> {

    public CategoryItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CatItemHolder holder = null;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.view_category_item, null);

            holder = new CatItemHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (CatItemHolder) convertView.getTag();
        }
        // The cast expects a CatGoodsItem at every position whatever T is; any other element type
        // throws ClassCastException here.
        CatGoodsItem item = (CatGoodsItem) getItem(position);
        holder.titleView.setText(item.CategoryName);

        return convertView;
    }
    static class CatItemHolder{
        @InjectView(R.id.id_item_image) ImageView imageView;
        @InjectView(R.id.id_item_title) TextView titleView;

        CatItemHolder(View view){
            ButterKnife.inject(this, view);
        }
    }
}
