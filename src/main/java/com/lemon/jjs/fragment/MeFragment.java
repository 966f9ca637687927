/*
 * Shows the user-centre screen: the photo, the name and several counters, plus rows that open
 * other activities. onCreateView binds the views, starts an update check, and builds a loading
 * dialog and an info dialog. onResume and pull-to-refresh both call loadApi, which fetches data on
 * a new thread and posts a Message to handler; handler then fills the views and caches userInfo.
 * accountClick reads that cached userInfo, so it does nothing until a load has succeeded. onResume
 * and onPause bracket page tracking in two analytics libraries under one page name.
 */
package com.lemon.jjs.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.AccountManagerActivity;
import com.lemon.jjs.activity.DetailActivity;
import com.lemon.jjs.activity.LoginActivity;
import com.lemon.jjs.activity.SettingActivity;
import com.lemon.jjs.activity.ShareAppActivity;
import com.lemon.jjs.activity.UploadPhotoActivity;
import com.lemon.jjs.model.HomeData;
import com.lemon.jjs.model.HomeDataItem;
import com.lemon.jjs.model.HomeUserCenterInfo;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class MeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

	@InjectView(R.id.id_refresh_layout)
	SwipeRefreshLayout swipeLayout;

	@InjectView(R.id.id_iv_photo)
	ImageView photoView;

	@InjectView(R.id.id_bar_home_setting)
	ImageView settingView;

	@InjectView(R.id.id_tv_name)
	TextView nameView;

	@InjectView(R.id.id_tv_care)
	TextView careView;

	@InjectView(R.id.id_tv_share)
	TextView shareView;

	@InjectView(R.id.id_tv_comment)
	TextView commentView;

	@InjectView(R.id.id_tv_order)
	TextView orderView;

	@InjectView(R.id.id_tv_label)
	TextView addView;

	private LoadingDialog dialog;
	private HomeUserCenterInfo userInfo;
	private HomeDataItem homeDataItem;
	private Dialog mDialog;

	/**
	 * The same string is passed to the start and end calls of both analytics libraries, so each
	 * page visit pairs up under one key.
	 */
	private final String mPageName = "我的页面";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_me, container, false);
		// The injected fields are null until this runs, so every use of swipeLayout and the other
		// views must come after it.
		ButterKnife.inject(this, view);

		// Runs on every onCreateView call, so each new creation of the fragment's view repeats the
		// update check.
		checkVersion();

		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);

		dialog = new LoadingDialog(getActivity());
		dialog.setLoadText("加载中...");

		// Built once here and used only by accountClick, through Utils.showAccDialog.
		mDialog = new Dialog(getActivity(), R.style.MyDialog);
		mDialog.setContentView(R.layout.info_pop);

		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onRefresh() {
		loadApi();
		// The spinner is cleared after a fixed 2000 ms whether or not loadApi's request has
		// finished. Data that arrives later still fills the views through handler.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				swipeLayout.setRefreshing(false);
			}
		}, 2000);
	}

	@OnClick(R.id.id_bar_home_setting)
	public void settingClick(View view) {
		// Uses the stored member id to decide where to go: with no id it opens LoginActivity,
		// otherwise UploadPhotoActivity.
		if (Utils.isEmpty(Utils.getMemberId(getActivity()))) {
			startActivity(new Intent(getActivity(), LoginActivity.class));
		} else {
			startActivity(new Intent(getActivity(), UploadPhotoActivity.class));
		}

	}

	@OnClick(R.id.id_bar_home_logo)
	public void logoClick(View view) {
		startActivity(new Intent(getActivity(), ShareAppActivity.class));
	}

	@OnClick(R.id.id_linear_userinfo)
	public void infoClick(View view) {
		startActivity(new Intent(getActivity(), SettingActivity.class));
	}

	@OnClick(R.id.id_iv_photo)
	public void photoClick(View view) {
		startActivity(new Intent(getActivity(), SettingActivity.class));
	}

	@OnClick(R.id.id_tv_name)
	public void nameClick(View view) {
		startActivity(new Intent(getActivity(), SettingActivity.class));
	}

	@OnClick(R.id.id_linear_account)
	public void accountClick(View view) {
		try {
			// userInfo is set only by handler after a successful load, so before that a tap does
			// nothing.
			if (userInfo != null) {
				// A mobile value that is empty or exactly "0" counts as missing and shows the info
				// dialog. Any other value opens AccountManagerActivity with the whole userInfo as
				// an extra.
				if (Utils.isEmpty(this.userInfo.Mobile)
						|| ("").equals(this.userInfo.Mobile)
						|| ("0").equals(this.userInfo.Mobile)) {
					Utils.showAccDialog(mDialog, getActivity());
				} else {
					Intent intent = new Intent(getActivity(),
							AccountManagerActivity.class);
					intent.putExtra("userInfoItem", this.userInfo);
					startActivity(intent);
				}
			}
		} catch (Exception e) {
		}
	}

	@OnClick(R.id.id_linear_care)
	public void careClick(View view) {
		// Each detail row opens DetailActivity with a view id under "key_view_id". orderClick and
		// myOrderClick pass the same id, so both open the same way.
		Intent intent = new Intent(getActivity(), DetailActivity.class);
		intent.putExtra("key_view_id", R.id.id_home_notice);
		startActivity(intent);
	}

	@OnClick(R.id.id_linear_comment)
	public void commentClick(View view) {
		Intent intent = new Intent(getActivity(), DetailActivity.class);
		intent.putExtra("key_view_id", R.id.id_linear_comment);
		startActivity(intent);
	}

	@OnClick(R.id.id_linear_share)
	public void shareClick(View view) {
		Intent intent = new Intent(getActivity(), DetailActivity.class);
		intent.putExtra("key_view_id", R.id.id_home_share);
		startActivity(intent);
	}

	@OnClick(R.id.id_linear_address)
	public void addressClick(View view) {
		Intent intent = new Intent(getActivity(), DetailActivity.class);
		intent.putExtra("key_view_id", R.id.id_linear_address);
		startActivity(intent);
	}

	@OnClick(R.id.id_linear_order)
	public void orderClick(View view) {
		Intent intent = new Intent(getActivity(), DetailActivity.class);
		intent.putExtra("key_view_id", R.id.id_home_myorder);
		startActivity(intent);
	}

	@OnClick(R.id.id_linear_myorder)
	public void myOrderClick(View view) {
		Intent intent = new Intent(getActivity(), DetailActivity.class);
		intent.putExtra("key_view_id", R.id.id_home_myorder);
		startActivity(intent);
	}

	@OnClick(R.id.id_linear_gift)
	public void myGiftClick(View view) {
		Intent intent = new Intent(getActivity(), DetailActivity.class);
		intent.putExtra("key_view_id", R.id.id_linear_gift);
		startActivity(intent);
	}

	@OnClick(R.id.id_linear_question)
	public void feedbackClick(View view) {
		Intent intent = new Intent(getActivity(), DetailActivity.class);
		intent.putExtra("key_view_id", R.id.id_home_question);
		startActivity(intent);
	}

	public void loadApi() {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				// The finally block always sends msg, so handler runs even after an exception.
				// what=1 means success with the result in obj; what=0 means a failed call or a
				// non-1 code.
				Message msg = new Message();
				try {
					HomeData homeData = RestClient.getInstance().getJjsService()
							.getCount(Utils.getMemberId(getActivity()), "4.5");
					if (homeData.code == 1) {
						msg.what = 1;
						msg.obj = homeData.result;
					} else {
						msg.what = 0;
					}
				} catch (Exception e) {
					e.printStackTrace();
					msg.what = 0;
				} finally {
					handler.sendMessage(msg);
				}
			}
		};
		new Thread(runnable).start();
	}

	// Fills the user center views with the data loaded by loadApi()
	private Handler handler = new Handler() {
		// The handler is built with no Looper argument, so it uses the looper of the thread that
		// creates the fragment. That thread is where handleMessage runs and writes the views. The
		// loading dialog is dismissed on success and on failure alike.
		@Override
		public void handleMessage(Message msg) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			if (msg.what == 1) {
				try {
					if (msg.obj != null) {
						homeDataItem = (HomeDataItem) msg.obj;
						userInfo = homeDataItem.UserCenterInfo;
						// A head picture is used only if it is non-null, not empty, and does not
						// end in "/". A path ending in "/" names no file, so it falls to the
						// rounded default drawable below.
						if (userInfo.HeadPicture != null
								&& !userInfo.HeadPicture.endsWith("/")
								&& !("").equals(userInfo.HeadPicture)) {

							Utils.saveMemberPhoto(getActivity(),
									userInfo.HeadPicture);
							Utils.showLoadImage(photoView,
									userInfo.HeadPicture);

						} else {
							Bitmap bm = BitmapFactory.decodeResource(
									getResources(), R.drawable.mine_touxiang);
							Bitmap bb = Utils.toRoundBitmap(bm);
							photoView.setImageBitmap(bb);
						}

						// With no nickname, the member id is shown instead, and the stored name is
						// not overwritten.
						if (userInfo.UserNick == null
								|| ("").equals(userInfo.UserNick)) {
							nameView.setText(Utils
									.getMemberId(getActivity()));
						} else {
							Utils.saveMemberName(getActivity(),
									userInfo.UserNick);
							nameView.setText(userInfo.UserNick);
						}

						addView.setText(userInfo.Push);

						careView.setText(userInfo.TotalFav);

						shareView.setText(userInfo.TotalShare);

						commentView.setText(userInfo.Comment);
						orderView.setText(userInfo.OrderCount);
					}
				} catch (Exception e) {
				}
			}
		}
	};

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(mPageName);
		Lotuseed.onPageViewEnd(mPageName);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(mPageName);
		Lotuseed.onPageViewBegin(mPageName);
		loadApi();
	}

	public void checkVersion() {
		// Turning off the library's own popup leaves the response to the listener. The listener
		// acts only on status 0 and ignores every other status.
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {

			@Override
			public void onUpdateReturned(int status, UpdateResponse info) {
				switch (status) {
				case 0: // has update
					settingView
							.setImageResource(R.drawable.mine_shezhi_icon2);
					UmengUpdateAgent.showUpdateDialog(getActivity(), info);
					break;
				}
			}
		});
		// The result comes back through the listener set above, which must be registered before
		// this call so the response is not missed.
		UmengUpdateAgent.update(getActivity());
	}
}
