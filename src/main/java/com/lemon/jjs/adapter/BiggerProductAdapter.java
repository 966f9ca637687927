/*
 * Builds a new square ImageView for every position, sized to half the screen width less 15 dp. It
 * loads the item's image over a placeholder and attaches an ImageClickListener made from the
 * item's OpenIid and a fixed label. The recycled view argument is ignored, so each bind creates a
 * fresh view.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lemon.jjs.R;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.listener.ImageClickListener;
import com.lemon.jjs.model.ModelGoodsItem;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BiggerProductAdapter extends ItemAdapter {
    public BiggerProductAdapter(Context context) {
        super(context);
    }

    public BiggerProductAdapter(Context context, List<ModelGoodsItem> itemList) {
        super(context, itemList);
    }

    @Override
    public View getView(int position, View view, ViewGroup group) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // For example, with a 1080 px screen where 15 dp is 45 px: (1080 − 45) / 2 = 517 px wide,
        // and height equals width.
        int iv_width = (AppContext.screenWidth - Utils.dp2px(context, 15)) / 2;
        int iv_height = iv_width * 300 / 300;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iv_width, iv_height);
        iv.setLayoutParams(layoutParams);
        // The list must hold ModelGoodsItem objects, or this cast throws ClassCastException.
        ModelGoodsItem item = (ModelGoodsItem) getItem(position);

        Picasso.with(context).load(item.ImgPath).placeholder(R.drawable.xx_loading).into(iv);
        iv.setOnClickListener(new ImageClickListener(context, item.OpenIid, "产品信息页"));
        return iv;
    }
}
