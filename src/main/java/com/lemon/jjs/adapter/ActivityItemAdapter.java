/*
 * Shows activity entries from the list held by ItemAdapter as rows with a title, subtitle,
 * days-left text and a banner image. It also overrides showToast with a fixed bottom toast. Each
 * inflated row gets a HomeItemHolder stored in its tag, so a recycled row reuses its looked-up
 * views.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.ActDataItem;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ActivityItemAdapter<T> extends ItemAdapter {
    public ActivityItemAdapter(Context context) {
        super(context);
    }

    public ActivityItemAdapter(Context context, List itemList) {
        super(context, itemList);
    }


    @Override
    public void showToast() {
        // Always the same message and icon; context comes from ItemAdapter.
        Utils.showToastBottom(context, "没有更多喽~明天活动更精彩！", R.drawable.nomore_toast_icon);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeItemHolder holder;
        // The holder must be set as the tag on first inflate, or the cast in the else branch fails
        // for recycled rows.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_activity_item, null);
            holder = new HomeItemHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (HomeItemHolder) convertView.getTag();
        // The list must hold ActDataItem objects, or this cast throws ClassCastException.
        final ActDataItem item = (ActDataItem) getItem(position);
        holder.titleView.setText(item.Title);
        // Time is shown as raw text inside the day-count wording, with no parsing.
        holder.timeView.setText("剩" + item.Time + "天");
        holder.discountView.setText(item.SubTitle);
        Picasso.with(context).load(item.ImgPath).placeholder(R.drawable.xx_loading).into(holder.imageView);

        return convertView;
    }

    private Handler handler = new Handler();

    static class HomeItemHolder {
        @InjectView(R.id.id_item_title)
        TextView titleView;
        @InjectView(R.id.id_item_discount)
        TextView discountView;
        @InjectView(R.id.id_item_image)
        ImageView imageView;
        @InjectView(R.id.id_item_time)
        TextView timeView;

        HomeItemHolder(View itemView) {
            ButterKnife.inject(this, itemView);
            FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            // For example, on a 1080 px wide screen where 10 dp is 30 px: 1050 × 340 / 640
            // truncates to 557 px.
            linearParams.height = (AppContext.screenWidth - Utils.dp2px(itemView.getContext(), 10))* 340 /640;
            imageView.setLayoutParams(linearParams);
        }
    }
}
