/*
 * Lists CategoryItem entries in an AdapterView, each row showing the item's Name and its Photo
 * image. getView inflates view_cat_item only when no row is handed back for reuse. It keeps the
 * bound views in a CatItemHolder stored as the row's tag, then fills them from itemList by
 * position, with images loading asynchronously through Picasso.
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
import com.lemon.jjs.model.CategoryItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CatItemAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * The caller's list is stored by reference, so changes the caller makes to it later are what
     * getCount and getView see.
     */
    private List<CategoryItem> itemList ;
    private Context context;

    public CatItemAdapter(Context context, List<CategoryItem> itemList) {
        inflater = LayoutInflater.from(context);
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the CategoryItem, which is why getView reads
        // itemList directly.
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
            // With a null root, the layout_ attributes on the layout's root element are not
            // applied to the row.
            convertView = inflater.inflate(R.layout.view_cat_item, null);

            holder = new CatItemHolder(convertView);
            convertView.setTag(holder);
        }else {
            // A recycled row already carries the holder it was given in the first branch, so no
            // view lookup is repeated.
            holder = (CatItemHolder) convertView.getTag();
        }

        CategoryItem data = null;


        data = itemList.get(position);


        holder.titleView.setText(data.Name);
        // Picasso shows the loading drawable until the photo arrives and drops any earlier request
        // on the same ImageView, so a reused row does not end up showing a previous item's
        // picture.
        Picasso.with(context).load(data.Photo).placeholder(R.drawable.xx_zhuixun_loading).into(holder.imageView);

        return convertView;
    }
    static class CatItemHolder{
        @InjectView(R.id.id_cat_item_image) ImageView imageView;
        @InjectView(R.id.id_cat_item_name) TextView titleView;

        CatItemHolder(View view){
            ButterKnife.inject(this, view);
        }
    }
}
