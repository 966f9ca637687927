/*
 * Initializes the push, payment and Alibaba trade SDKs when the app process starts, records screen
 * size and device id, and registers a receiver for connectivity changes. It also holds
 * process-wide static fields that other screens read and write. The static helpers open Alibaba
 * item and cart pages; on payment success, the item page reports orders through addOrder and
 * sendAppInfo, and the cart reports through addOrder only. The favorite and follow helpers run
 * each backend call on a new thread and post the result to the caller's Handler to update views.
 * tp, cache and deviceId are set in onCreate, so helpers that read them need onCreate to have run
 * first.
 */
package com.lemon.jjs.context;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.beecloud.BeeCloud;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.trade.CartService;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.igexin.sdk.PushManager;
import com.lemon.jjs.R;
import com.lemon.jjs.model.AppInfo;
import com.lemon.jjs.model.JingxuanItem;
import com.lemon.jjs.model.Result;
import com.lemon.jjs.service.NetChangeReceiver;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.taobao.tae.sdk.callback.InitResultCallback;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.model.TaokeParams;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class AppContext extends Application{
	/**
	 * Taoke parameters passed to every item-detail page opened by showTaokeDetail; its pid is set
	 * in onCreate.
	 */
	public static TaokeParams tp;
	public static int screenWidth,screenHeight;
	public static String deviceId;
	public static String catId = "50024531";
	public static int catPosition = 0;
	public static int favCount = 0;
	public static int mainIndex = -1;
	public static String jump;
	public static String searchKey;
	public static String locationInfo,locationPoint;
	public static String url;
	public static String actId,actName;
	/**
	 * Shared by every addOrder call in the process, so retries across different orders count
	 * against the same limit of 5.
	 */
	public static int addOrderRetries;
	public static int shakeCount;
	public static boolean shakeEnable = true;
	//图片缓存
	public static HashMap<String,SoftReference<Bitmap>> cache;
	@Override
	public void onCreate() {
		// Must run first so the Application is fully set up before any SDK is given its context.
		super.onCreate();
		
		// 初始化个推服务
		PushManager.getInstance().initialize(this.getApplicationContext());

		// Any exception from BeeCloud setup is swallowed, so a failed payment setup does not stop
		// app start-up.
		try {
			String appId = "YOUR_BEECLOUD_APP_ID";
			String appSecret = "YOUR_BEECLOUD_APP_SECRET";
			BeeCloud.setAppIdAndSecret(this, appId, appSecret);
		} catch (Exception e) {
		}

		// Uses the default display's raw width and height at start-up; later rotation does not
		// update these static values.
		WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();
		deviceId = Utils.getDeviceId(this);
		tp = new TaokeParams();
		tp.pid = "YOUR_TAOKE_PID";

		// The map is only created here, so any code that touches it before onCreate would see
		// null.
		cache = new HashMap<String,SoftReference<Bitmap>>();
		
		//阿里百川
		AlibabaSDK.asyncInit(this, new InitResultCallback() {    	    
			@Override    
			public void onSuccess() {    
				Log.i("alibabaInit--","success");
			}    

			@Override    
			public void onFailure(int code, String msg) {   
				Log.i("alibabaInit--","fail");
			}    
		});  
		// Registered on the application context for the life of the process; NetChangeReceiver
		// handles CONNECTIVITY_ACTION broadcasts.
		IntentFilter mFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		NetChangeReceiver myReceiver = new NetChangeReceiver();
        registerReceiver(myReceiver, mFilter);
	}
	
	//打开阿里商品详情
	public static void showTaokeDetail(final Context context,String openId,String title){
		try {
			// If the SDK has no ItemService yet, for example because asyncInit has not finished,
			// nothing is shown and no error is raised.
			ItemService itemService = AlibabaSDK.getService(ItemService.class);
			if(itemService!=null){
				TaeWebViewUiSettings taeWebViewUiSettings = new TaeWebViewUiSettings();
				taeWebViewUiSettings.title = title;

				// The context is cast to Activity, so a non-Activity context throws
				// ClassCastException, which the outer catch swallows silently.
				itemService.showTaokeItemDetailByOpenItemId((Activity)context, new TradeProcessCallback() {
					@Override
					public void onFailure(int code, String msg) {
						// Only the order-query failure code shows a toast; all other failure codes
						// are ignored.
						if(code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
							Utils.showToastCenter(context, "确认交易订单失败:" + msg, R.drawable.fail_toast_icon);
						}
					}

					@Override
					public void onPaySuccess(TradeResult tradeResult) {
						String orderIds = tradeResult.paySuccessOrders.toString();
						// Strips the first and last character of the string form, so "[11, 22]"
						// becomes "11, 22", a comma-separated id list for the backend.
						orderIds = orderIds.substring(1,orderIds.length()-1);
						// Reads the current login session; if there is no session, the resulting
						// exception is caught by the enclosing try.
						String _userId = AlibabaSDK.getService(LoginService.class).getSession().getUserId();
						String nick = AlibabaSDK.getService(LoginService.class).getSession().getUser().nick;
						addOrder(context,nick,orderIds,_userId);
						sendAppInfo(context,orderIds);
					}
				}, taeWebViewUiSettings, openId, 2, null, tp);
			}
		} catch (Exception e) {}
	}

	//添加阿里交易订单，失败时重试，累计最多5次
	public static void addOrder(final Context context,final String nick,final String orderId,final String openId){
		// The backend call runs on a new thread because network I/O is not allowed on the main
		// thread.
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					final Result result = RestClient.getInstance().getJjsService().addOrder(Utils.getMemberId(context),nick,orderId,openId);
					// The result is checked on the main looper, and a retry started from there
					// opens yet another background thread.
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							// A result code of 0 is treated as failure and triggers a retry. For
							// example, with the counter at 4, one more failure raises it to 5, and
							// no further call is made.
							if(result.code==0){
								addOrderRetries++;
								if(addOrderRetries<5)
									addOrder(context, nick, orderId, openId);
							}
						}
					});
				} catch (Exception ex) {
					// Network or parsing exceptions retry immediately on the same background
					// thread, without any delay.
					addOrderRetries++;
					if(addOrderRetries<5)
						addOrder(context, nick, orderId, openId);
				}
			}
		};
		new Thread(runnable).start();   
	}

	//发送跳转相关的参数
	public static void sendAppInfo(final Context context,final String taobaoId){
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					AppInfo appInfo = Utils.getAppInfo(context);
					// The "0" and "1" arguments are fixed for every order report; any failure is
					// discarded with no retry.
					RestClient.getInstance().getJjsService().sendAppInfo(Utils.getMemberId(context), taobaoId,"0","1",
							appInfo.Machine, appInfo.NetType, appInfo.Platform,
							appInfo.PlatformVersion, appInfo.AppVersion, appInfo.UUId,
							appInfo.Channel, appInfo.BssId);
				} catch (Exception ex) {}
			}
		};
		new Thread(runnable).start();   
	}

	//打开阿里购物车
	public static void showCart(final Activity activity){
		// Unlike showTaokeDetail, this has no null check or try block, so a missing CartService
		// throws to the caller.
		AlibabaSDK.getService(CartService.class).showCart(activity, new TradeProcessCallback() {
			@Override
			public void onFailure(int code, String msg) {
				if(code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
					Toast.makeText(activity, "确认交易订单失败", Toast.LENGTH_SHORT).show();
				}
			}
			@Override
			public void onPaySuccess(TradeResult tradeResult) {
				String orderIds = tradeResult.paySuccessOrders.toString();
				// Same bracket stripping as in showTaokeDetail, but the cart path reports only
				// through addOrder and never calls sendAppInfo.
				orderIds = orderIds.substring(1,orderIds.length()-1);
				String openId = AlibabaSDK.getService(LoginService.class).getSession().getUserId();
				String nick = AlibabaSDK.getService(LoginService.class).getSession().getUser().nick;
				addOrder(activity,nick,orderIds,openId);
			}
		});
	}

	//收藏精选单品
	public static void addFav(final Context context,final ImageView view,final JingxuanItem item,final Handler handler){
		final String memberId = Utils.getMemberId(context);
		// With no member id, only an empty runnable is posted and no favorite request is sent.
		if(Utils.isEmpty(memberId)){
			handler.post(new Runnable() {
				@Override
				public void run() {
				}
			});
		}
		else{
				Runnable runnable = new Runnable() {
					@Override
					public void run() {
						final Result result;
						try {
							result = RestClient.getInstance().getSysService().addFav(memberId, item.goodsid, "3",deviceId);
						} catch (Exception e) {
							e.printStackTrace();
							// On an exception the thread simply ends, so the star icon is left
							// unchanged and the user gets no message.
							return;
						}
						handler.post(new Runnable() {
							@Override
							public void run() {
								// Only code 1 counts as success here; any other code leaves the
								// view as it is.
								if(result.code==1){
									view.setImageResource(R.drawable.star_red);
								}
							}
						});              		
					}
				};
				new Thread(runnable).start();
		}
	}

	public static void addCare(final Context context,final TextView careView, final String goodsId,final String type, final String price,final Handler handler,final LoadingDialog dialog){
		String memberId = Utils.getMemberId(context);

		//未登录
		if(Utils.isEmpty(memberId)){
			// A guest's follows are kept in local storage, so a goods id already stored is
			// rejected before any request is made.
			boolean isExist = Utils.isExistLocalGoodsId(context, goodsId);
			if(isExist){
				Utils.showToastCenter(context, "您已关注过该商品！", R.drawable.fail_toast_icon);
				return;
			}else{
				dialog.setLoadText("正在关注...");
				dialog.show();
				Runnable runnable = new Runnable() {
					@Override
					public void run() {
						try{
							// The guest request sends null for the member id and price; the price
							// is kept only in the local record written on success.
							final Result result = RestClient.getInstance().getJjsService().favGoods(null, goodsId, type,null);
							handler.post(new Runnable() {
								@Override
								public void run() {
									if(result.code==1){
										// The local record is written only after the server
										// returns 1, so a failed request can be retried later.
										Utils.addLocalGoodsId(context, goodsId, price,type);
										Utils.showToastCenter(context, "关注成功！", R.drawable.success_toast_icon);
										careView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xqy_anniu_guanzhu2, 0, 0, 0);
									}else{
										Utils.showToastCenter(context, result.msg, R.drawable.fail_toast_icon);
									}
									// The isShowing check avoids dismissing a dialog that was
									// already closed, for example by the user.
									if(dialog.isShowing()){
										dialog.dismiss();
									}
								}
							});
						}catch(Exception ex){
							handler.post(new Runnable() {
								@Override
								public void run() {
									Utils.showToastCenter(context, "关注失败！", R.drawable.fail_toast_icon);
									if(dialog.isShowing()){
										dialog.dismiss();
									}
								}
							});
						}
					}
				};
				new Thread(runnable).start();
			}
		}
		//已登录
		else{
			dialog.setLoadText("正在关注...");
			dialog.show();
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					try{
						// The member id is read again inside the thread instead of using memberId,
						// so a logout in between sends the newer value.
						final Result result = RestClient.getInstance().getJjsService().favGoods(Utils.getMemberId(context), goodsId, type, price);
						handler.post(new Runnable() {
							
							@Override
							public void run() {
								if(result.code==1){
									Utils.showToastCenter(context, "关注成功!", R.drawable.success_toast_icon);
									careView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.xqy_anniu_guanzhu2, 0, 0, 0);
								}else{
									Utils.showToastCenter(context, result.msg, R.drawable.fail_toast_icon);
								}
								if(dialog.isShowing()){
									dialog.dismiss();
								}
							}
						});
					}catch(Exception ex){
						handler.post(new Runnable() {
							@Override
							public void run() {
								Utils.showToastCenter(context, "关注失败！", R.drawable.fail_toast_icon);
								if(dialog.isShowing()){
									dialog.dismiss();
								}
							}
						});
					}
				}
			};
			new Thread(runnable).start();
		}
	}

	//调调关注
	public static void qiandiaoCare(final Context context,final TextView careView, final String qiandiaoId,final Handler handler,final LoadingDialog dialog){
		String memberId = Utils.getMemberId(context);
		//未登录
		if(Utils.isEmpty(memberId)){
			boolean isExist = Utils.isExistLocalGoodsId(context, qiandiaoId);
			if(isExist){
				Utils.showToastCenter(context, "您已关注过该调调！", R.drawable.fail_toast_icon);
				return;
			}else{
				// Guest follows of this kind never reach the server; they are stored locally with
				// an empty price and type "10", which share storage with goods follows.
				Utils.addLocalGoodsId(context, qiandiaoId, "","10");
				careView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_care_icon_red, 0, 0, 0);
			}
		}else{//已经登录
			dialog.setLoadText("正在关注...");
			dialog.show();
			Runnable runnable = new Runnable() {	
				@Override
				public void run() {
					try{
						// Logged-in follows use favContent, while goods follows use favGoods.
						final Result result = RestClient.getInstance().getJjsService().favContent(Utils.getMemberId(context), qiandiaoId);
						handler.post(new Runnable() {
							
							@Override
							public void run() {
								if(result.code==1){
									Utils.showToastCenter(context, "关注成功！", R.drawable.success_toast_icon);
									careView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_care_icon_red, 0, 0, 0);
								}else{
									Utils.showToastCenter(context, result.msg, R.drawable.fail_toast_icon);
								}
								if(dialog.isShowing()){
									dialog.dismiss();
								}
							}
						});

					}catch(Exception e){
						handler.post(new Runnable() {

							@Override
							public void run() {
								Utils.showToastCenter(context, "关注异常！", R.drawable.fail_toast_icon);
								if(dialog.isShowing()){
									dialog.dismiss();
								}
							}
						});

					}					
				}
			};
			new Thread(runnable).start();
		}
	}
	
	//是否有网络
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no active network, which is reported as
		// not connected.
		if (networkInfo != null)
			return networkInfo.isConnectedOrConnecting();
		return false;
	}
}
