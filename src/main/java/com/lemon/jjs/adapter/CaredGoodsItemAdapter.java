/*
 * Adapter for a list of favourited goods (FavItem). getView reuses the row's UseItemHolder, shows
 * name, floored price, good rate and either the drop since following or a no-drop message, then
 * loads the photo. Buy opens GoodsDetailActivity, share hands the item to Utils.shareAll, and
 * cancel deletes the favourite on a worker thread whose result the shared handler brings back to
 * remove the row, show a toast and close the inherited dialog.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.GoodsDetailActivity;
import com.lemon.jjs.model.FavItem;
import com.lemon.jjs.model.Result;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CaredGoodsItemAdapter<T> extends ItemAdapter {

    /**
     * Tied to the Looper of the thread that constructs the adapter; the delete callbacks update
     * UI, so that has to be the UI thread.
     */
    private Handler handler = new Handler();

    public CaredGoodsItemAdapter(Context context) {
        super(context);
    }

    public CaredGoodsItemAdapter(Context context, List itemList) {
        super(context, itemList);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        UseItemHolder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_caredgoods_item, null);
            holder = new UseItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (UseItemHolder) convertView.getTag();
        }

        final FavItem item = (FavItem) getItem(position);
        holder.titleView.setText(item.Name);
        // Price must be numeric: null throws NullPointerException and other text
        // NumberFormatException, failing the whole bind. Fractions are floored, so "99.9" shows as
        // ￥99.
        holder.priceView.setText("￥" + (int)Math.floor(Double.parseDouble(item.Price)));
        // GoodRate is inserted unchanged, so 98 reads 好评率:98%.
        holder.rateView.setText("好评率:" + item.GoodRate + "%");

        // CutPrice is how far the price has fallen since the item was favourited. Only a positive
        // value shows the drop icon and amount; a missing or non-numeric one shows as no cut.
        double cut = 0;
        try {
            cut = Double.parseDouble(item.CutPrice);
        } catch (NumberFormatException | NullPointerException e) {
            // no cut
        }
        // Example: CutPrice "12.8" shows the icon and 12元, while "0", "-3", null or "abc" leave
        // cut at 0 or below and show the no-drop text. Each branch sets the icon, flag and amount,
        // so a recycled row keeps nothing from its earlier item.
        if (cut > 0) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.flagView.setText("价格比关注时下降");
            holder.downView.setText((int) Math.floor(cut) + "元");
        } else {
            holder.iconView.setVisibility(View.GONE);
            holder.flagView.setText("该商品暂时无降价提醒");
            holder.downView.setText("");
        }

        Picasso.with(context)
                .load(item.Photo)
                .placeholder(R.drawable.xx_loading)
                .into(holder.imageView);

        // The listeners are replaced on each bind, so a recycled row acts on the item it shows
        // now.
        holder.buyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("goodId", item.PlatformItemId);
                intent.putExtra("shareImg", item.Photo);
                intent.putExtra("title", item.Name);
                intent.putExtra("type", "5");
                context.startActivity(intent);
            }
        });

        holder.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.shareAll(context, item.Name, "", item.Photo, "http://share-host.example/x6/index.php/sharev4/itemdetail/"+item.PlatformItemId, Utils.getMemberId(context), item.PlatformItemId, "0","5");
            }
        });

        holder.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog goes up before the thread starts; each outcome path below dismisses
                // it.
                dialog.setLoadText("正在删除...");
                dialog.show();

                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Runs synchronously on the worker thread; the second argument is
                            // passed as an empty string.
                            final Result result = RestClient.getInstance().getJjsService().delFavGoods(item.FavId, "");

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Only code 1 counts as success; a null result or any other
                                    // code shows the failure toast and keeps the row.
                                    if (result != null && result.code == 1) {
                                        // Uses the position captured when this row was bound.
                                        removeData(position);
                                        Utils.showToastCenter(context, "商品删除成功！", R.drawable.success_toast_icon);
                                    } else {
                                        Utils.showToastCenter(context, "商品删除失败！", R.drawable.fail_toast_icon);
                                    }

                                    if(dialog.isShowing()){
                                        dialog.dismiss();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Any exception from the request is caught and reported on the handler
                            // thread with its own error toast, and the dialog is still closed.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.showToastCenter(context, "商品删除异常！", R.drawable.fail_toast_icon);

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
        });

        return convertView;
    }

    static class UseItemHolder {
        @InjectView(R.id.id_item_image)
        ImageView imageView;
        @InjectView(R.id.id_item_icon)
        ImageView iconView;
        @InjectView(R.id.id_item_title)
        TextView titleView;
        @InjectView(R.id.id_item_price)
        TextView priceView;
        @InjectView(R.id.id_item_rate)
        TextView rateView;
        @InjectView(R.id.id_item_downflag)
        TextView flagView;
        @InjectView(R.id.id_item_down)
        TextView downView;
        @InjectView(R.id.id_item_buy)
        Button buyView;
        @InjectView(R.id.id_item_share)
        Button shareView;
        @InjectView(R.id.id_item_cancel)
        Button cancelView;

        /**
         * Only binds the views; unlike the brand holders it changes no sizes.
         */
        UseItemHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
