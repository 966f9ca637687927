/*
 * Shows MiaoshaItemContent entries as rows with an image, a source badge, a name and a formatted
 * price. Tapping the image or the button opens a goods detail screen. The adapter keeps the
 * caller's list itself, and getView reads entries from it by position. Each bind installs a fresh
 * ClickListener holding the current item, so a recycled row opens the item it now shows.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.GoodsDetailActivity;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.MiaoshaItemContent;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.List;

public class TehuiItemAdapter extends BaseAdapter {
	private List<MiaoshaItemContent> itemList;
	private LayoutInflater inflater;
	private Context context;

	public TehuiItemAdapter(Context context, List<MiaoshaItemContent> items) {
		inflater = LayoutInflater.from(context);
		this.itemList = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list throws here. The list reference is stored, not copied, so outside changes
		// appear once the adapter is told its data changed.
		return itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_tehui_item, null);
			holder = new ItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		final MiaoshaItemContent item = itemList.get(position);

		// From "1" picks one badge drawable; any other value, null included, picks the other.
		if ("1".equals(item.From)) {
			holder.fromView.setBackgroundResource(R.drawable.wuse_taobao_icon);
		} else {
			holder.fromView.setBackgroundResource(R.drawable.wuse_tianmao_icon);
		}
		holder.titleView.setText(item.Name);

		// A null price clears the price text. A non-numeric price throws
		// NumberFormatException.
		if (item.Price != null) {
			Double originalPrice = Double.parseDouble(item.Price);
			// Below 1000 the price keeps at most one decimal and no leading zero. For example,
			// 12.34 gives ￥12.3, 12.0 gives ￥12 and 0.5 gives ￥.5. From 1000 up the decimals are
			// dropped, so 1234.56 gives ￥1234.
			if (originalPrice < 1000) {
				DecimalFormat df = new DecimalFormat(".#");
				holder.priceView.setText("￥" + df.format(originalPrice));
			} else {
				holder.priceView.setText("￥" + (int) Math.floor(originalPrice));
			}
		} else {
			holder.priceView.setText("");
		}

		Picasso.with(context).load(item.Photo)
				.placeholder(R.drawable.xx_loading).into(holder.imageView);
		holder.imageView.setOnClickListener(new ClickListener(item));
		holder.goView.setOnClickListener(new ClickListener(item));
		return convertView;
	}

	static class ItemHolder {
		@InjectView(R.id.id_item_image)
		ImageView imageView;
		@InjectView(R.id.id_item_flag)
		ImageView flagView;
		@InjectView(R.id.id_item_title)
		TextView titleView;
		@InjectView(R.id.id_item_from)
		ImageView fromView;
		@InjectView(R.id.id_item_price)
		TextView priceView;
		@InjectView(R.id.id_item_go)
		Button goView;

		ItemHolder(View view) {
			ButterKnife.inject(this, view);
			// The cast requires the image's parent to be a FrameLayout. The height is a third of
			// the screen width less 20dp, using integer steps. With screenWidth 1080 and dp2px
			// returning 60, (1080-60)/3 = 340, and the later *200/200 keeps 340.
			FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) imageView
					.getLayoutParams();
			linearParams.height = (AppContext.screenWidth - Utils.dp2px(
					view.getContext(), 20)) / 3 * 200 / 200;
			imageView.setLayoutParams(linearParams);
		}
	}

	class ClickListener implements View.OnClickListener {

		private MiaoshaItemContent mItem;

		public ClickListener(MiaoshaItemContent item) {
			mItem = item;
		}

		@Override
		public void onClick(View v) {
			// Only the id, image and name vary per item; the type and goodsType extras are the
			// same fixed strings for every row.
			Intent gdIntent = new Intent(context, GoodsDetailActivity.class);
			gdIntent.putExtra("goodId", mItem.PlatformItemId);
			gdIntent.putExtra("shareImg", mItem.Photo);
			gdIntent.putExtra("title", mItem.Name);
			gdIntent.putExtra("type", "0");
			gdIntent.putExtra("goodsType", "9");
			context.startActivity(gdIntent);
		}

	}
}
