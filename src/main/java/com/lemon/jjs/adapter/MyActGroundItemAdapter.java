/*
 * Lists ActGroundItem activities, each row showing a name, a start-to-end time line and a Picasso
 * image that opens MyActGroundDetailActivity for that item when tapped. Rows are recycled through
 * an ItemHolder kept in the view tag; the holder fixes the image height once from the screen
 * width, and every bind rewrites the text, the listener and the image.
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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.MyActGroundDetailActivity;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.ActGroundItem;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 我的活动列表的Adapter
 */
public class MyActGroundItemAdapter extends BaseAdapter {

    /**
     * Held by reference; getCount and getView read this same list.
     */
    private List<ActGroundItem> itemList;
    private Context context;
    private LayoutInflater inflater;

    public MyActGroundItemAdapter(Context context, List<ActGroundItem> itemList) {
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

        // Inflation and holder creation happen only for a new row; a recycled row returns its
        // holder from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_myact_ground_item, null);

            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        // Final so the click listener can capture it.
        final ActGroundItem item = itemList.get(position);
        holder.titleView.setText(item.Name);

        String end = item.EndTime;
        // Keeps only what follows the first space, so "A B" becomes "B"; with no space indexOf
        // gives -1, plus one is 0, and the whole string stays. A null EndTime throws here.
        end = end.substring(end.indexOf(" ") + 1);
        // StartTime is shown whole, then a hyphen, then the trimmed end value.
        holder.timeView.setText(item.StartTime + "-" + end);

        // 点击详情
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            // A new listener replaces the old one on each bind, so a recycled row opens the item
            // it shows now.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyActGroundDetailActivity.class);
                // The detail screen receives the item Id under the key "id".
                intent.putExtra("id", item.Id);
                context.startActivity(intent);
            }
        });

        // 显示图片
        Picasso.with(context).load(item.Photo).placeholder(R.drawable.xx_loading).into(holder.imageView);

        return convertView;
    }

    static class ItemHolder {
        @InjectView(R.id.id_item_title)
        TextView titleView;
        @InjectView(R.id.id_item_time)
        TextView timeView;
        @InjectView(R.id.id_item_image)
        ImageView imageView;

        ItemHolder(View view) {
            // Injection must happen before imageView's layout params are read; the cast needs its
            // parent to be a LinearLayout.
            ButterKnife.inject(this, view);

            // 设置图片宽高
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // Height is 210/640 of the full screen width with multiplication first, e.g. 720 px
            // gives 151200 / 640 = 236 px; unlike the image adapters above, no margin is
            // subtracted.
            params.height = AppContext.screenWidth * 210 / 640;
            imageView.setLayoutParams(params);
        }
    }
}
