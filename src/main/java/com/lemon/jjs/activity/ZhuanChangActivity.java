/*
 * Shows an event page with a header image and a rules image that taps toggle. It also has three
 * sections, each with a banner and a grid of items, all filled from one server call. onCreate
 * binds the views, shows a loading dialog and starts loadApi. loadApi fetches the data on a worker
 * thread and posts the result to handler, which on the main thread stores the sections in fields
 * and lays out the views. The click methods then read those fields to open detail screens, and
 * every exit path goes through back(), which returns to MainActivity.
 */
package com.lemon.jjs.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.lemon.jjs.R;
import com.lemon.jjs.adapter.MiaoshaItemAdapter;
import com.lemon.jjs.adapter.PinpaiItemAdapter;
import com.lemon.jjs.adapter.TehuiItemAdapter;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.BrandInfo;
import com.lemon.jjs.model.HeadImgs;
import com.lemon.jjs.model.PinpaiItemContent;
import com.lemon.jjs.model.SaleInfo;
import com.lemon.jjs.model.SecInfo;
import com.lemon.jjs.model.ZCDataInfo;
import com.lemon.jjs.model.ZCListResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lemon.jjs.view.MyGridView;
import com.lotuseed.android.Lotuseed;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

/**
 * 专场列表界面控制类
 */
public class ZhuanChangActivity extends FragmentActivity implements SwipeRefreshLayout.OnRefreshListener {
	public static final String TAG = ZhuanChangActivity.class.getSimpleName();

	@InjectView(R.id.id_root_view)
	LinearLayout rootView;
	@InjectView(R.id.id_btn_back)
	Button backView;
	@InjectView(R.id.id_tv_title)
	TextView titleView;
	@InjectView(R.id.id_refresh_layout)
	SwipeRefreshLayout swipeLayout;
	@InjectView(R.id.id_head_image)
	ImageView headView;
	@InjectView(R.id.id_iv_home)
	ImageView homeView;
	@InjectView(R.id.id_iv_me)
	ImageView meView;
	@InjectView(R.id.id_rule_image)
	ImageView ruleView;
	@InjectView(R.id.id_pinpai_gridview)
	MyGridView pinpaiGridView;
	@InjectView(R.id.id_sec_gridview)
	MyGridView miaoshaGridView;
	@InjectView(R.id.id_tehui_gridview)
	MyGridView tehuiGridView;
	
	@InjectView(R.id.id_pinpai_image)
	ImageView pinpaiView;
	@InjectView(R.id.id_miaosha_image)
	ImageView miaoshaView;
	@InjectView(R.id.id_tehui_image)
	ImageView tehuiView;
	
	private LoadingDialog dialog;
	private HeadImgs headImgs;
	private BrandInfo brandInfo;
	private SecInfo secInfo;
	private SaleInfo saleInfo;
	private ZCDataInfo zcDataInfo;

