/*
 * Feeds a list of ActListItem entries to a list widget, each row one image loaded by Picasso.
 * getView reuses row views through an ItemHolder stored in the view's tag, so the height sizing in
 * the holder constructor runs once per inflated row, not on every bind. Tapping an image starts an
 * activity chosen by the item's Type string.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.DetailActivity;
import com.lemon.jjs.activity.WeixinGameAuthActivity;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.ActListItem;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 查看活动列表的Adapter
 */
public class ActItemAdapter extends BaseAdapter {

    /**
     * Kept by reference, not copied; getCount and getView read it directly, so changes appear once
     * the list widget asks for rows again.
     */
    private List<ActListItem> itemList;
    private Context context;
    private LayoutInflater inflater;

    public ActItemAdapter(Context context, List<ActListItem> itemList) {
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

        // A null convertView means no recycled row is offered, so one is inflated and given a new
        // holder; otherwise the holder saved in the tag is read back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_image_item, null);

            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        // Final so the click listener below can capture it.
        final ActListItem item = itemList.get(position);
        Picasso.with(context).load(item.Photo).placeholder(R.drawable.xx_loading).into(holder.imageView);
        // A new listener is set on every bind, so a recycled row opens the item it shows now
        // rather than the one it showed before.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailActivity.class);
                // Type "1" opens DetailActivity with view id 2 and "2" with view id 3; "3" swaps
                // in WeixinGameAuthActivity and passes the item Id; any other Type, null included,
                // opens DetailActivity with no extra.
                if ("1".equals(item.Type)) {
                    intent.putExtra("key_view_id", 2);
                } else if ("2".equals(item.Type)) {
                    intent.putExtra("key_view_id", 3);
                } else if ("3".equals(item.Type)) {
                    intent = new Intent(context, WeixinGameAuthActivity.class);
                    intent.putExtra("id", item.Id);
                }
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Holds the row's image view and fixes its height once, when the row is first inflated.
     */
    static class ItemHolder {
        @InjectView(R.id.id_item_image)
        ImageView imageView;

        ItemHolder(View view) {
            // Fields must be injected before the layout params below are read; the cast requires
            // the image's parent in view_image_item to be a LinearLayout.
            ButterKnife.inject(this, view);

            // 设置宽高
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // Screen width minus 20 dp turned into pixels by Utils.dp2px.
            int viewWidth = AppContext.screenWidth - Utils.dp2px(view.getContext(), 20);
            // Multiplying before dividing keeps the integer ratio from collapsing to zero: a 680
            // px width gives 680 * 180 / 580 = 211 px.
            params.height = viewWidth * 180 / 580;
            imageView.setLayoutParams(params);
        }
    }
}
