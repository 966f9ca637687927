/*
 * Builds ModelItem list rows that show a main image above a sub-layout holding two goods images.
 * The sub-layout starts hidden, and tapping the main image shows or hides it. getView binds each
 * row through a cached HomeItemHolder. changeImageVisable records the last tapped image view, its
 * position and the sub-layout visibility it applied. Those three fields let it collapse the
 * previously tapped row when a different one is tapped, and let getView restore the sub-layout
 * state only for that position.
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

public class ModelSixItemAdapter<T> extends ItemAdapter {

	private Handler handler = new Handler();
	/**
	 * Holds the main image view tapped last. Its tag holds that row's holder, which getView sets.
	 */
	private View mLastView;
	/**
	 * Holds the sub-layout visibility last applied at mLastPosition, replayed when that position
	 * is bound again.
	 */
	private int mLastVisibility;
	/**
	 * A value of -1 means no row has been tapped yet, so no position matches and every row starts
	 * collapsed.
	 */
	private int mLastPosition = -1;

	public ModelSixItemAdapter(Context context) {
		super(context);
	}

	public ModelSixItemAdapter(Context context, List<T> list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		HomeItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_modelsix_listitem,
					null);
			holder = new HomeItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (HomeItemHolder) convertView.getTag();
		}
		// Tagging the main image with the holder lets changeImageVisable reach the sub-layout from
		// the clicked view alone.
		holder.image1View.setTag(holder);
		holder.image1View.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				changeImageVisable(v, position);
			}
		});
		// A recycled view may carry another row's sub-layout state, so it is always reset here. It
		// is restored for the last tapped position and hidden for every other position.
		if (mLastPosition == position) {
			holder.subView.setVisibility(mLastVisibility);
		} else {
			holder.subView.setVisibility(View.GONE);
		}

		ModelItem item = (ModelItem) getItem(position);
		// Both goods lookups read indexes 0 and 1, so GoodsList must hold at least two entries.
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
		@InjectView(R.id.id_item_subview)
		LinearLayout subView;

		HomeItemHolder(View view) {

			ButterKnife.inject(this, view);

			LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) image1View
					.getLayoutParams();
			// The main image keeps a 610:400 ratio of the screen width minus 10 dp. For example,
			// on a 1080 px screen where 10 dp is 30 px, the height is 1050 * 400 / 610 = 688 px
			// after truncation.
			linearParams.height = (AppContext.screenWidth - Utils.dp2px(
					view.getContext(), 10))
					* 400 / 610;
			image1View.setLayoutParams(linearParams);

			linearParams = (LinearLayout.LayoutParams) image2View
					.getLayoutParams();
			// Each goods image is square at half the width left after 15 dp, for example (1080 -
			// 45) / 2 = 517 px.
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

	/**
	 * Called from the main image's click listener with that image view and its row position.
	 */
	public void changeImageVisable(View view, int position) {

		HomeItemHolder holder;
		// The previous row is collapsed only when a different position is tapped. A second tap on
		// the same row falls through to the toggle below.
		if (mLastView != null && mLastPosition != position) {
			holder = (HomeItemHolder) mLastView.getTag();
			// Only a visible sub-layout is collapsed, and the recorded visibility is updated to
			// match.
			switch (holder.subView.getVisibility()) {
			case View.VISIBLE:
				holder.subView.setVisibility(View.GONE);
				mLastVisibility = View.GONE;
				break;
			}
		}

		mLastPosition = position;
		mLastView = view;

		holder = (HomeItemHolder) view.getTag();
		// Toggles only between VISIBLE and GONE. An INVISIBLE sub-layout matches neither case and
		// is left unchanged.
		switch (holder.subView.getVisibility()) {
		case View.VISIBLE:
			holder.subView.setVisibility(View.GONE);
			mLastVisibility = View.GONE;
			break;
		case View.GONE:
			holder.subView.setVisibility(View.VISIBLE);
			mLastVisibility = View.VISIBLE;
			break;
		}
	}
}
