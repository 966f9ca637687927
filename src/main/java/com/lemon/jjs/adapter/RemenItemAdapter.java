/*
 * Shows a list of HotSubItem images, and tapping one opens DetailActivity for that entry. The
 * class extends BaseAdapter directly and keeps its own inflater, list and context. getCount and
 * getView read itemList, and rows are reused through the ItemHolder stored in the view tag.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.DetailActivity;
import com.lemon.jjs.model.HotSubItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RemenItemAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<HotSubItem> itemList;
    private Context context;

    public RemenItemAdapter(Context context,List<HotSubItem> itemList) {
        inflater = LayoutInflater.from(context);
        this.itemList = itemList;
        this.context = context;
    }
    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        HotSubItem item;
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.view_remen_item, null);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder)convertView.getTag();
        }

        item= itemList.get(position);
        final HotSubItem temp = item;
        // Picasso shows the placeholder until ImgPath loads into the recycled image view.
        Picasso.with(context).load(item.ImgPath)
                .placeholder(R.drawable.xx_zhuixun_loading)
                .into(holder.imageView);
        // The listener is replaced on each bind so the tap uses temp, the item now shown.
        // DetailActivity receives key_view_id 2, with the entry's Id as cat_id and its Name as
        // key_words.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent toItemList = new Intent(context, DetailActivity.class);
                toItemList.putExtra("key_view_id", 2);
                toItemList.putExtra("cat_id", temp.Id);
                toItemList.putExtra("key_words", temp.Name);
                context.startActivity(toItemList);
            }
        });
        return convertView;
    }
    static class ItemHolder {
        @InjectView(R.id.id_item_image) ImageView imageView;

        ItemHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
