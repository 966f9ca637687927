/*
 * Fills list rows for WuseZhuanchanItem entries from the ItemAdapter base with an image, a time, a
 * name and two counts. Each row's holder is reused from its view tag. The holder sizes the image
 * only once, when a row is first inflated. After that, getView only rewrites the text and starts a
 * new image request.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.WuseZhuanchanItem;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WuseZhuanchanItemAdapter<T> extends ItemAdapter {
	private Handler handler = new Handler();

	public WuseZhuanchanItemAdapter(Context context) {
		super(context);
	}

	public WuseZhuanchanItemAdapter(Context context, List itemList) {
		super(context, itemList);
	}

	public static Map<Integer, String> map = new HashMap<Integer, String>();

	@Override
	public void showToast() {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_wuse_zhuanchang_item,
					null);
			holder = new ItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		final WuseZhuanchanItem item = (WuseZhuanchanItem) getItem(position);
		// Every hyphen in Time becomes a slash, so a-b-c shows as a/b/c. A null Time throws
		// NullPointerException.
		holder.timeView.setText(item.Time.replaceAll("-", "/"));
		holder.nameView.setText(item.Name);
		holder.favView.setText(item.ACount);
		holder.shareView.setText(item.SCount);

		Picasso.with(context).load(item.ImgPath)
				.placeholder(R.drawable.xx_loading).into(holder.imageView);
		return convertView;
	}

	static class ItemHolder {
		@InjectView(R.id.id_item_image)
		ImageView imageView;
		@InjectView(R.id.id_item_time)
		TextView timeView;
		@InjectView(R.id.id_item_name)
		TextView nameView;
		@InjectView(R.id.id_item_fav)
		TextView favView;
		@InjectView(R.id.id_item_share)
		TextView shareView;

		ItemHolder(View view) {
			ButterKnife.inject(this, view);
			LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageView
					.getLayoutParams();
			// The height is 300/640 of the screen width with integer division, so 1080 gives 506.
			// The cast requires a LinearLayout parent.
			linearParams.height = AppContext.screenWidth * 300 / 640;
			imageView.setLayoutParams(linearParams);
		}
	}
}
