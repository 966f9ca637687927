/*
 * Fills sale rows from MiaoshaItemContent entries with a title, price, source icon and photo. Each
 * row also has a button that opens GoodsDetailActivity and logs a MobclickAgent event. getView
 * reuses rows through the ItemHolder kept in the view tag. The holder's constructor sizes the
 * image, so this happens once per inflated row, not on every bind.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.GoodsDetailActivity;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.MiaoshaItemContent;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class SaleItemAdapter<T> extends ItemAdapter{

    public SaleItemAdapter(Context context, List items) {
        super(context,items);
    }

    public SaleItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void showToast() {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        MiaoshaItemContent item;
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.view_tehui_item, null);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder)convertView.getTag();
        }

        item = (MiaoshaItemContent)getItem(position);
        holder.titleView.setText(item.Name);
        // A null Price clears the text of the recycled row. Below 1000 at most one decimal is
        // shown: 12.34 gives "￥12.3" and 0.5 gives "￥.5". From 1000 up the fraction is dropped, so
        // 1234.9 gives "￥1234". Non-numeric text makes parseDouble throw.
        if(item.Price!=null){
            //判断价格的显示
            Double price = Double.parseDouble(item.Price);
            if(price<1000){
                DecimalFormat df = new DecimalFormat(".#");
                holder.priceView.setText("￥" + df.format(price));
            }else{
                holder.priceView.setText("￥" + (int) Math.floor(price));
            }
        }else{
            holder.priceView.setText("");
        }
        if("1".equals(item.From)) {
            holder.fromView.setBackgroundResource(R.drawable.wuse_taobao_icon);
        } else {
            holder.fromView.setBackgroundResource(R.drawable.wuse_tianmao_icon);
        }

        Picasso.with(context).load(item.Photo)
                .placeholder(R.drawable.xx_loading)
                .into(holder.imageView);
        final MiaoshaItemContent temp = item;
        // The listener is replaced on each bind so it uses temp, the item now shown. The analytics
        // event follows the launch and carries an empty user ID when no member id is stored.
        holder.goView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context,GoodsDetailActivity.class);
                i.putExtra("goodId",temp.PlatformItemId);
                i.putExtra("shareImg",temp.Photo);
                i.putExtra("title",temp.Name);
                i.putExtra("type","9");
                context.startActivity(i);

                HashMap<String, String> params = new HashMap<String, String>();
                if (Utils.isEmpty(Utils.getMemberId(context))) {
                    params.put("用户ID", "");
                } else {
                    params.put("用户ID", Utils.getMemberId(context));
                }
                params.put("商品ID", temp.PlatformItemId);
                MobclickAgent.onEvent(context, "zhuanchangTehuiGoodsClick", params);
            }
        });
        return convertView;
    }

    static class ItemHolder {
        @InjectView(R.id.id_item_image) ImageView imageView;
        @InjectView(R.id.id_item_flag) ImageView flagView;
        @InjectView(R.id.id_item_title) TextView titleView;
        @InjectView(R.id.id_item_from) ImageView fromView;
        @InjectView(R.id.id_item_price) TextView priceView;
        @InjectView(R.id.id_item_go) Button goView;

        ItemHolder(View view) {
            ButterKnife.inject(this, view);
            // The cast needs the image's parent to be a FrameLayout. The height is computed in
            // integer steps: with screenWidth 1080 and dp2px returning 45, (1080 - 45) / 2 = 517,
            // times 310 is 160270, and divided by 310 is 517.
            FrameLayout.LayoutParams linearParams =(FrameLayout.LayoutParams) imageView.getLayoutParams();
            linearParams.height = (AppContext.screenWidth - Utils.dp2px(view.getContext(), 15))
                    / 2 * 310 / 310;
            imageView.setLayoutParams(linearParams);
        }
    }
}
