/*
 * Builds one square image cell per ModelGoodsItem, loading the goods image and opening its detail
 * page when tapped. Every getView call creates a fresh ImageView and ignores convertView, so cells
 * are never recycled.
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

public class ModelFourItemAdapter extends ItemAdapter {

	public ModelFourItemAdapter(Context context) {
		super(context);
	}

	public ModelFourItemAdapter(Context context, List<ModelGoodsItem> list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageView iv = new ImageView(context);
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Two cells share the screen width after 15 dp is taken off. For example, on a 1080 px
		// screen where 15 dp is 45 px, each cell is (1080 - 45) / 2 = 517 px wide. The 300 / 300
		// factor on the next line makes the height equal to the width.
		int iv_width = (AppContext.screenWidth - Utils.dp2px(context, 15)) / 2;
		int iv_height = iv_width * 300 / 300;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				iv_width, iv_height);
		iv.setLayoutParams(layoutParams);

		// The cast requires the list to hold ModelGoodsItem entries.
		final ModelGoodsItem item = (ModelGoodsItem) getItem(position);
		Picasso.with(context).load(item.ImgPath)
				.placeholder(R.drawable.xx_loading).into(iv);

		iv.setOnClickListener(new ImageClickListener(context, item.OpenIid,
				"产品信息页"));
		return iv;

	}
}
