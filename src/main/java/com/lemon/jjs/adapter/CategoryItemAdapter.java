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
import com.lemon.jjs.model.CategoryItem;

import java.util.List;

/**
 * Always reports four rows, and the item list passed to the constructor is never stored.
 */
public class CategoryItemAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;

    public CategoryItemAdapter(Context context, List<CategoryItem> itemList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Fixed row count, not tied to any data.
        return 4;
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
        CatItemHolder holder = null;
        if(convertView == null){
            // Rows are inflated and their holder created, but no data is bound, so every row shows
            // the layout's default content.
            convertView = inflater.inflate(R.layout.view_category_item, null);

            holder = new CatItemHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (CatItemHolder) convertView.getTag();
        }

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
