/*
 * Fills list rows for shared goods from ShareItem entries held by the ItemAdapter base. Each row's
 * views are reused through a holder stored in the row's tag. getView inflates and binds a holder
 * only when no recycled row is passed in. It then writes the title, add time, share target, either
 * a price or a subtitle, and a remote image.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.model.ShareItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ShareGoodsItemAdapter<T> extends ItemAdapter {
	private Handler handler = new Handler();

	public ShareGoodsItemAdapter(Context context) {
		super(context);
	}

	public ShareGoodsItemAdapter(Context context, List itemList) {
		super(context, itemList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UseItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_sharegoods_item, null);
			holder = new UseItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (UseItemHolder) convertView.getTag();
		}
		// The cast assumes the base list holds only ShareItem objects; any other type throws
		// ClassCastException.
		final ShareItem item = (ShareItem) getItem(position);
		holder.titleView.setText(item.Title);
		holder.dateView.setText(item.AddTime);
		holder.sharetoView.setText("已分享到: " + item.ShareTo);
		// Both branches set visibility and text color because a recycled row keeps whatever its
		// last item set. Type "0" shows the sales count and a black price. Any other Type, null
		// included, collapses the sales view and shows the subtitle in grey in the price slot.
		if ("0".equals(item.Type)) {
			holder.saleView.setVisibility(View.VISIBLE);
			holder.saleView.setText("销量: " + item.Quantity);
			holder.priceView.setText("￥" + item.Price);
			holder.priceView.setTextColor(Color.parseColor("#000000"));
		} else {
			holder.saleView.setVisibility(View.GONE);
			holder.priceView.setText(item.SubTitle);
			holder.priceView.setTextColor(Color.parseColor("#8f8f8f"));
		}
		// Picasso shows the placeholder until the image arrives and drops any earlier request
		// still pending on this recycled ImageView.
		Picasso.with(context).load(item.ImgPath)
				.placeholder(R.drawable.xx_loading).into(holder.imageView);
		return convertView;
	}

	static class UseItemHolder {
		@InjectView(R.id.id_item_image)
		ImageView imageView;
		@InjectView(R.id.id_item_title)
		TextView titleView;
		@InjectView(R.id.id_item_price)
		TextView priceView;
		@InjectView(R.id.id_item_sale)
		TextView saleView;
		@InjectView(R.id.id_item_date)
		TextView dateView;
		@InjectView(R.id.id_item_shareto)
		TextView sharetoView;

		UseItemHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
