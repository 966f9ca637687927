/*
 * Binds a phone number to a member account after an SMS code check. Tapping send starts a
 * 30-second countdown and requests a code on a worker thread, and the reply stores the expected
 * code and the number it was sent to. Tapping next compares the typed code and the current number
 * with those stored values, then runs updateBind on another thread. Every reply is posted back
 * through the shared handler. The flag extra picks the mode: with flag 0 the intent's login item
 * supplies the member id, and success saves the session and member data and uploads locally kept
 * goods; otherwise the stored member id is used and the page just closes.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.lemon.jjs.R;
import com.lemon.jjs.model.AppInfo;
import com.lemon.jjs.model.AuthLoginItem;
import com.lemon.jjs.model.Constants;
import com.lemon.jjs.model.Result;
import com.lemon.jjs.model.SmsResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

public class BindPhoneActivity extends Activity {

	@InjectView(R.id.id_et_phone) EditText phoneView;
	@InjectView(R.id.id_et_code) EditText codeView;
	@InjectView(R.id.id_btn_send) Button sendView;
	@InjectView(R.id.id_tv_time) TextView timeView;
	/**
	 * One countdown shared by every send tap, built in onCreate with 30000 ms in total and a tick
	 * each 1000 ms.
	 */
	private TimeCount time;
	/**
	 * Created on the main thread, so the runnables posted to it run where views, toasts and the
	 * dialog may be touched.
	 */
	private Handler handler = new Handler();
	/**
	 * Both stay empty until an SMS reply with code 1 arrives; clickNext needs both to match, so
	 * editing the number after sending is rejected.
	 */
	private String vcode = "";
	private String vphone = "";
	private AuthLoginItem item;
	private LoadingDialog dialog;
	private String sessionId, userId, goodsIdList, goodsTypeList, goodsPriceList;
	private int flag = 0; // flag == 0：返回时跳转首页，flag != 0：返回时直接关闭当前页面

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind);
		ButterKnife.inject(this);
		dialog = new LoadingDialog(this);
		dialog.setLoadText("请稍等...");
		sessionId = getIntent().getStringExtra("sessionId");
		userId = getIntent().getStringExtra("userId");
		// A missing extra yields 0, the login mode.
		flag = getIntent().getIntExtra("flag", 0);
		if ( flag == 0 ) {
			// Read only in flag 0 mode and otherwise left null; later code reads item only under
			// the same flag == 0 test.
			item = (AuthLoginItem) getIntent().getParcelableExtra("obj");
		}
		time = new TimeCount(30000, 1000);
	}
	
	@OnClick(R.id.id_btn_send)
	public void sendClick(View v) {
		String mobile = phoneView.getText().toString();
		if ( Utils.isEmpty(mobile) ) {
			Utils.showToastCenter(this, "请输入手机号", R.drawable.phone_toast_icon);
		} else {
			sendView.setText("验证码已发送");
			// The countdown starts before the request returns, and its first tick disables the
			// button.
			time.start();
			getVCode(mobile);
		}
	}
	
	@OnClick(R.id.id_btn_next)
	public void clickNext(View v) {
		if ( Utils.isEmpty(codeView.getText().toString()) ) {
			Utils.showToastCenter(this, "请输入短信验证码", R.drawable.fail_toast_icon);
		} else if ( vcode.equals(codeView.getText().toString()) && vphone.equals(phoneView.getText().toString()) ) {
			updateBind(vphone);
		} else {
			Utils.showToastCenter(this, "短信验证码错误", R.drawable.fail_toast_icon);
		}
	}
	
	private void getVCode(final String phone) {
		Runnable task = new Runnable() {
			public void run() {
				try {
					// A blocking network call, which is why it runs off the main thread.
					final SmsResult result = RestClient.getInstance().getJjsService().sendSms(phone, Constants.TYPE_UPDATE_BIND);
					handler.post(new Runnable() {
						public void run() {
							// Only code 1 counts as success; any other code shows the server's
							// message.
							if ( result.code == 1 ) {
								vcode = result.data.code;
								vphone = phone;
							} else {
								Utils.showToastCenter(BindPhoneActivity.this, result.msg, R.drawable.fail_toast_icon);
							}
						}
					});
				} catch (Exception e) {
					// Any exception, network or otherwise, ends in the generic failure toast.
					handler.post(new Runnable() {
						public void run() {
							Utils.showToastCenter(BindPhoneActivity.this, "短信发送失败", R.drawable.fail_toast_icon);
						}
					});
				}
			}
		};
		new Thread(task).start();
	}
	
	public void sendAppInfo(final String memberIdValue) {
		Runnable task = new Runnable() {
			public void run() {
				try {
					final AppInfo info = Utils.getAppInfo(BindPhoneActivity.this);
					// Fire and forget: exceptions are swallowed so a failed report never affects
					// the binding flow.
					RestClient.getInstance().getJjsService().sendAppInfo(memberIdValue, "", "", "4", info.Machine, info.NetType, info.Platform,
							  info.PlatformVersion, info.AppVersion, info.UUId, info.Channel, info.BssId);
				} catch (Exception e) {
				}
			}
		};
		new Thread(task).start();
	}
	
	private void updateBind(final String mobile) {
		dialog.show();
		Runnable task = new Runnable() {
			public void run() {
				try {
					String memberId = "";
					// The member id comes from the login item in flag 0 mode and from stored data
					// otherwise.
					if ( flag == 0 ) {
						memberId = item.MemberId;
					} else {
						memberId = Utils.getMemberId(BindPhoneActivity.this);
					}
					final Result result = RestClient.getInstance().getJjsService().updateBind(memberId, mobile);
					handler.post(new Runnable() {
						public void run() {
							// Dismisses only if the dialog is still showing.
							if ( dialog.isShowing() ) {
								dialog.dismiss();
							}
							if ( result.code == 1 ) {
								sendAppInfo(flag == 0 ? item.MemberId : Utils.getMemberId(BindPhoneActivity.this));
								if ( flag == 0 ) {
									PushManager.getInstance().bindAlias(BindPhoneActivity.this, item.MemberId);
									Utils.saveSessionId(BindPhoneActivity.this, sessionId);
									Utils.saveUserId(BindPhoneActivity.this, userId);
									Utils.saveMemberUnionid(BindPhoneActivity.this, item.UnionId);
									Utils.saveMemberFrom(BindPhoneActivity.this, item.From);
									Utils.saveMemberId(BindPhoneActivity.this, item.MemberId);
									Utils.saveMemberMobile(BindPhoneActivity.this, mobile);
									// Favourite goods kept locally are uploaded only when such a
									// list exists.
									if ( Utils.getLocalGoodsList(BindPhoneActivity.this) != null ) {
										// The strip below drops the first and last characters and
										// every space, so a value such as "[1, 2, 3]" becomes
										// "1,2,3".
										goodsIdList = Utils.getLocalGoodsKeyList(BindPhoneActivity.this, "goodsId").toString();
										goodsTypeList = Utils.getLocalGoodsKeyList(BindPhoneActivity.this, "type").toString();
										goodsPriceList = Utils.getLocalGoodsKeyList(BindPhoneActivity.this, "price").toString();
										// The local list is cleared on the main thread before the
										// upload thread runs.
										Utils.removeLocalGoodsList(BindPhoneActivity.this);
										Runnable task = new Runnable() {
											public void run() {
												try {
													// Reads back the member id that was saved just
													// above.
													String memberId = Utils.getMemberId(BindPhoneActivity.this);
													String idList = goodsIdList.substring(1,goodsIdList.length()-1).replace(" ", "");
													String priceList = goodsPriceList.substring(1,goodsPriceList.length()-1).replace(" ", "");
													String typeList = goodsTypeList.substring(1,goodsTypeList.length()-1).replace(" ", "");
													RestClient.getInstance().getJjsService().addFavGoodsList(memberId, idList, typeList, priceList);
												} catch (Exception e) {
												}
											}
										};
										new Thread(task).start();
									}
									Utils.showToastCenter(BindPhoneActivity.this, "绑定成功", R.drawable.success_toast_icon);
									// Result code 200 tells the caller the binding succeeded.
									setResult(200);
									finish();
								} else {
									Utils.showToastCenter(BindPhoneActivity.this, "绑定成功", R.drawable.success_toast_icon);
									finish();
								}
							} else {
								Utils.showToastCenter(BindPhoneActivity.this, result.msg, R.drawable.fail_toast_icon);
							}
						}
					});
				} catch (Exception e) {
					handler.post(new Runnable() {
						public void run() {
							if ( dialog.isShowing() ) {
								dialog.dismiss();
							}
							Utils.showToastCenter(BindPhoneActivity.this, "绑定失败", R.drawable.fail_toast_icon);
						}
					});
				}
			}
		};
		new Thread(task).start();
	}
	
	@OnClick(R.id.id_back_icon)
	public void backClick(View v) {
		// In flag 0 mode, back leads to the main screen instead of returning to the caller.
		if ( flag == 0 ) {
			Utils.directMain(BindPhoneActivity.this);
		} else {
			finish();
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = getCurrentFocus();
		// Touching outside a field hides the keyboard; returns true only when a view had focus and
		// the keyboard was hidden.
		return focus != null && imm.hideSoftInputFromWindow(focus
				.getWindowToken(), 0);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	if ( flag == 0 ) {
        		Utils.directMain(BindPhoneActivity.this);
        		// Returning true consumes the key, so the default back handling does not run as
        		// well.
        		return true;
        	} else {
        		finish();
        	}
        }  
        return super.onKeyDown(keyCode, event);  
    }
	
	@Override
	protected void onDestroy() {
		// A reply that comes later finds the loading dialog closed with its window.
		dialog.dismiss();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Analytics pauses here pair with the resumes in onResume.
		MobclickAgent.onPause(this);
		Lotuseed.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		Lotuseed.onResume(this);
	}
	
	/* 定义一个倒计时的内部类 */
	class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		public void onFinish() {// 计时完毕时触发
			sendView.setText("重发验证码");
			sendView.setEnabled(true);
			timeView.setText("(0S)");
			
		}

		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Disabled on each tick; onFinish enables it again.
			sendView.setEnabled(false);
			// Integer division truncates, so 29400 ms left shows "(29S)".
			timeView.setText("(" + millisUntilFinished / 1000 + "S)");
		}
	}

}