	/**
	 * Created on the thread that constructs the activity, which is the main thread, so
	 * handleMessage can touch views. It relies on dialog having been set in onCreate before
	 * loadApi posts anything.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// The dialog is closed on success and failure alike, because loadApi sends exactly one
			// message per load.
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			// what 1 with a result means the call succeeded. Everything else, including an
			// exception thrown in loadApi, lands in the toast branch.
			if (msg.what == 1 && msg.obj != null) {
				zcDataInfo = (ZCDataInfo) msg.obj;
				// The click methods read these four fields later, and they stay null until this
				// branch runs.
				headImgs = zcDataInfo.HeadImgs;
				brandInfo = zcDataInfo.BrandInfo;
				secInfo = zcDataInfo.SecInfo;
				saleInfo = zcDataInfo.SaleInfo;
				
				
				if (headImgs != null) {
					titleView.setText(headImgs.HActName);
					
					// The colour string must be in a form Color.parseColor accepts, such as a hex
					// value starting with '#'.
					if (headImgs.BgColor != null && !"".equals(headImgs.BgColor)) {
						rootView.setBackgroundColor(Color.parseColor(headImgs.BgColor));
					}
					
					if (headImgs.HActImgWidth != null && headImgs.HActImgHeight != null) {
						LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) headView.getLayoutParams();
						// Scales the header to the screen width while keeping the server's aspect
						// ratio. On a 720 px wide screen, a 640x300 image gives 720*300/640 = 337
						// px, since integer division drops the fraction.
						linearParams.height = (AppContext.screenWidth * 
								Integer.parseInt(headImgs.HActImgHeight)) / 
								Integer.parseInt(headImgs.HActImgWidth);
						headView.setLayoutParams(linearParams);
					}
					
					// The rules image gets the same width-proportional height from its own
					// dimensions.
					if (headImgs.RuleImgWidth != null && headImgs.RuleImgHeight != null) {
						LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) ruleView.getLayoutParams();

						linearParams.height = (AppContext.screenWidth * 
								Integer.parseInt(headImgs.RuleImgHeight)) / 
								Integer.parseInt(headImgs.RuleImgWidth);
						ruleView.setLayoutParams(linearParams);
					}
					
					//加载广告位图片
					Picasso.with(ZhuanChangActivity.this)
						.load(headImgs.HActHeadImg)
						.placeholder(R.drawable.xx_loading)
						.into(headView);
					
					Picasso.with(ZhuanChangActivity.this)
						.load(headImgs.RuleImg)
						.placeholder(R.drawable.xx_loading)
						.into(ruleView);
				}
				
				if (brandInfo != null) {
					LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) pinpaiView.getLayoutParams();
					// Banners use a fixed 640:100 ratio, so a 720 px screen gives 72000/640 = 112
					// px of height.
					linearParams.height = (AppContext.screenWidth * 
								100) / 640;
					pinpaiView.setLayoutParams(linearParams);
					//加载广告位图片
					Picasso.with(ZhuanChangActivity.this)
						.load(brandInfo.BrandBanner)
						.placeholder(R.drawable.xx_loading)
						.into(pinpaiView);
					
					// Without a list, the grid is left without a new adapter.
					if (brandInfo.BrandList != null) {
						PinpaiItemAdapter pinpaiAdapter = new PinpaiItemAdapter(
								ZhuanChangActivity.this, brandInfo.BrandList);
						pinpaiGridView.setAdapter(pinpaiAdapter);
					}
				}
				
				if (secInfo != null) {
					LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) miaoshaView.getLayoutParams();
					linearParams.height = (AppContext.screenWidth * 
								100) / 640;
					miaoshaView.setLayoutParams(linearParams);
					//加载广告位图片
					Picasso.with(ZhuanChangActivity.this)
						.load(secInfo.SecBanner)
						.placeholder(R.drawable.xx_loading)
						.into(miaoshaView);
					
					if (secInfo.SecList != null) {
						MiaoshaItemAdapter miaoshaAdapter = new MiaoshaItemAdapter(
								ZhuanChangActivity.this, secInfo.SecList);
						miaoshaGridView.setAdapter(miaoshaAdapter);
					}
				}
				
				if (saleInfo != null) {
					LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) tehuiView.getLayoutParams();
					linearParams.height = (AppContext.screenWidth * 
								100) / 640;
					tehuiView.setLayoutParams(linearParams);
					//加载广告位图片
					Picasso.with(ZhuanChangActivity.this)
						.load(saleInfo.SaleBanner)
						.placeholder(R.drawable.xx_loading)
						.into(tehuiView);
					
					if (saleInfo.SaleList != null) {
						TehuiItemAdapter tehuiAdapter = new TehuiItemAdapter(
								ZhuanChangActivity.this, saleInfo.SaleList);
						tehuiGridView.setAdapter(tehuiAdapter);
					}
				}
			} else {
				Utils.showToast(ZhuanChangActivity.this, "数据加载失败！");
			}
			// The back button is made visible after every load result, whichever branch ran.
			backView.setVisibility(View.VISIBLE);
		};
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.inject, which looks up every bound view in it.
		// Injection in turn must come before swipeLayout is used.
		setContentView(R.layout.activity_zhuanchang);
		ButterKnife.inject(this);
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,  
				android.R.color.holo_green_light, android.R.color.holo_orange_light,  
				android.R.color.holo_red_light);
		// The dialog is created and shown before loadApi, so handler always finds it set when the
		// result arrives.
		dialog = new LoadingDialog(this);
		dialog.setLoadText("数据加载中...");
		dialog.show();
		loadApi();
	}
	
	@OnClick(R.id.id_iv_home)
	public void homeViewClick(View v) {
		back();
	}
	
	@OnClick(R.id.id_btn_back)
	public void backViewClick(View v) {
		back();
	}
	
	@OnClick(R.id.id_iv_me)
	public void meViewClick(View v) {
		// An empty member id means nobody is logged in, so the login screen opens with flag 3 as
		// an extra. Otherwise HomeActivity opens.
		if (Utils.isEmpty(Utils.getMemberId(this))) {
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("flag", 3);
			startActivity(intent);
		} else {
			startActivity(new Intent(this, HomeActivity.class));
		}
	}
	
	@OnClick(R.id.id_head_image)
	public void headViewClick(View v) {
		// Each tap on the header image shows the rules image if it is gone and hides it otherwise.
		if (ruleView.getVisibility() == View.GONE) {
			ruleView.setVisibility(View.VISIBLE);
		} else {
			ruleView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Reads brandInfo, which is set only by a successful load. A tap before then, or after a
	 * failed load, does nothing. secViewClick and saleViewClick read secInfo and saleInfo the
	 * same way.
	 */
	@OnClick(R.id.id_pinpai_image)
	public void brandViewClick(View v) {
		if (brandInfo == null) {
			return;
		}
		Intent intent = new Intent(this, HActActivity.class);
		intent.putExtra("view_id", R.id.id_pinpai_image);
		intent.putExtra("activity_id", AppContext.actId);
		intent.putExtra("brand_title", brandInfo.BrandTitle);
		intent.putExtra("brand_headimg", brandInfo.BrandHeadImg);
		startActivity(intent);
	}
	
