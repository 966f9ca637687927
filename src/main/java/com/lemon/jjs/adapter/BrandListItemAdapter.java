/*
 * Adapter for rows of MiaoshaItemContent. getView reuses convertView through the ItemHolder kept
 * in its tag, then fills the source icon, name and price, loads the photo with Picasso and wires
 * the go button to open GoodsDetailActivity for that item. ItemHolder fixes the image height at
 * half the screen width minus a 15 dp margin.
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

import java.text.DecimalFormat;
import java.util.List;

public class BrandListItemAdapter<T> extends ItemAdapter {

    public BrandListItemAdapter(Context context) {
        super(context);
    }

    public BrandListItemAdapter(Context context, List itemList) {
        super(context, itemList);
    }

    @Override
    public void showToast() {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder = null;

        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.view_brandlist_item, null);
            holder = new ItemHolder(convertView);
            // Keeping the holder in the tag is what lets the else branch recover the bound views
            // when a recycled row comes back.
            convertView.setTag(holder);
        }
        else
        {
            holder = (ItemHolder) convertView.getTag();
        }

        // Reads itemList directly; every entry must be a MiaoshaItemContent or the cast throws.
        final MiaoshaItemContent item = (MiaoshaItemContent) itemList.get(position);

        // A From of "1" picks the wuse_taobao_icon drawable and any other value, null included,
        // picks wuse_tianmao_icon; with the constant on the left a null From does not throw.
        if("1".equals(item.From)){
            holder.fromView.setBackgroundResource(R.drawable.wuse_taobao_icon);
        }else {
            holder.fromView.setBackgroundResource(R.drawable.wuse_tianmao_icon);
        }

        holder.titleView.setText(item.Name);

        // A null Price clears the price text. A non-numeric Price throws NumberFormatException.
        if(item.Price != null){
            Double price = Double.parseDouble(item.Price);
            // Below 1000 the price keeps at most one decimal, so 12.34 shows as ￥12.3 and 12.0 as
            // ￥12; from 1000 up the fraction is floored away, so 1299.9 shows as ￥1299.
            if(price < 1000) {
                holder.priceView.setText("￥" + new DecimalFormat(".#").format(price));
            }else{
                holder.priceView.setText("￥" + (int)Math.floor(price));
            }
        }else{
            holder.priceView.setText("");
        }

        // The listener is replaced on each bind, so a recycled row opens the item it shows now,
        // not the one it showed before.
        holder.goView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("goodId", item.PlatformItemId);
                intent.putExtra("shareImg", item.Photo);
                intent.putExtra("title", item.Name);
                intent.putExtra("type", "0");
                intent.putExtra("goodsType", "7");
                context.startActivity(intent);
            }
        });

        Picasso.with(context)
                .load(item.Photo)
                .placeholder(R.drawable.xx_loading)
                .into(holder.imageView);
        return convertView;
    }

    static class ItemHolder {
        @InjectView(R.id.id_item_image)
        ImageView imageView;
        @InjectView(R.id.id_item_flag)
        ImageView flagView;
        @InjectView(R.id.id_item_title)
        TextView titleView;
        @InjectView(R.id.id_item_from)
        ImageView fromView;
        @InjectView(R.id.id_item_price)
        TextView priceView;
        @InjectView(R.id.id_item_go)
        Button goView;


        ItemHolder(View view){
            ButterKnife.inject(this, view);
            FrameLayout.LayoutParams linearParams =(FrameLayout.LayoutParams)imageView.getLayoutParams(); //取控件imageView当前的布局参数
            // Example: screenWidth 1080 px and 15 dp at density 3 (45 px) give 1035 / 2 = 517 px,
            // and * 310 / 310 leaves 517. The cast above needs the image's parent to be a
            // FrameLayout.
            linearParams.height = (AppContext.screenWidth - Utils.dp2px(view.getContext(), 15)) / 2 * 310 / 310;// 控件的高按屏幕宽度强制设置
            imageView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件imageView
        }
    }
}
