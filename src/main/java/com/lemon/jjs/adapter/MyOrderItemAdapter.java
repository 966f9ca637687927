/*
 * Binds each order row to its order number and two buttons, a scratch-prize button and a detail
 * button. The scratch button's look comes only from the row's GiftStatus and Status. A click on it
 * shows the dialog, asks the server for the order's live status on a new thread, then posts back
 * to the main thread through the handler. There it either opens GuaGuaLeActivity or relabels the
 * button. The detail button puts MyOrderDetailFragment in place of id_detail_frame_layout and adds
 * it to the back stack.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.GuaGuaLeActivity;
import com.lemon.jjs.fragment.MyOrderDetailFragment;
import com.lemon.jjs.fragment.MyOrderFragment;
import com.lemon.jjs.model.OrderItem;
import com.lemon.jjs.model.OrderStatus;
import com.lemon.jjs.model.OrderStatusResult;
import com.lemon.jjs.model.OrderTimes;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;

/**
 * 我的订单: 刮奖按钮查询订单状态, 详情按钮打开订单详情
 */
public class MyOrderItemAdapter<T> extends ItemAdapter {

	/**
	 * Created with the current thread's Looper, so the adapter must be built on the main thread
	 * for posted view updates to run there.
	 */
	private Handler handler = new Handler();

	public MyOrderItemAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_myorder_item, null);
			holder = new ItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		final OrderItem item = (OrderItem) getItem(position);
		holder.numberView.setText("订单号 " + item.OrderId);

		// Only GiftStatus "0" hides the scratch button; any other value, null included, shows it.
		if ("0".equals(item.GiftStatus)) {
			holder.btn1View.setVisibility(View.GONE);
		} else {
			holder.btn1View.setVisibility(View.VISIBLE);
		}
		// Status "0" gives the red call-to-action; "1" and every other value, null included, give
		// a grey label. The click listener is still attached in all three cases, so a grey button
		// also queries the server.
		if ("0".equals(item.Status)) {
			holder.btn1View.setText("去刮奖");
			holder.btn1View.setBackgroundColor(Color.rgb(255, 129, 129));
		} else if ("1".equals(item.Status)) {
			holder.btn1View.setText("已刮奖");
			holder.btn1View.setBackgroundColor(Color.rgb(187, 187, 187));
		} else {
			holder.btn1View.setText("已过期");
			holder.btn1View.setBackgroundColor(Color.rgb(187, 187, 187));
		}
		// A fresh listener on every bind ties the click to this position's item and button,
		// replacing the one a recycled row carried.
		holder.btn1View.setOnClickListener(new ClickListener(item, holder.btn1View));

		holder.btn2View.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyOrderDetailFragment fragment = new MyOrderDetailFragment();
				Bundle extras = new Bundle();
				// MyOrderFragment.count is read when the button is clicked, not when the row is
				// bound.
				extras.putString("orderCount", MyOrderFragment.count);
				extras.putString("id", item.Id);
				extras.putString("orderId", item.OrderId);
				extras.putString("orderStatus", item.Status);
				extras.putString("GiftStatus", item.GiftStatus);
				// The cast needs the adapter's context to be a FragmentActivity that holds
				// id_detail_frame_layout; the back-stack entry lets Back return to the list.
				fragment.setArguments(extras);
				((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
						.replace(R.id.id_detail_frame_layout, fragment).addToBackStack(null).commit();
			}
		});
		return convertView;
	}

	static class ItemHolder {
		@InjectView(R.id.id_item_ordernumber)
		TextView numberView;
		@InjectView(R.id.id_item_btn1)
		Button btn1View;
		@InjectView(R.id.id_item_btn2)
		Button btn2View;

		ItemHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	class ClickListener implements View.OnClickListener {

		private OrderItem mItem;
		private Button mView;

		public ClickListener(OrderItem item, Button view) {
			mItem = item;
			mView = view;
		}

		@Override
		public void onClick(View v) {
			// Shown before the worker starts; both the success and the failure path dismiss it on
			// the main thread.
			dialog.show();
			final String orderItemId = mItem.Id;

			Runnable task = new Runnable() {

				@Override
				public void run() {
					try {
						// A blocking network call, which is why it runs on the worker thread and
						// not in onClick.
						final OrderStatusResult result = RestClient.getInstance().getJjsService().getOrderStatusResult(orderItemId);

						handler.post(new Runnable() {

							@Override
							public void run() {
								if (dialog.isShowing()) {
									dialog.dismiss();
								}

								// Success needs both code 1 and a non-null result body; anything
								// else shows the server's msg.
								if (result.code == 1 && result.result != null) {
									OrderTimes times = result.result.TimesInfo;
									OrderStatus orderStatus = result.result.StatusInfo;
									if (orderStatus != null && orderStatus.Status != null) {
										// Status 0 opens the scratch screen with the remaining
										// times, the order item id as actId, and tag "2". Status 1
										// and 2 only relabel the button, and any other number does
										// nothing.
										switch (Integer.parseInt(orderStatus.Status)) {
										case 0:
											Intent giftIntent = new Intent(context, GuaGuaLeActivity.class);
											giftIntent.putExtra("times", times.Times);
											giftIntent.putExtra("actId", orderItemId);
											giftIntent.putExtra("tag", "2");
											context.startActivity(giftIntent);
											break;

										case 1:
											// Only the label changes; the item is not updated, so
											// the next bind recomputes the label and colour from
											// item.Status.
											mView.setText("已刮奖");
											Utils.showToast(context, "已刮奖");
											break;

										case 2:
											mView.setText("已过期");
											Utils.showToast(context, "已过期");
											break;

										default:
											break;
										}
									}
								} else {
									Utils.showToast(context, result.msg);
								}
							}
						});

					} catch (Exception e) {
						// Any exception from the request or its parsing ends here with a generic
						// toast, and the dialog is closed.
						handler.post(new Runnable() {

							@Override
							public void run() {
								Utils.showToast(context, "数据异常！");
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
