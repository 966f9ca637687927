/*
 * Fills list rows for discounted goods and handles following them. getView shows title,
 * description, platform icon, whole-unit prices, discount, sales, follow count and a photo, and
 * stores the row's position in the tag of the follow area. Clicking that area runs
 * MyOnClickListener, which sends a follow request on a worker thread, either without a member id
 * and with a local record of followed goods, or under the member id, and posts the outcome through
 * the handler. Successful follows put the new count in the static map keyed by position, which
 * later getView calls read so count and icon survive row recycling.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.MainActivity;
import com.lemon.jjs.model.BaokuanItem;
import com.lemon.jjs.model.Result;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaokuanItemAdapter<T> extends ItemAdapter {

    static class UseItemHolder {
        @InjectView(R.id.id_item_image)
        ImageView imageView;
        @InjectView(R.id.id_item_title)
        TextView titleView;
        @InjectView(R.id.id_item_price)
        TextView priceView;
        @InjectView(R.id.id_item_originalprice)
        TextView originalView;
        @InjectView(R.id.id_item_discount)
        TextView discountView;
        @InjectView(R.id.id_item_top)
        TextView topView;
        @InjectView(R.id.id_item_from)
        ImageView fromView;
        @InjectView(R.id.id_item_sale)
        TextView saleView;
        @InjectView(R.id.id_item_fav)
        ImageView favView;
        @InjectView(R.id.id_item_share)
        TextView shareView;
        @InjectView(R.id.id_item_relayout)
        RelativeLayout rlFavView;

        UseItemHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

    /**
     * Bound to the thread that creates the adapter, which is where posted toasts and view updates
     * run.
     */
    private Handler handler = new Handler();
    /**
     * Maps position to raised follow count; being static, every instance of the adapter reads and
     * writes the same entries.
     */
    public static Map<Integer, String> map = new HashMap<Integer, String>();

    public BaokuanItemAdapter(Context context) {
        super(context);
    }

    public BaokuanItemAdapter(Context context, List itemList) {
        super(context, itemList);

    }

    public View getView(int position, View view, ViewGroup parent) {
        UseItemHolder itemHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.view_baokuan_item, null);
            itemHolder = new UseItemHolder(view);
            itemHolder.rlFavView.setTag(position);// 缓存每一个View中的Position
            view.setTag(itemHolder);
        } else {
            itemHolder = (UseItemHolder) view.getTag();
            itemHolder.rlFavView.setTag(position);// 缓存每一个View中的Position
        }

        BaokuanItem item = (BaokuanItem) getItem(position);
        // A new listener per bind carries this item and holder, so a click acts on the item the
        // row shows at that moment.
        itemHolder.rlFavView.setOnClickListener(new MyOnClickListener(itemHolder, item));
        itemHolder.titleView.setText(item.Title);
        itemHolder.topView.setText(item.GoodsDes);
        // From "1" shows the taobao icon; any other value, including null, shows the tianmao icon.
        if ("1".equals(item.From)) {
            itemHolder.fromView.setBackgroundResource(R.drawable.wuse_taobao_icon);
        } else {
            itemHolder.fromView.setBackgroundResource(R.drawable.wuse_tianmao_icon);
        }

        // Prices are parsed as decimals and floored, e.g. "12.9" shows as ￥12; a null or
        // non-numeric price throws while the row is bound.
        itemHolder.priceView.setText("￥" + (int) Math.floor(Double.parseDouble(item.Price)));
        // setFlags replaces all of the paint's flags with strike-through alone.
        itemHolder.originalView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        itemHolder.originalView.setText("￥" + (int) Math.floor(Double.parseDouble(item.OriginalPrice)));
        itemHolder.discountView.setText(item.Discount + "折");

        itemHolder.saleView.setText("已售:" + item.Quantity + "件");

        // Without a member id the icon comes from the locally stored goods ids; with one, from the
        // item's Status, where "1" shows the filled icon.
        if (Utils.isEmpty(Utils.getMemberId((MainActivity) context))) {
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

        // A count saved by an earlier successful follow at this position overrides both the icon
        // and the server's FavCount.
        if (map.get(position) != null) {
            itemHolder.shareView.setText(map.get(position));
            itemHolder.favView.setImageResource(R.drawable.wuse_fav_icon_p);
        } else {
            itemHolder.shareView.setText(item.FavCount);
        }

        Picasso.with(context).load(item.Photo).placeholder(R.drawable.loading_icon).into(itemHolder.imageView);
        return view;
    }

    class MyOnClickListener implements View.OnClickListener {
        private BaokuanItem mItem;
        private UseItemHolder mHolder;

        public MyOnClickListener(UseItemHolder holder, BaokuanItem item) {
            this.mHolder = holder;
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            // Without a member id, goods already in the local list only get the filled icon and a
            // notice, and no request is sent.
            if (Utils.isEmpty(Utils.getMemberId((MainActivity) context))) {
                if (Utils.isExistLocalGoodsId(context, mItem.PlatformItemId)) {
                    mHolder.favView.setImageResource(R.drawable.wuse_fav_icon_p);
                    Utils.showToast(context, "您已关注过该商品！");
                } else {
                    // v is rlFavView, whose tag getView set to the row position.
                    final int position = (Integer) v.getTag();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                final Result result;
                                try {
                                    // Sent without a member id or price; the local record written
                                    // on success is what marks the item as followed when no one is
                                    // signed in.
                                    result = RestClient.getInstance().getJjsService().favGoods(null, mItem.PlatformItemId, "2", null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Utils.showToast(context, "关注失败！");
                                        }
                                    });
                                    return;
                                }
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (result.code == 1) {
                                            Utils.addLocalGoodsId(context, mItem.PlatformItemId, mItem.Price, "2");
                                            Utils.showToast(context, "关注成功！");
                                            // FavCount arrives as text, e.g. "5" becomes "6"; a
                                            // non-numeric value throws on the UI thread.
                                            String count = "" + (Integer.parseInt(mItem.FavCount) + 1);
                                            // Saved under the position that was clicked; the row
                                            // is only updated if it still shows that position.
                                            map.put(position, count);
                                            if (position == (Integer) mHolder.rlFavView.getTag()) {
                                                mHolder.favView.setImageResource(R.drawable.wuse_fav_icon_p);
                                                mHolder.shareView.setText(count);
                                            }
                                        } else {
                                            // Any code other than 1 shows the server's msg alone.
                                            Utils.showToast(context, result.msg);
                                        }
                                    }
                                });

                            }
                        }).start();
                }
            } else {
                // With a member id, the id and price are sent and no local record is written, so
                // the icon relies on Status and the map.
                final int position = (Integer) v.getTag();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final Result result;
                            try {
                                result = RestClient.getInstance().getJjsService()
                                        .favGoods(Utils.getMemberId(context), mItem.PlatformItemId, "2", mItem.Price);
                            } catch (Exception e) {
                                e.printStackTrace();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Utils.showToast(context, "关注失败！");
                                    }
                                });
                                return;
                            }
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (result.code == 1) {
                                        Utils.showToast(context, "关注成功！");
                                        String count = "" + (Integer.parseInt(mItem.FavCount) + 1);
                                        map.put(position, count);
                                        if (position == (Integer) mHolder.rlFavView.getTag()) {
                                            mHolder.favView.setImageResource(R.drawable.wuse_fav_icon_p);
                                            mHolder.shareView.setText(count);
                                        }
                                    } else {
                                        // Any code other than 1 shows the server's msg alone, and
                                        // the map stays unchanged.
                                        Utils.showToast(context, result.msg);
                                    }
                                }
                            });

                        }
                    }).start();
            }
        }
    }
}
