/*
 * Fills goods rows from SearchGoodsItem entries and reacts to taps on a row's image. getView
 * reuses recycled rows through the GoodsItemHolder kept in the view tag. It writes the title,
 * source icon, top flag, sales count and price, loads the photo with Picasso and replaces the
 * click listener. A tap opens either the login screen or the item detail, depending on the stored
 * member id, and then logs a MobclickAgent event.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.LoginActivity;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.listener.AddFavInterface;
import com.lemon.jjs.model.SearchGoodsItem;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QiandiaoGoodsItemAdapter<T> extends ItemAdapter {

    public QiandiaoGoodsItemAdapter(Context context) {
        super(context);
        map = new HashMap<Integer,String>();
    }

    private Handler handler = new Handler();
    public QiandiaoGoodsItemAdapter(Context context,List items, AddFavInterface addFavInterface) {
        super(context,items);
        map = new HashMap<Integer,String>();
        this.addFavInterface = addFavInterface;
    }

    private AddFavInterface addFavInterface;
    private Map<Integer,String> map;

    public QiandiaoGoodsItemAdapter(Context context, AddFavInterface addFavInterface) {
        super(context);
        map = new HashMap<Integer,String>();
        this.addFavInterface = addFavInterface;
    }

    public QiandiaoGoodsItemAdapter(Context context,List items) {
        super(context,items);
        map = new HashMap<Integer,String>();
    }

    @Override
    public void showToast() {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsItemHolder holder;
        SearchGoodsItem item;
        // A null convertView means there is no recycled row, so view_search_listitem is inflated.
        // Its holder goes into the tag so later reuses skip the view lookups.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.view_search_listitem, null);
            holder = new GoodsItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GoodsItemHolder)convertView.getTag();
        }

        item = (SearchGoodsItem) getItem(position);
        holder.titleView.setText(item.Name);
        // From equal to "1" picks one source icon, and any other value, null included, picks the
        // other. Both this choice and the flag visibility are set in both branches, because a
        // recycled row keeps the previous item's state.
        if("1".equals(item.From)) {
            holder.fromView.setBackgroundResource(R.drawable.wuse_taobao_icon);
        } else {
            holder.fromView.setBackgroundResource(R.drawable.wuse_tianmao_icon);
        }

        if("1".equals(item.IsTop)) {
            holder.flagView.setVisibility(View.VISIBLE);
        } else {
            holder.flagView.setVisibility(View.GONE);
        }
        // Quantity must be an integer string, or parseInt throws. From 10000 up the count is shown
        // in units of 万 with one decimal: 12345 gives 1.2345, shown as "销 1.2万". A count of 9999
        // stays "销 9999".
        int num = Integer.parseInt(item.Quantity);
        if(num >= 10000) {
            holder.salesView.setText("销 " + String.format("%.1f", (float)num/10000) + "万");
        } else {
            holder.salesView.setText("销 " + num);
        }
        //判断价格的显示
        Double price = Double.parseDouble(item.Price);
        // Below 1000 at most one decimal is kept, and the pattern has no minimum integer digit:
        // 12.34 gives "￥12.3", 12.0 gives "￥12" and 0.5 gives "￥.5". From 1000 up the fraction is
        // dropped, so 1234.9 gives "￥1234".
        if(price<1000){
            DecimalFormat df = new DecimalFormat(".#");
            holder.priceView.setText("￥" + df.format(price));
        }else{
            holder.priceView.setText("￥" + (int) Math.floor(price));
        }
        // The listener is replaced on every bind so that a tap acts on the item now shown in this
        // recycled row.
        final SearchGoodsItem tempItem = item;
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isEmpty(Utils.getMemberId(context))) {
                    Intent toLogin = new Intent(context, LoginActivity.class);
                    toLogin.putExtra("flag", 2);
                    context.startActivity(toLogin);
                } else {
                    AppContext.showTaokeDetail(context, tempItem.OpenIid, tempItem.Name);
                }

                // The event is sent whether or not the user is logged in. The user ID is an empty
                // string when no member id is stored.
                HashMap<String, String> params = new HashMap<String, String>();
                if (Utils.isEmpty(Utils.getMemberId(context))) {
                    params.put("用户ID", "");
                } else {
                    params.put("用户ID", Utils.getMemberId(context));
                }
                params.put("商品ID", tempItem.PlatformItemId);
                MobclickAgent.onEvent(context, "qiangdiaoGoodsClick", params);
            }
        });
        Picasso.with(context).load(item.Photo)
                .placeholder(R.drawable.xx_loading)
                .into(holder.imageView);
        return convertView;
    }

    static class GoodsItemHolder {
        @InjectView(R.id.id_item_image) ImageView imageView;
        @InjectView(R.id.id_item_flag) ImageView flagView;
        @InjectView(R.id.id_item_from) ImageView fromView;
        @InjectView(R.id.id_item_title) TextView titleView;
        @InjectView(R.id.id_item_price) TextView priceView;
        @InjectView(R.id.id_item_sale) TextView salesView;

        GoodsItemHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
