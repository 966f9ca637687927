/*
 * Builds ModelItem list rows with one main image and two goods images. Each goods image opens its
 * own detail page when tapped. getView inflates the row layout only for a new row, caches a
 * HomeItemHolder in the view tag, and rebinds images and listeners on every call. The holder sizes
 * all three images from the screen width once, at creation.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.listener.ImageClickListener;
import com.lemon.jjs.model.ModelItem;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ModelThreeItemAdapter<T> extends ItemAdapter {

	private Handler handler = new Handler();

	public ModelThreeItemAdapter(Context context) {
		super(context);
	}

	public ModelThreeItemAdapter(Context context, List<T> list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		HomeItemHolder holder;
		// Recycled rows skip inflation and sizing and reuse the cached holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_modelthree_listitem,
					null);
			holder = new HomeItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (HomeItemHolder) convertView.getTag();
		}
		// The cast requires the entry at this position to be a ModelItem.
		ModelItem item = (ModelItem) getItem(position);
		// Listeners are replaced on every bind so that a recycled row opens the goods of its
		// current item. Indexes 0 and 1 require at least two goods entries.
		holder.image2View.setOnClickListener(new ImageClickListener(context,
				item.GoodsList.get(0).OpenIid, "产品信息页"));
		holder.image3View.setOnClickListener(new ImageClickListener(context,
				item.GoodsList.get(1).OpenIid, "产品信息页"));
		Picasso.with(context).load(item.ImgPath)
				.placeholder(R.drawable.xx_loading)
				.into(holder.image1View);

		Picasso.with(context).load(item.GoodsList.get(0).ImgPath)
				.placeholder(R.drawable.xx_loading)
				.into(holder.image2View);

		Picasso.with(context).load(item.GoodsList.get(1).ImgPath)
				.placeholder(R.drawable.xx_loading)
				.into(holder.image3View);

		return convertView;

	}

	static class HomeItemHolder {

		@InjectView(R.id.id_item_image1)
		ImageView image1View;
		@InjectView(R.id.id_item_image2)
		ImageView image2View;
		@InjectView(R.id.id_item_image3)
		ImageView image3View;

		HomeItemHolder(View view) {

			ButterKnife.inject(this, view);

			LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) image1View
					.getLayoutParams();
			// The main image keeps a 610:400 ratio of the screen width minus 10 dp. For example,
			// 1050 * 400 / 610 = 688 px on a 1080 px screen where 10 dp is 30 px.
			linearParams.height = (AppContext.screenWidth - Utils.dp2px(
					view.getContext(), 10))
					* 400 / 610;
			image1View.setLayoutParams(linearParams);

			linearParams = (LinearLayout.LayoutParams) image2View
					.getLayoutParams();
			// Each goods image is square at half the width left after 15 dp. For example, (1080 -
			// 45) / 2 = 517 px, and the 300 / 300 factor leaves that value unchanged.
			linearParams.height = (AppContext.screenWidth - Utils.dp2px(
					view.getContext(), 15))
					/ 2 * 300 / 300;
			image2View.setLayoutParams(linearParams);

			linearParams = (LinearLayout.LayoutParams) image3View
					.getLayoutParams();
			linearParams.height = (AppContext.screenWidth - Utils.dp2px(
					view.getContext(), 15))
					/ 2 * 300 / 300;
			image3View.setLayoutParams(linearParams);
		}
	}
}
