/*
 * Lists the signed-in user's shop delivery addresses and lets the user open one for editing,
 * delete one or make one the default. With the "flag" argument set to 1 the screen is used to pick
 * an address: tapping a row makes it the default and finishes with RESULT_OK. The list comes from
 * loadApi through the base list fragment and is reloaded on every onResume. Every request wraps
 * the stored uid and sid in a request object, posts it with Gson as a single "json" form field
 * through HTTPTool, and parses the reply with Gson. Set-default and delete share postAddress,
 * which shows the dialog, calls the server on a worker thread, and returns to the main thread
 * through the adapter's handler.
 */
package com.lemon.jjs.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.jjs.R;
import com.lemon.jjs.activity.AddAddressActivity;
import com.lemon.jjs.adapter.ItemAdapter;
import com.lemon.jjs.model.Constants;
import com.lemon.jjs.model.ECAddressAddResult;
import com.lemon.jjs.model.ECAddressDefaultRequest;
import com.lemon.jjs.model.ECAddressListItem;
import com.lemon.jjs.model.ECAddressListRequest;
import com.lemon.jjs.model.ECAddressListResult;
import com.lemon.jjs.model.ECSession;
import com.lemon.jjs.model.SESSION;
import com.lemon.jjs.utils.HTTPTool;
import com.lemon.jjs.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 地址管理
 */
public class AddressMFragment extends BaseListFragment {

	// 1: 从支付页面选择收货地址
	private int flag = 0;

	/**
	 * getArguments() is dereferenced directly, so the fragment must be created with an arguments
	 * bundle or this throws.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		adapter = new MyAddressItemAdapter(getActivity());

		getActivity().getActionBar().hide();
		flag = getArguments().getInt("flag", 0);

		View view = inflater.inflate(R.layout.fragment_addressm, container, false);
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Reloading here makes an address added or edited in AddAddressActivity appear once the
		// user comes back.
		pullAppendListListener.onRefresh();
	}

	@OnClick(R.id.id_back_icon)
	public void backClick(View view) {
		getActivity().finish();
	}

	/**
	 * 新增地址
	 */
	@OnClick(R.id.id_tv_add)
	public void addClick(View view) {
		Intent intent = new Intent(getActivity(), AddAddressActivity.class);
		intent.putExtra("flag", 1);
		startActivity(intent);
	}

	/**
	 * The list is requested only for the start page; any later page returns null.
	 */
	@Override
	public Object loadApi() {
		// 地址列表只有一页
		if (page > Constants.START_PAGE) {
			return null;
		}
		return loadAddressList(getActivity());
	}

