/*
 * Builds order detail rows from OrderDetailItem entries, showing each entry's name, total price,
 * item count and photo. getView inflates the row layout only for a new row and caches an
 * ItemHolder in the view tag. Every call then rewrites the text views and starts a new image load
 * into the holder's image view.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.model.OrderDetailItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyOrderDetailItemAdapter<T> extends ItemAdapter {

	private Handler handler = new Handler();

	public MyOrderDetailItemAdapter(Context context) {
		super(context);
	}

	public MyOrderDetailItemAdapter(Context context, List<T> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_myorder_detail_item,
					null);
			holder = new ItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		// The cast requires the list to hold OrderDetailItem entries, whatever T is.
		OrderDetailItem item = (OrderDetailItem) getItem(position);
		holder.titleView.setText(item.Name);
		// The price and count values are joined to fixed text labels by string concatenation, so
		// they appear in their default string form.
		holder.priceView.setText(item.TotalFee + "元");
		holder.numberView.setText("共" + item.TotalCount + "件");
		// The placeholder drawable shows until the photo loads, which also covers a recycled row
		// that still holds an earlier image.
		Picasso.with(context).load(item.Photo).placeholder(R.drawable.xx_loading)
				.into(holder.imageView);

		return convertView;
	}

	static class ItemHolder {

		@InjectView(R.id.id_item_image)
		ImageView imageView;
		@InjectView(R.id.id_item_title)
		TextView titleView;
		@InjectView(R.id.id_item_detail)
		TextView flagView;
		@InjectView(R.id.id_item_number)
		TextView numberView;
		@InjectView(R.id.id_item_price)
		TextView priceView;

		ItemHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
