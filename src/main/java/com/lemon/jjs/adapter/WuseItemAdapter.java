/*
 * Binds each WuseItem into a recycled row and lets the user follow it through the favourite area.
 * getView picks the favourite icon from locally saved goods ids when no member id is stored, or
 * from the item's Status when one is. It then lets any count raised in this session override both
 * the icon and the count. Each bind attaches a MyOnClickListener that calls favGoods on a new
 * thread and posts the outcome back through the shared handler. The static map and the position
 * tag on rlFavView link a finished request to whatever the row shows by then.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lemon.jjs.R;
import com.lemon.jjs.model.WuseItem;
import com.lemon.jjs.model.Result;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * 物色 item rows showing price and a favourite toggle that works with or without login.
 */
public class WuseItemAdapter<T> extends ItemAdapter {

    /**
     * Holds a row's child views so a recycled row is rebound without looking them up again; it is
     * stored as the row's tag.
     */
    static class UseItemHolder {
        ImageView imageView;
        TextView titleView;
        TextView priceView;
        TextView topView;
        ImageView fromView;
        ImageView favView;
        TextView shareView;
        RelativeLayout rlFavView;

        UseItemHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.id_item_image);
            titleView = (TextView) view.findViewById(R.id.id_item_title);
            priceView = (TextView) view.findViewById(R.id.id_item_price);
            topView = (TextView) view.findViewById(R.id.id_item_top);
            fromView = (ImageView) view.findViewById(R.id.id_item_from);
            favView = (ImageView) view.findViewById(R.id.id_item_fav);
            shareView = (TextView) view.findViewById(R.id.id_item_share);
            rlFavView = (RelativeLayout) view.findViewById(R.id.id_item_relayout);
        }

    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the adapter, so the
     * posted results touch views on that thread and not on the request thread.
     */
    private Handler handler = new Handler();
    /**
     * Maps an item's PlatformItemId to a favourite count raised in this session; it overrides the
     * item's count and icon when the item is drawn again.
     */
    public static Map<String, String> map = new HashMap<String, String>();

    public WuseItemAdapter(Context context) {
        super(context);
    }

    public View getView(int position, View view, ViewGroup parent) {
        UseItemHolder itemHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.view_baokuan_item, null);
            itemHolder = new UseItemHolder(view);
            // The position is written to the tag on every bind so a click can later tell whether
            // the row was recycled to another item.
            itemHolder.rlFavView.setTag(position);// 缓存每一个View中的Position
            view.setTag(itemHolder);
        } else {
            itemHolder = (UseItemHolder) view.getTag();
            itemHolder.rlFavView.setTag(position);// 缓存每一个View中的Position
        }

        WuseItem item = (WuseItem) getItem(position);
        // A new listener per bind captures this holder and the item now at this position.
        itemHolder.rlFavView.setOnClickListener(new MyOnClickListener(itemHolder, item));
        itemHolder.titleView.setText(item.Title);
        itemHolder.topView.setText(item.GoodsDes);
        if ("1".equals(item.From)) {
            itemHolder.fromView.setBackgroundResource(R.drawable.wuse_taobao_icon);
        } else {
            itemHolder.fromView.setBackgroundResource(R.drawable.wuse_tianmao_icon);
        }

        // The price is floored to whole units, for example "59.9" becomes "￥59".
        itemHolder.priceView.setText("￥" + (int) Math.floor(Double.parseDouble(item.Price)));

        // An empty member id means logged out, so only the local saved-ids store knows what was
        // followed.
        if (Utils.isEmpty(Utils.getMemberId(context))) {
            if (Utils.isExistLocalGoodsId(context, item.PlatformItemId)) {
                itemHolder.favView.setImageResource(R.drawable.wuse_fav_icon_p);
            } else {
                itemHolder.favView.setImageResource(R.drawable.wuse_fav_icon_n);
            }
        } else {
            if ("1".equals(item.Status)) {
                itemHolder.favView.setImageResource(R.drawable.wuse_fav_icon_p);
            } else {
                itemHolder.favView.setImageResource(R.drawable.wuse_fav_icon_n);
            }
        }

        // A count raised in this session takes precedence, so a followed item keeps the pressed
        // icon and the new count after rebinding, whatever the item's own FavCount and Status say.
        if (map.get(item.PlatformItemId) != null) {
            itemHolder.shareView.setText(map.get(item.PlatformItemId));
            itemHolder.favView.setImageResource(R.drawable.wuse_fav_icon_p);
        } else {
            itemHolder.shareView.setText(item.FavCount);
        }

        Picasso.with(context).load(item.Photo).placeholder(R.drawable.loading_icon).into(itemHolder.imageView);
        return view;
    }

    class MyOnClickListener implements View.OnClickListener {
        private WuseItem mItem;
        private UseItemHolder mHolder;

        public MyOnClickListener(UseItemHolder holder, WuseItem item) {
            this.mHolder = holder;
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            // A logged-out repeat is caught locally before any request is made; a logged-in repeat
            // is left for the server to refuse.
            final boolean loggedOut = Utils.isEmpty(Utils.getMemberId(context));
            if (loggedOut && Utils.isExistLocalGoodsId(context, mItem.PlatformItemId)) {
                mHolder.favView.setImageResource(R.drawable.wuse_fav_icon_p);
                Utils.showToast(context, "您已关注过该商品！");
                return;
            }
            // The position at click time, compared after the request with the tag the row holds
            // then.
            final int position = (Integer) v.getTag();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                        // The logged-out request sends no member id and no price; on success the id
                        // is saved locally with the price. Logged in, the member id and price go to
                        // the server and nothing is saved locally.
                        final Result result = RestClient.getInstance().getJjsService().favGoods(
                                loggedOut ? null : Utils.getMemberId(context), mItem.PlatformItemId, "1",
                                loggedOut ? null : mItem.Price);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A code of 1 means success; any other code shows the server's
                                // msg.
                                if (result.code == 1) {
                                    if (loggedOut) {
                                        Utils.addLocalGoodsId(context, mItem.PlatformItemId, mItem.Price, "1");
                                    }
                                    Utils.showToast(context, "关注成功！");
                                    // The new count is derived from the item's own FavCount, for
                                    // example "12" becomes "13".
                                    String count = "" + (Integer.parseInt(mItem.FavCount) + 1);
                                    // Saved under the item; the row is only updated if it still
                                    // shows the position that was clicked.
                                    map.put(mItem.PlatformItemId, count);
                                    // If the row was rebound to another position during the
                                    // request, only the map is updated, and the next getView for
                                    // this item shows the new count.
                                    if (position == (Integer) mHolder.rlFavView.getTag()) {
                                        mHolder.favView.setImageResource(R.drawable.wuse_fav_icon_p);
                                        mHolder.shareView.setText(count);
                                    }
                                } else {
                                    Utils.showToast(context, result.msg);
                                }
                            }
                        });
                        } catch (Exception e) {
                            // Any failure in the request or its setup is reported as a generic
                            // toast, posted to the handler's thread.
                            e.printStackTrace();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.showToast(context, "关注失败！");
                                }
                            });
                        }

                    }
                }).start();
        }
    }
}