	/**
	 * 商城收货地址列表, 失败时为null (GetGiftFragment共用)
	 */
	static List<ECAddressListItem> loadAddressList(Context context) {
		// Stays null when the request throws, when the reply does not parse, or when
		// status.succeed is not 1. A null reply also reaches the catch through the dereference
		// below.
		List<ECAddressListItem> items = null;
		try {
			ECAddressListRequest request = new ECAddressListRequest();
			request.session = new ECSession();
			request.session.uid = Utils.getUserId(context);
			request.session.sid = Utils.getSessionId(context);

			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			// The whole request object travels as one form field named "json".
			params.add(new BasicNameValuePair("json", new Gson().toJson(request)));

			String json = HTTPTool.getString("https://shop.vendor.example/shop/ecmobile/?url=/address/list", params, HTTPTool.POST);
			ECAddressListResult result = new Gson().fromJson(json, new TypeToken<ECAddressListResult>() {
			}.getType());
			if (result.status.succeed == 1) {
				items = result.data;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return items;
	}

	class MyAddressItemAdapter extends ItemAdapter {
		public MyAddressItemAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			UseItemHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.view_address_item, null);
				holder = new UseItemHolder(convertView);
				convertView.setTag(holder);
			} else
				holder = (UseItemHolder) convertView.getTag();
			final ECAddressListItem item = (ECAddressListItem) getItem(position);
			// The position is captured at bind time, and the delete listener removes that index
			// after the server replies.
			final int index = position;
			holder.nameView.setText(item.consignee);
			holder.phoneView.setText(item.tel);
			// The four parts are joined with no separator between them.
			holder.addressView.setText(item.province_name + item.city_name + item.district_name + item.address);
			if (item.default_address == 1)
				holder.defaultView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_def_icon1, 0, 0, 0);
			else
				holder.defaultView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_def_icon2, 0, 0, 0);

			// 选择地址时不可编辑
			if (flag == 1)
				holder.arrowView.setVisibility(View.GONE);
			else
				holder.arrowView.setVisibility(View.VISIBLE);

			// In picking mode a row tap sets the default and returns; otherwise it opens the edit
			// screen with the item passed as an extra.
			holder.rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (flag == 1) {
						setDefault(item, true);
					} else {
						Intent intent = new Intent(context, AddAddressActivity.class);
						intent.putExtra("item_object", item);
						startActivity(intent);
					}
				}
			});
			holder.defaultView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setDefault(item, false);
				}
			});
			holder.deleteView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					deleteAddress(item, index);
				}
			});

			return convertView;
		}

		/**
		 * Created when the adapter is built on the main thread, so the runnables posted from
		 * worker threads run on the UI thread.
		 */
		private Handler handler = new Handler();

		/**
		 * 设为默认地址; back为true时把结果返回给支付页面
		 */
		public void setDefault(final ECAddressListItem item, final boolean back) {
			postAddress("https://shop.vendor.example/shop/ecmobile/?url=/address/setDefault", item, "设置失败",
					new Runnable() {

						@Override
						public void run() {
							if (back) {
								// The result intent carries no extras.
								getActivity().setResult(Activity.RESULT_OK, new Intent());
								getActivity().finish();
							} else {
								// Every local row is cleared and then only the chosen one is
								// marked, so exactly one row shows the default icon without a
								// reload.
								for (int i = 0; i < getCount(); i++) {
									((ECAddressListItem) getItem(i)).default_address = 0;
								}
								item.default_address = 1;
								notifyDataSetChanged();
								Utils.showToastCenter(context, "设置成功", R.drawable.success_toast_icon);
							}
						}
					});
		}

		/**
		 * 删除地址
		 */
		public void deleteAddress(final ECAddressListItem item, final int position) {
			postAddress("https://shop.vendor.example/shop/ecmobile/?url=/address/delete", item, "删除失败",
					new Runnable() {

						@Override
						public void run() {
							// Removes the index captured when the row was bound, not a lookup of
							// the item.
							removeData(position);
							Utils.showToastCenter(context, "删除成功", R.drawable.success_toast_icon);
						}
					});
		}

		/**
		 * 以地址id调用商城接口; 成功时执行onSucceed, 否则提示failMsg
		 */
		private void postAddress(final String url, final ECAddressListItem item, final String failMsg,
				final Runnable onSucceed) {
			// Shown on the main thread before the worker starts; both the success path and the
			// error path dismiss it.
			dialog.show();
			Runnable task = new Runnable() {

				@Override
				public void run() {
					try {
						ECAddressDefaultRequest request = new ECAddressDefaultRequest();
						request.session = new SESSION();
						request.session.uid = Utils.getUserId(context);
						request.session.sid = Utils.getSessionId(context);
						// Only the session and the address id are sent; the same request shape
						// serves both set-default and delete.
						request.address_id = item.id;

						List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
						params.add(new BasicNameValuePair("json", new Gson().toJson(request)));

						String str = HTTPTool.getString(url, params, HTTPTool.POST);
						final ECAddressAddResult result = new Gson().fromJson(str,
								new TypeToken<ECAddressAddResult>() {
								}.getType());

						// The reply is checked on the main thread, because onSucceed touches the
						// adapter and the activity.
						handler.post(new Runnable() {

							@Override
							public void run() {
								if (dialog.isShowing()) {
									dialog.dismiss();
								}
								if (result != null && result.status.succeed == 1) {
									onSucceed.run();
								} else {
									Utils.showToastCenter(context, failMsg, R.drawable.fail_toast_icon);
								}
							}
						});

					} catch (Exception e) {
						// A network, parse or any other exception gives the same failMsg toast as
						// a server-side failure.
						handler.post(new Runnable() {

							@Override
							public void run() {
								if (dialog.isShowing()) {
									dialog.dismiss();
								}
								Utils.showToastCenter(context, failMsg, R.drawable.fail_toast_icon);
							}
						});
					}
				}
			};

			new Thread(task).start();
		}

		/**
		 * The fields are filled by ButterKnife in the constructor from the inflated row view.
		 */
		class UseItemHolder {
			@InjectView(R.id.id_root_view)
			LinearLayout rootView;
			@InjectView(R.id.id_item_name)
			TextView nameView;
			@InjectView(R.id.id_item_phone)
			TextView phoneView;
			@InjectView(R.id.id_item_address)
			TextView addressView;
			@InjectView(R.id.id_item_default)
			TextView defaultView;
			@InjectView(R.id.id_item_delete)
			Button deleteView;
			@InjectView(R.id.id_item_arrow)
			ImageView arrowView;

			UseItemHolder(View itemView) {
				ButterKnife.inject(this, itemView);
			}
		}
	}
}
