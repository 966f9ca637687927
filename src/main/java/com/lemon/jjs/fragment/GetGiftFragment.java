/*
 * Claims a gift: the user picks one of their shop addresses and sends it with the gift id.
 * Addresses come from AddressMFragment.loadAddressList and reload on every resume, so a newly
 * added address appears on return. afterLoadApi switches between the list and the add-address
 * panel. The chosen row lives in the adapter's selectItem, which is reset to -1 on each reload. A
 * successful claim sets GiftFragment.showWindow and finishes the activity.
 */
package com.lemon.jjs.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.AddAddressActivity;
import com.lemon.jjs.adapter.ItemAdapter;
import com.lemon.jjs.model.Constants;
import com.lemon.jjs.model.ECAddressListItem;
import com.lemon.jjs.model.Result;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;

import java.util.List;

/**
 * 领取礼品: 选择收货地址
 */
public class GetGiftFragment extends BaseListFragment {

	@InjectView(R.id.id_linear_add)
	LinearLayout linearView;
	@InjectView(R.id.id_btn_add)
	Button addView;
	@InjectView(R.id.id_btn_get)
	Button getView;
	@InjectView(R.id.id_refresh_layout)
	SwipeRefreshLayout swipeView;

	private String giftId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		adapter = new AddressAdapter(getActivity());

		getActivity().getActionBar().hide();
		// getArguments() must be non-null; giftId is sent unchanged in the claim request.
		giftId = getArguments().getString("giftId");

		View view = inflater.inflate(R.layout.fragment_getgift, container, false);
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		pullAppendListListener.onRefresh();
	}

	/**
	 * 没有地址时显示添加地址
	 */
	@Override
	public void afterLoadApi() {
		// An empty list hides the list and shows the add-address panel in its place.
		if (adapter.getCount() > 0) {
			swipeView.setVisibility(View.VISIBLE);
			linearView.setVisibility(View.GONE);
		} else {
			swipeView.setVisibility(View.GONE);
			linearView.setVisibility(View.VISIBLE);
		}
	}

	@OnClick(R.id.id_back_icon)
	public void backClick(View view) {
		getActivity().finish();
	}

	@OnClick(R.id.id_btn_add)
	public void addClick(View view) {
		Intent intent = new Intent(getActivity(), AddAddressActivity.class);
		intent.putExtra("flag", 1);
		startActivity(intent);
	}

	@OnClick(R.id.id_tv_add)
	public void tvClick(View view) {
		Intent intent = new Intent(getActivity(), AddAddressActivity.class);
		intent.putExtra("flag", 1);
		startActivity(intent);
	}

	/**
	 * 领取
	 */
	@OnClick(R.id.id_btn_get)
	public void getClick(View view) {
		// Null until a row has been tapped since the last reload.
		ECAddressListItem item = ((AddressAdapter) adapter).getSelectAddress();
		if (item == null) {
			Utils.showToastCenter(getActivity(), "请选择收货地址", R.drawable.fail_toast_icon);
			return;
		}

		// The button stays disabled until the response arrives, which blocks repeat claims; both
		// failure paths turn it back on.
		getView.setText("领取中…");
		getView.setEnabled(false);
		getGift(item.tel, item.consignee, item.province_name + item.city_name + item.district_name + item.address);
	}

	private void getGift(final String phone, final String name, final String address) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					final Result result = RestClient.getInstance().getJjsService()
							.updateGift(Utils.getMemberId(getActivity()), giftId, "4", phone, name, address);
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (result.code == 1) {
								// The static flag is set before finishing, so GiftFragment can
								// read it when it shows again.
								GiftFragment.showWindow = true;
								// The fragment may have been detached while the request ran, so
								// getActivity() is checked before use.
								if (getActivity() != null) getActivity().finish();
							} else {
								getView.setText("领取奖品");
								getView.setEnabled(true);
								if (getActivity() != null) Utils.showToast(getActivity(), result.msg);
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
					handler.post(new Runnable() {
						@Override
						public void run() {
							// On an exception the button is restored, but no message is shown.
							getView.setText("领取奖品");
							getView.setEnabled(true);
						}
					});
				}
			}
		};
		new Thread(runnable).start();
	}

	@Override
	public Object loadApi() {
		// 地址列表只有一页
		if (page > Constants.START_PAGE) {
			return null;
		}
		return AddressMFragment.loadAddressList(getActivity());
	}

	class AddressAdapter extends ItemAdapter {
		public AddressAdapter(Context context) {
			super(context);
		}

		public ECAddressListItem getSelectAddress() {
			// selectItem -1 means no choice, so this returns null instead of reading a row.
			return selectItem < 0 ? null : (ECAddressListItem) getItem(selectItem);
		}

		@Override
		public void resetData(List items) {
			// Cleared before the new items arrive so an old index cannot select a row in the new
			// list.
			selectItem = -1;
			super.resetData(items);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.view_getgift_item, null);
				holder = new ItemHolder(convertView);
				convertView.setTag(holder);
			} else
				holder = (ItemHolder) convertView.getTag();
			ECAddressListItem item = (ECAddressListItem) getItem(position);
			final int index = position;
			holder.nameView.setText(item.consignee);
			holder.phoneView.setText(item.tel);
			holder.addressView.setText(item.province_name + item.city_name + item.district_name + item.address);
			if (item.default_address == 1)
				holder.flagView.setVisibility(View.VISIBLE);
			else
				holder.flagView.setVisibility(View.GONE);
			// Only the selected position gets the checked icon; all others get the unchecked one.
			if (position == selectItem)
				holder.selectView.setImageResource(R.drawable.detail_choose_icon2);
			else
				holder.selectView.setImageResource(R.drawable.detail_choose_icon);

			holder.rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Stores the tapped position and redraws every row so only that one shows as
					// selected.
					selectItem = index;
					notifyDataSetChanged();
				}
			});
			return convertView;
		}
	}

	static class ItemHolder {
		@InjectView(R.id.id_root_view)
		RelativeLayout rootView;
		@InjectView(R.id.id_item_name)
		TextView nameView;
		@InjectView(R.id.id_item_phone)
		TextView phoneView;
		@InjectView(R.id.id_item_address)
		TextView addressView;
		@InjectView(R.id.id_item_flag)
		TextView flagView;
		@InjectView(R.id.id_item_select)
		ImageView selectView;

		ItemHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
