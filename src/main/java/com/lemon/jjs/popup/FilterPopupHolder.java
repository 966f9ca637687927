/*
 * Backs a filter popup: it wires the popup's buttons, tracks the price range chosen in a radio
 * group and dismisses the popup on close or search. The constructor injects the click handlers and
 * installs the price listener that fills priceId, startPrice and endPrice. search asks the list
 * listener to refresh before it closes the window.
 */
package com.lemon.jjs.popup;

import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.fragment.SearchGoodsGridFragment;
import com.lemon.jjs.listener.PullAppendListListener;

public class FilterPopupHolder {
	public static final String TAG = FilterPopupHolder.class.getSimpleName();
	private PopupWindow popupWindow;
	private RadioGroup priceButton;
	private RadioGroup orderButton;
	private SearchGoodsGridFragment gridFragment;
	private String order = "";

	private String startPrice;
	private String endPrice;

	/**
	 * String resource for the selected price label. It starts at the "all" entry to match the
	 * unfiltered range.
	 */
	private int priceId = R.string.all;
	
	private PullAppendListListener pullAppendListListener;
	

	public FilterPopupHolder(View rootView, PopupWindow popupWindow,
			SearchGoodsGridFragment searchGoodsGridFragment) {
		ButterKnife.inject(this, rootView);
		this.popupWindow = popupWindow;
		this.gridFragment = searchGoodsGridFragment;
		priceButton = (RadioGroup) rootView
				.findViewById(R.id.id_price_radio_group);
		// Each radio id maps to a label resource and a start/end price pair. An empty string means
		// no bound, so 500+ stores a start of "500" and an empty end.
		priceButton.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				switch (checkedId) {

				case R.id.id_price_all:
					Log.d(TAG, "price all");
					priceId = R.string.all;
					setPrice("", "");
					break;

				case R.id.id_price_0_100:
					Log.d(TAG, "price 0-100");
					priceId = R.string.below_100;
					setPrice("0", "100");
					break;
				case R.id.id_price_101_200:
					Log.d(TAG, "price 101-200");
					priceId = R.string.below_200;
					setPrice("101", "200");
					break;
				case R.id.id_price_201_500:
					Log.d(TAG, "price 201-500");
					priceId = R.string.below_500;
					setPrice("201", "500");
					break;

				case R.id.id_above_500:
					Log.d(TAG, "price 500+");
					priceId = R.string.above_500;
					setPrice("500", "");
					break;

				// Unknown ids fall back to the unfiltered range instead of keeping the previous
				// choice.
				default:
					Log.w(TAG, "default price should not appear");
					priceId = R.string.all;
					setPrice("", "");
				}

			}

		});
	}

	private void setPrice(String startPrice, String endPrice) {
		this.startPrice = startPrice;
		this.endPrice = endPrice;
		Log.i(TAG, String.format("set price %s-%s", startPrice, endPrice));
	}

	/**
	 * Maps the sort keys sales, price and comment to Chinese labels. Any other value, null
	 * included, gets the default label.
	 */
	private String getOrderDesc(String order) {

		String orderDesc = "";
		if ("sales".equals(order)) {
			orderDesc = "按销量";
		} else if ("price".equals(order)) {
			orderDesc = "按价格";
		} else if ("comment".equals(order)) {
			orderDesc = "按评论";
		} else {
			orderDesc = "按默认";
		}

		return orderDesc;

	}

	@OnClick(R.id.id_popup_close_button)
	public void closeView(View view) {
		Log.d(TAG, "close popup search window");
		// The isShowing check means that closing an already dismissed window does nothing.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}

	}

	@OnClick(R.id.id_popup_search)
	public void search(View view) {
		// Refreshes the list first, then dismisses the window with the same guard as closeView.
		pullAppendListListener.onRefresh();
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}

	}
}
