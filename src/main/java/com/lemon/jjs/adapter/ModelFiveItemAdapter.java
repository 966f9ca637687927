/*
 * Builds list rows for ModelItem entries. Each row shows a main image and, when the item has
 * goods, a second image for the first goods entry that opens a detail page when tapped. getView
 * inflates the row layout only for a new row and caches a HomeItemHolder in the view tag, which
 * recycled rows then reuse. The holder sets both image heights from the screen width once, when it
 * is created, so a reused row keeps those sizes.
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

public class ModelFiveItemAdapter<T> extends ItemAdapter {

	private Handler handler = new Handler();

	public ModelFiveItemAdapter(Context context) {
		super(context);
	}

	public ModelFiveItemAdapter(Context context, List<T> list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		HomeItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_modelfive_listitem,
					null);
			holder = new HomeItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (HomeItemHolder) convertView.getTag();
		}
		// The cast requires the entry at this position to be a ModelItem, whatever T is.
		ModelItem item = (ModelItem) getItem(position);
		// Visibility is set in both branches because a recycled row may still show the second
		// image from an earlier item. An empty or null goods list hides that image.
		if (item.GoodsList != null && item.GoodsList.size() != 0) {
			holder.image2View.setVisibility(View.VISIBLE);
			Picasso.with(context).load(item.GoodsList.get(0).ImgPath)
					.placeholder(R.drawable.xx_loading)
					.into(holder.image2View);
			holder.image2View.setOnClickListener(new ImageClickListener(
					context, item.GoodsList.get(0).OpenIid, "产品信息页"));

		} else {
			holder.image2View.setVisibility(View.GONE);
		}
		Picasso.with(context).load(item.ImgPath)
				.placeholder(R.drawable.xx_loading)
				.into(holder.image1View);

		return convertView;

	}

	static class HomeItemHolder {

		@InjectView(R.id.id_item_image1)
		ImageView image1View;
		@InjectView(R.id.id_item_image2)
		ImageView image2View;

		HomeItemHolder(View view) {

			ButterKnife.inject(this, view);

			LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) image1View
					.getLayoutParams();
			// Height keeps a 640:800 width-to-height ratio of the screen width minus 10 dp. For
			// example, on a 1080 px screen where 10 dp is 30 px, the height is 1050 * 800 / 640 =
			// 1312 px, because integer division truncates.
			linearParams.height = (AppContext.screenWidth - Utils.dp2px(
					view.getContext(), 10))
					* 800 / 640;
			image1View.setLayoutParams(linearParams);

			linearParams = (LinearLayout.LayoutParams) image2View
					.getLayoutParams();
			// Uses the same base width at a 640:600 ratio, for example 1050 * 600 / 640 = 984 px.
			linearParams.height = (AppContext.screenWidth - Utils.dp2px(
					view.getContext(), 10))
					* 600 / 640;
			image2View.setLayoutParams(linearParams);
		}
	}
}
