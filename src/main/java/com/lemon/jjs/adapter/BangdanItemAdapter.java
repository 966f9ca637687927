/*
 * Fills list rows for goods items: each row shows name, grade, sales, price, a badge picked from
 * the row position and a photo loaded by Picasso, plus a buy button that opens the goods detail
 * and a favourite button. Favouriting runs addFav, which checks for a member id, sends the request
 * on a background thread and posts each toast and list change back through the handler. A
 * successful favourite records the goods id in favIds and refreshes the list, so getView colours
 * the star from that set rather than from the clicked button.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.MainActivity;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.GoodsItem;
import com.lemon.jjs.model.Result;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;
import com.taobao.tae.sdk.model.TaokeParams;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BangdanItemAdapter<T> extends ItemAdapter {
    private TaokeParams tp;

    /**
     * Holds the row's views in the row's tag so a recycled row skips the view lookups.
     */
    static class BangdanItemHolder {
        @InjectView(R.id.id_item_level)
        ImageView levelView;
        @InjectView(R.id.id_item_image)
        ImageView imageView;
        @InjectView(R.id.id_item_title)
        TextView titleView;
        @InjectView(R.id.id_item_good)
        TextView goodView;
        @InjectView(R.id.id_item_price)
        TextView priceView;
        @InjectView(R.id.id_item_sale)
        TextView saleView;
        @InjectView(R.id.id_item_fav)
        Button favButton;
        @InjectView(R.id.id_item_buy)
        Button buyButton;
        /**
         * The fav button's original background, saved once per row so a recycled row can drop a
         * red star left by the item it showed before.
         */
        Drawable favBackground;

        BangdanItemHolder(View view) {
            ButterKnife.inject(this, view);
            favBackground = favButton.getBackground();
        }

    }

    /**
     * Created on the thread that builds the adapter, normally the UI thread, so runnables posted
     * from worker threads show toasts and change the list there.
     */
    private Handler handler = new Handler();

    /**
     * Goods favourited from this list; only their rows show the red star.
     */
    private Set<String> favIds = new HashSet<String>();

    public BangdanItemAdapter(Context context) {
        super(context);
        tp = new TaokeParams();
        tp.pid = "YOUR_TAOKE_PID";
    }

    public BangdanItemAdapter(Context context, List itemList) {
        super(context, itemList);
        new TaokeParams().pid = "YOUR_TAOKE_PID";
    }

    public View getView(int position, View view, ViewGroup parent) {
        BangdanItemHolder itemHolder;
        if (view == null) {
            // A new row is inflated and its holder built only once; later binds get the holder
            // back from the tag.
            view = inflater.inflate(R.layout.view_bangdan_item, null);
            itemHolder = new BangdanItemHolder(view);
            view.setTag(itemHolder);
        } else {
            itemHolder = (BangdanItemHolder) view.getTag();
        }

        final GoodsItem item = (GoodsItem) getItem(position);
        itemHolder.titleView.setText(item.goodsName);
        itemHolder.goodView.setText(item.goodsGrade);
        itemHolder.saleView.setText(item.goodsQuantity);
        itemHolder.priceView.setText(item.goodsPrice);
        // Positions 0 to 9 get badges level1 to level10, e.g. position 3 shows level4; every
        // position from 10 on reuses the level10 badge.
        switch (position) {
            case 0:
                itemHolder.levelView.setBackgroundResource(R.drawable.bangdan_level1_icon);
                break;
            case 1:
                itemHolder.levelView.setBackgroundResource(R.drawable.bangdan_level2_icon);
                break;
            case 2:
                itemHolder.levelView.setBackgroundResource(R.drawable.bangdan_level3_icon);
                break;
            case 3:
                itemHolder.levelView.setBackgroundResource(R.drawable.bangdan_level4_icon);
                break;
            case 4:
                itemHolder.levelView.setBackgroundResource(R.drawable.bangdan_level5_icon);
                break;
            case 5:
                itemHolder.levelView.setBackgroundResource(R.drawable.bangdan_level6_icon);
                break;
            case 6:
                itemHolder.levelView.setBackgroundResource(R.drawable.bangdan_level7_icon);
                break;
            case 7:
                itemHolder.levelView.setBackgroundResource(R.drawable.bangdan_level8_icon);
                break;
            case 8:
                itemHolder.levelView.setBackgroundResource(R.drawable.bangdan_level9_icon);
                break;
            case 9:
                itemHolder.levelView.setBackgroundResource(R.drawable.bangdan_level10_icon);
                break;
            default:
                itemHolder.levelView.setBackgroundResource(R.drawable.bangdan_level10_icon);
                break;
        }
        // Both branches set the background, because a recycled row may still carry the star of the
        // item it showed before.
        if (favIds.contains(item.goodsId)) {
            itemHolder.favButton.setBackgroundResource(R.drawable.star_red);
        } else {
            itemHolder.favButton.setBackgroundDrawable(itemHolder.favBackground);
        }
        Picasso.with(context).load(item.goodsPhoto).placeholder(R.drawable.loading_icon)
                .into(itemHolder.imageView);
        // Listeners are replaced on every bind so a click acts on the item this row shows now, not
        // on the one it showed before recycling.
        itemHolder.buyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The cast requires the adapter's context to be a MainActivity; any other context
                // throws ClassCastException on click.
                AppContext.showTaokeDetail((MainActivity) context, item.goodsOpeniid, item.goodsName);
            }
        });
        itemHolder.favButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                addFav((Button) v,item);
            }
        });
        return view;
    }

    public void addFav(final Button view,final GoodsItem item) {
        final String memberId = Utils.getMemberId(context);
        // Without a member id no request is sent: the shared favCount counter is raised and a
        // login prompt is posted.
        if (Utils.isEmpty(memberId)) {
        	AppContext.favCount++;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Utils.showToast(context, "收藏请先登录");
                }
            });
            return;
        }
            // The network call runs off the UI thread; its outcome is handled back through the
            // handler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Result result;
                    try {
                        result = RestClient.getInstance().getSysService().addFav(memberId, item.goodsId, "3", AppContext.deviceId);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Utils.showToast(context, "收藏异常");
                            }
                        });
                        return;
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A code of 1 counts as success; any other code shows the failure text
                            // followed by the server's msg.
                            if (result.code == 1) {
                            	 Utils.showToast(context,"收藏成功");
                                 // The row that now shows the item gets the red star.
                                 favIds.add(item.goodsId);
                                 notifyDataSetChanged();
                            } else {
                                Utils.showToast(context, "收藏失败:" + result.msg);
                            }
                        }
                    });
                }
            }).start();
    }

}
