/*
 * Fills list rows for TemaiListItem entries from the ItemAdapter base. Each row gets a title,
 * subtitle, current price, struck-through original price, discount label, shipping label and
 * image. getView reuses each row's holder from its view tag and rewrites every label on each bind,
 * so recycled rows carry no stale text. showToast fills the base hook with a bottom toast and its
 * own icon and message.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.lemon.jjs.model.TemaiListItem;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TemaiItemAdapter<T> extends ItemAdapter {
	private Handler handler = new Handler();

	public TemaiItemAdapter(Context context) {
		super(context);
	}

	public TemaiItemAdapter(Context context, List itemList) {
		super(context, itemList);
	}

	public static Map<Integer, String> map = new HashMap<Integer, String>();

	@Override
	public void showToast() {
		Utils.showToastBottom(context, "没有更多喽~期待明天的好货！",
				R.drawable.nomore_toast_icon);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_temai_item, null);
			holder = new HomeItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (HomeItemHolder) convertView.getTag();
		}
		final TemaiListItem item = (TemaiListItem) getItem(position);
		holder.titleView.setText(item.Title);
		holder.subtitleView.setText(item.SubTitle);
		holder.priceView.setText(item.Price);
		holder.originalpriceView.setText("￥" + item.OriginalPrice);
		holder.originalpriceView.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG);

		// Both prices must parse as doubles. A null price throws NullPointerException and
		// non-numeric text throws NumberFormatException, and either one escapes getView.
		Double jintuanPrice = Double.parseDouble(item.Price);
		Double originalPrice = Double.parseDouble(item.OriginalPrice);

		if (jintuanPrice != 0 && originalPrice != 0
				&& originalPrice != 0) {
			// The label is the price ratio in tenths: 75 against 100 gives 7.5, shown as 7.5折. A
			// ratio of 10 or more shows 无折扣, and a zero price on either side shows 0折.
			Double zhe = jintuanPrice / originalPrice * 10;
			if (zhe < 10.0) {
				// Below 1 the ".#" format drops the leading zero, so 0.5 becomes .5 and gets a "0"
				// prefix. If rounding lifts the value to 1, as 0.97 formats to 1, no prefix is
				// added.
				if (zhe < 1.0) {
					String zhemo = new DecimalFormat(".#").format(zhe);
					if (Double.parseDouble(zhemo) >= 1) {
						holder.discountView.setText(new DecimalFormat(".#")
								.format(zhe) + "折");
					} else {
						holder.discountView.setText("0"
								+ new DecimalFormat(".#").format(zhe) + "折");
					}
				} else {
					holder.discountView.setText(new DecimalFormat(".#")
							.format(zhe) + "折");
				}
			} else {
				holder.discountView.setText("无折扣");
			}
		} else {
			holder.discountView.setText("0折");
		}

		if ("1".equals(item.IsShip)) {
			holder.shipView.setText("包邮");
		} else {
			holder.shipView.setText("        ");
		}

		Picasso.with(context).load(item.ImgPath)
				.placeholder(R.drawable.xx_loading).into(holder.imageView);
		return convertView;
	}

	static class HomeItemHolder {
		@InjectView(R.id.id_item_title)
		TextView titleView;
		@InjectView(R.id.id_item_subtitle)
		TextView subtitleView;
		@InjectView(R.id.id_item_ship)
		TextView shipView;
		@InjectView(R.id.id_item_discount)
		TextView discountView;
		@InjectView(R.id.id_item_price)
		TextView priceView;
		@InjectView(R.id.id_item_originalprice)
		TextView originalpriceView;
		@InjectView(R.id.id_item_image)
		ImageView imageView;

		HomeItemHolder(View view) {
			ButterKnife.inject(this, view);
			LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageView
					.getLayoutParams();
			// The cast requires a LinearLayout parent. The height is 450/600 of the screen width
			// less 20dp; with 1080 and dp2px giving 60, that is 1020*450/600 = 765.
			linearParams.height = (AppContext.screenWidth - Utils.dp2px(
					view.getContext(), 20)) * 450 / 600;
			imageView.setLayoutParams(linearParams);
		}
	}
}
