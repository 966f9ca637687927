/*
 * Adapter for flash-sale goods; each row shows a source badge, the name, the limited quantity, the
 * price and the photo. Tapping the image or the go button shows the loading dialog and asks the
 * server on a worker thread whether stock is left for AppContext.actId and the item. On the main
 * thread the answer goes to openIfLeft, which opens GoodsDetailActivity or shows a toast. The item
 * list is held by reference.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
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
import com.lemon.jjs.model.SecStatusResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 专场秒杀商品; 去抢前先检测余量
 */
public class MiaoshaItemAdapter extends BaseAdapter {
	private List<MiaoshaItemContent> itemList;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * One dialog per adapter, shared by all rows.
	 */
	private LoadingDialog dialog;
	/**
	 * Bound to the thread that builds the adapter; the worker posts its results here.
	 */
	private Handler handler = new Handler();

	public MiaoshaItemAdapter(Context context, List<MiaoshaItemContent> items) {
		inflater = LayoutInflater.from(context);
		this.itemList = items;
		this.context = context;
		dialog = new LoadingDialog(context);
	}

	@Override
	public int getCount() {
		return itemList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the item.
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
			convertView = inflater.inflate(R.layout.view_miaosha_item, null);
			holder = new ItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		final MiaoshaItemContent item = itemList.get(position);

		// From "1" gets one badge, and any other value, null included, gets the other.
		if ("1".equals(item.From)) {
			holder.fromView.setBackgroundResource(R.drawable.wuse_taobao_icon);
		} else {
			holder.fromView.setBackgroundResource(R.drawable.wuse_tianmao_icon);
		}
		holder.titleView.setText(item.Name);
		holder.numberView.setText("限量" + item.TotalGoods + "件");

		// Below 1000 the price shows at most one decimal place; from 1000 up it is floored to a
		// whole number. Examples: "12.34" gives ￥12.3, and "1999.9" gives ￥1999.
		if (item.Price != null) {
			Double originalPrice = Double.parseDouble(item.Price);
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
		// A new listener is made on each bind with the current item, so a recycled row opens the
		// goods it now shows.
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
		@InjectView(R.id.id_item_salenumbers)
		TextView numberView;
		@InjectView(R.id.id_item_from)
		ImageView fromView;
		@InjectView(R.id.id_item_price)
		TextView priceView;
		@InjectView(R.id.id_item_go)
		Button goView;

		ItemHolder(View view) {
			ButterKnife.inject(this, view);
			FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) imageView
					.getLayoutParams();
			// Fits three images across the screen minus a 20 dp margin, using integer math in
			// which *200/200 leaves the value unchanged. Example: width 1080 with dp2px giving 60
			// makes (1080 - 60) / 3 = 340.
			linearParams.height = (AppContext.screenWidth - Utils.dp2px(
					view.getContext(), 20)) / 3 * 200 / 200;
			imageView.setLayoutParams(linearParams);
		}
	}

	// 余量检测的结果：还有余量时打开商品详情，否则提示（SecItemAdapter共用）
	static void openIfLeft(Context context, SecStatusResult result, MiaoshaItemContent item) {
		// Needs code 1 and a non-null result. The detail screen gets the item id, the photo as the
		// share image, the name as the title, and fixed type and goodsType values; any other reply
		// shows the server's message.
		if (result.code == 1 && result.result != null) {
			// 1: 还有余量
			if ("1".equals(result.result.Status)) {
				Intent gdIntent = new Intent(context, GoodsDetailActivity.class);
				gdIntent.putExtra("goodId", item.PlatformItemId);
				gdIntent.putExtra("shareImg", item.Photo);
				gdIntent.putExtra("title", item.Name);
				gdIntent.putExtra("type", "0");
				gdIntent.putExtra("goodsType", "9");
				context.startActivity(gdIntent);
			} else {
				Utils.showToast(context, "商品已抢光！");
			}
		} else {
			Utils.showToast(context, result.msg);
		}
	}

	/**
	 * An inner class, so it can reach the adapter's dialog, handler and context.
	 */
	class ClickListener implements View.OnClickListener {

		private MiaoshaItemContent mItem;

		public ClickListener(MiaoshaItemContent item) {
			mItem = item;
		}

		@Override
		public void onClick(View v) {
			dialog.show();
			Runnable task = new Runnable() {
				@Override
				public void run() {
					try {
						// AppContext.actId is set by StartActivity when an event is active.
						final SecStatusResult result = RestClient.getInstance().getJjsService()
								.getSecStatus(AppContext.actId, mItem.PlatformItemId);
						handler.post(new Runnable() {
							@Override
							public void run() {
								if (dialog.isShowing()) {
									dialog.dismiss();
								}
								openIfLeft(context, result, mItem);
							}
						});
					} catch (Exception e) {
						// On a failure the dialog is only dismissed; nothing opens and no toast is
						// shown.
						handler.post(new Runnable() {
							@Override
							public void run() {
								if (dialog.isShowing()) {
									dialog.dismiss();
								}
							}
						});
					}
				}
			};
			new Thread(task).start();
		}
	}
}