	@OnClick(R.id.id_miaosha_image)
	public void secViewClick(View v) {
		if (secInfo == null) {
			return;
		}
		Intent intent = new Intent(this, HActActivity.class);
		intent.putExtra("view_id", R.id.id_miaosha_image);
		intent.putExtra("activity_id", AppContext.actId);
		intent.putExtra("brand_title", secInfo.SecTitle);
		intent.putExtra("brand_headimg", secInfo.SecHeadImg);
		startActivity(intent);
	}
	
	@OnClick(R.id.id_tehui_image)
	public void saleViewClick(View v) {
		if (saleInfo == null) {
			return;
		}
		Intent intent = new Intent(this, HActActivity.class);
		intent.putExtra("view_id", R.id.id_tehui_image);
		intent.putExtra("activity_id", AppContext.actId);
		intent.putExtra("brand_title", saleInfo.SaleTitle);
		intent.putExtra("brand_headimg", saleInfo.SaleHeadImg);
		startActivity(intent);
	}
	
	@OnItemClick(R.id.id_pinpai_gridview)
	public void brandItemClick(int position) {
		// position comes from the brand grid, whose adapter was built from this same BrandList, so
		// it indexes the tapped item.
		PinpaiItemContent itemObject = brandInfo.BrandList.get(position);
		
		Intent intent = new Intent(this, HActActivity.class);
		// Items are sent with R.id.id_grid_view as view_id, unlike the banners, which send their
		// own image ids.
		intent.putExtra("view_id", R.id.id_grid_view);
		intent.putExtra("activity_id", AppContext.actId);
		intent.putExtra("item_object", itemObject);
		startActivity(intent);
	}

	/**
	 * Pulling to refresh does not reload any data. It only stops the spinner after 2000 ms.
	 */
	@Override
	public void onRefresh() {
		// 通知结束刷新
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				swipeLayout.setRefreshing(false);
			}
		}, 2000);
	}
	
	public void loadApi() {
		Runnable task = new Runnable() {
			public void run() {
				// The worker thread builds one Message and sends it in finally, so exactly one
				// result reaches handler per call.
				Message msg = new Message();
				try {
					ZCListResult zcListResult = RestClient.getInstance().getJjsService()
							.getHAct(AppContext.actId);
					// A response counts as success only when it is non-null and its code is
					// positive. A code of 0 or below is handled like a failure.
					if (zcListResult != null && zcListResult.code > 0) {
						msg.what = 1;
						msg.obj = zcListResult.result;
					} else {
						msg.what = 0;
						msg.obj = null;
					}	
				} catch (Exception e) {
					msg.what = 0;
					msg.obj = null;
				} finally {
					handler.sendMessage(msg);
				}
			}
		};
		new Thread(task).start();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		Lotuseed.onResume(this);
		// The icon is chosen on every resume, so it reflects a login that happened while another
		// screen was in front.
		if (Utils.isEmpty(Utils.getMemberId(this))) {
			meView.setBackgroundResource(R.drawable.user_icon_bg);
		} else {
			meView.setBackgroundResource(R.drawable.grzxx_anniu_icon);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		Lotuseed.onPause(this);
	}
	
	public void back() {
		Intent i = new Intent(this, MainActivity.class);
		// MainActivity is started with these flags and this page is then finished, so it is not
		// left behind on the back stack.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		startActivity(i);
		
		finish();
	}
	
	@OnClick(R.id.id_back_icon)
	public void backClick(View v) {
		back();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here and routed to back(), so it goes to MainActivity instead
		// of the default previous screen.
		if (keyCode == event.KEYCODE_BACK) { //监控/拦截/屏蔽返回键
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
