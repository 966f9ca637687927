/*
 * Shows a list of ActListItem entries as images loaded by Picasso, with no click handling on the
 * rows. Row views are recycled through an ItemHolder stored in each view's tag, and the holder
 * sets the image height from the screen width once per inflated row.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.ActListItem;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 游戏列表的Adapter
 */
public class GameItemAdapter extends BaseAdapter {

    /**
     * Held by reference; getCount and getView both read this same list.
     */
    private List<ActListItem> itemList;
    private Context context;
    private LayoutInflater inflater;

    public GameItemAdapter(Context context, List<ActListItem> itemList) {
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

        // With no recycled row a new one is inflated and its holder saved as the tag; a recycled
        // row reuses that holder and skips the sizing work.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_image_item, null);

            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        final ActListItem item = itemList.get(position);
        // The loading drawable shows until the photo arrives; Picasso replaces an earlier request
        // aimed at the same recycled ImageView.
        Picasso.with(context).load(item.Photo).placeholder(R.drawable.xx_loading).into(holder.imageView);

        return convertView;
    }

    static class ItemHolder {
        @InjectView(R.id.id_item_image)
        ImageView imageView;

        /**
         * The cast below needs the image's parent in view_image_item to be a LinearLayout.
         */
        ItemHolder(View view) {
            ButterKnife.inject(this, view);

            // 设置宽高
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            int viewWidth = AppContext.screenWidth - Utils.dp2px(view.getContext(), 20);
            // Integer math with multiplication first: a 580 px width gives 580 * 180 / 580 = 180
            // px height.
            params.height = viewWidth * 180 / 580;
            imageView.setLayoutParams(params);
        }
    }
}
