/*
 * Binds flash-sale rows with name, quantity limit, formatted price, shop icon and photo. The image
 * height is fixed from the screen width when a row is first inflated. Tapping the go button shows
 * the dialog, then asks the server on a new thread about the item's status within
 * AppContext.actId. The result goes back to the main thread, where the dialog is closed and the
 * result and item are handed to MiaoshaItemAdapter.openIfLeft.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.MiaoshaItemContent;
import com.lemon.jjs.model.SecStatusResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

/**
 * 秒杀商品列表; 去抢前先检测余量
 */
public class SecItemAdapter<T> extends ItemAdapter {

    /**
     * Bound to the constructing thread's Looper, so the worker's posts run on the thread that
     * created the adapter.
     */
    private Handler handler = new Handler();

    public SecItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        MiaoshaItemContent item;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_miaosha_item, null);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        item = (MiaoshaItemContent) getItem(position);
        holder.titleView.setText(item.Name);
        holder.numberView.setText("限量" + item.TotalGoods + "件");
        // Prices below 1000 use pattern ".#" (19.9 gives "19.9", 20 gives "20"). Prices from 1000
        // up are floored to an int (1299.8 gives "1299"). A Price that is not a number throws
        // NumberFormatException during binding.
        if (item.Price != null) {
            //判断价格的显示
            Double price = Double.parseDouble(item.Price);
            if (price < 1000) {
                DecimalFormat df = new DecimalFormat(".#");
                holder.priceView.setText("￥" + df.format(price));
            } else {
                holder.priceView.setText("￥" + (int) Math.floor(price));
            }
        } else {
            holder.priceView.setText("");
        }
        // Only From "1" gets the first icon; every other value, null included, gets the second.
        if ("1".equals(item.From)) {
            holder.fromView.setBackgroundResource(R.drawable.wuse_taobao_icon);
        } else {
            holder.fromView.setBackgroundResource(R.drawable.wuse_tianmao_icon);
        }

        // Picasso shows the placeholder until the photo loads, and a new load into a recycled
        // ImageView takes the place of the earlier request.
        Picasso.with(context).load(item.Photo)
                .placeholder(R.drawable.xx_loading)
                .into(holder.imageView);
        // A new listener per bind keeps the click tied to this position's item.
        holder.goView.setOnClickListener(new ClickListener(item));
        return convertView;
    }

    static class ItemHolder {
        @InjectView(R.id.id_item_image) ImageView imageView;
        @InjectView(R.id.id_item_flag) ImageView flagView;
        @InjectView(R.id.id_item_title) TextView titleView;
        @InjectView(R.id.id_item_salenumbers) TextView numberView;
        @InjectView(R.id.id_item_from) ImageView fromView;
        @InjectView(R.id.id_item_price) TextView priceView;
        @InjectView(R.id.id_item_go) Button goView;

        ItemHolder(View view) {
            ButterKnife.inject(this, view);
            FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            // Integer arithmetic: with a 1080 px screen and 15 dp = 45 px, (1080 - 45) / 2 = 517,
            // and * 310 / 310 leaves 517. The cast needs imageView's parent to be a FrameLayout.
            linearParams.height = (AppContext.screenWidth - Utils.dp2px(view.getContext(), 15))
                    / 2 * 310 / 310;
            imageView.setLayoutParams(linearParams);
        }
    }

    class ClickListener implements View.OnClickListener {

        private MiaoshaItemContent mItem;

        public ClickListener(MiaoshaItemContent item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            // Every path through the worker below dismisses this dialog on the main thread.
            dialog.show();
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    try {
                        // A blocking call that uses the global activity id and the item's
                        // PlatformItemId.
                        final SecStatusResult result = RestClient.getInstance().getJjsService()
                                .getSecStatus(AppContext.actId, mItem.PlatformItemId);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                MiaoshaItemAdapter.openIfLeft(context, result, mItem);
                            }
                        });
                    } catch (Exception e) {
                        // On failure the dialog is only closed; no message is shown.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                }
            };
            new Thread(task).start();
        }
    }
}
