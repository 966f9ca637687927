/*
 * Adapter that shows each brand as a square logo tile, one third of the screen width minus a 20 dp
 * margin. getView builds a new ImageView on each call instead of reusing convertView, then has
 * Picasso load the item's BrandLogo into it behind a loading placeholder. ItemHolder applies the
 * same height formula to the id_pinpai_item_image view of an inflated layout.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.PinpaiItemContent;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BrandItemAdapter extends ItemAdapter {

    public BrandItemAdapter(Context context) {
        super(context);
    }

    public BrandItemAdapter(Context context, List<PinpaiItemContent> itemList) {
        super(context, itemList);
    }

    @Override
    public void showToast() {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setBackgroundResource(R.drawable.round_border_gray);
        // Example: screenWidth 1080 px and 20 dp at density 3 (60 px) give (1080 - 60) / 3 = 340
        // px; integer division drops any remainder.
        int iv_width = (AppContext.screenWidth - Utils.dp2px(context, 20)) / 3;
        // Multiplying and dividing by 200 leaves the width unchanged, so the tile is square: 340 *
        // 200 / 200 = 340.
        int iv_height = iv_width * 200 / 200;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iv_width, iv_height);
        iv.setLayoutParams(layoutParams);
        iv.setPadding(2, 2, 2, 2);
        // Entries must be PinpaiItemContent; any other type makes this cast throw
        // ClassCastException.
        final PinpaiItemContent item = (PinpaiItemContent) getItem(position);
        Picasso.with(context)
                .load(item.BrandLogo)
                .placeholder(R.drawable.xx_loading)
                .into(iv);
        return iv;
    }

    static class ItemHolder {
        @InjectView(R.id.id_pinpai_item_image)
        ImageView imageView;

        ItemHolder(View view){
            ButterKnife.inject(this, view);
            // The cast needs the image's parent in the inflated layout to be a LinearLayout.
            LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams)imageView.getLayoutParams(); //取控件imageView当前的布局参数
            linearParams.height = (AppContext.screenWidth - Utils.dp2px(view.getContext(), 20)) / 3 * 200 / 200;// 控件的高按屏幕宽度强制设置
            imageView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件imageView
        }
    }
}
