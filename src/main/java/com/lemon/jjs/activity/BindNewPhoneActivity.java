/*
 * Lets the current member bind a new phone number in two steps: request an SMS code, then submit
 * it. Tapping send starts a 30-second countdown that disables the button, and fetches the code on
 * a worker thread. The reply is posted back to the main thread, which stores the code and the
 * number it was sent to. Next compares the typed code and phone with those stored values before
 * calling the bind service on another worker thread. On success the screen closes.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.model.Constants;
import com.lemon.jjs.model.Result;
import com.lemon.jjs.model.SmsResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

public class BindNewPhoneActivity extends Activity {
	/**
	 * Created with the activity, so posted results run on the main thread. Only that thread
	 * touches the views, vcode and vphone.
	 */
	private Handler handler = new Handler();
	private LoadingDialog dialog;
	/**
	 * Empty until a successful SMS reply. Since an empty typed code is rejected first, next always
	 * fails before a reply arrives.
	 */
	private String vcode = "";
	private String vphone = "";

	private TimeCount time;

	// 手机号/验证码/发送/倒计时
	@InjectView(R.id.id_et_phone)
	EditText phoneView;

	@InjectView(R.id.id_et_code)
	EditText codeView;

	@InjectView(R.id.id_btn_send)
	Button sendView;

	@InjectView(R.id.id_tv_time)
	TextView timeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bindnew);
		ButterKnife.inject(this);

		dialog = new LoadingDialog(this);
		dialog.setLoadText("请稍等...");

		// 30000 ms total with a tick every 1000 ms, so the label counts down from about 30S.
		time = new TimeCount(30000, 1000);
	}

	@OnClick(R.id.id_btn_send)
	public void sendClick(View view) {
		String mobile = phoneView.getText().toString();

		if (Utils.isEmpty(mobile)) {
			Utils.showToastCenter(this, "手机号不能为空", R.drawable.phone_toast_icon);
		} else {
			sendView.setText("验证码已发送");
			// The countdown starts whatever the request's outcome, so resend stays disabled for
			// the full 30 seconds even when sending fails.
			time.start();
			getVCode(mobile);
		}
	}

	@OnClick(R.id.id_btn_next)
	public void clickNext(View view) {
		if (Utils.isEmpty(codeView.getText().toString())) {
			Utils.showToastCenter(this, "短信验证码不能为空",
					R.drawable.fail_toast_icon);
		} else if (!vcode.equals(codeView.getText().toString()) || !vphone.equals(phoneView.getText().toString())) {
			Utils.showToastCenter(this, "短信验证码错误", R.drawable.fail_toast_icon);
		} else {
			// vphone equals the typed number here, because the check above passed.
			updateBind(vphone);
		}
	}

	/**
	 * 获取短信验证码
	 */
	private void getVCode(final String phoneNumber) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					// Blocking network call, which is why it runs off the main thread.
					final SmsResult result = RestClient.getInstance()
							.getJjsService().sendSms(phoneNumber, Constants.TYPE_UPDATE_BIND);
					handler.post(new Runnable() {

						@Override
						public void run() {
							// Code 1 means success. Any other code shows the server's message and
							// leaves the stored code unchanged.
							if (result.code == 1) {
								vcode = result.data.code;
								vphone = phoneNumber;
							} else {
								Utils.showToastCenter(BindNewPhoneActivity.this,
										result.msg, R.drawable.fail_toast_icon);
							}
						}
					});
				} catch (Exception e) {
					// Any exception from the request or its parsing ends up here.
					handler.post(new Runnable() {

						@Override
						public void run() {
							Utils.showToastCenter(BindNewPhoneActivity.this,
									"短信发送失败", R.drawable.fail_toast_icon);
						}
					});
				}
			}
		};
		new Thread(runnable).start();
	}

	/**
	 * 绑定手机号
	 */
	private void updateBind(final String phoneNumber) {
		dialog.show();
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					final Result result = RestClient.getInstance()
							.getJjsService()
							.updateBind(Utils.getMemberId(BindNewPhoneActivity.this), phoneNumber);
					handler.post(new Runnable() {

						@Override
						public void run() {
							// Checked first because the dialog may already be dismissed, for
							// example after onDestroy.
							if (dialog.isShowing()) {
								dialog.dismiss();
							}
							if (result.code == 1) {
								Utils.showToastCenter(
										BindNewPhoneActivity.this,
										"绑定成功", R.drawable.success_toast_icon);
								// Closing the screen is the only exit after a successful bind.
								// Failures leave the user on the form to retry.
								finish();
							} else {
								Utils.showToastCenter(
										BindNewPhoneActivity.this, result.msg,
										R.drawable.fail_toast_icon);
							}
						}
					});
				} catch (Exception e) {
					handler.post(new Runnable() {

						@Override
						public void run() {
							if (dialog.isShowing()) {
								dialog.dismiss();
							}
							Utils.showToastCenter(BindNewPhoneActivity.this,
									"绑定失败", R.drawable.fail_toast_icon);
						}
					});
				}
			}
		};
		new Thread(runnable).start();
	}

	@OnClick(R.id.id_back_icon)
	public void backClick(View view) {
		finish();
	}

	@Override
	protected void onDestroy() {
		// A reply that comes later finds the loading dialog closed with its window.
		dialog.dismiss();
		super.onDestroy();
	}

	// 定义创建点击屏幕收键盘的方法
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 由于所有activity继承与Activity类，所以直接调用该方法InputMethodManager
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(this.INPUT_METHOD_SERVICE);
		View focus = this.getCurrentFocus();
		// With no focused view there is no keyboard to hide, so the touch is not consumed.
		if (focus == null) {
			return false;
		}
		// 调用隐藏软键盘的方法，获取Activity中的除了软键盘的布局的token的Id
		// 参数二：隐藏布局执行的方法（一般情况下参数二都是默认的为0）
		return imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
	}

	public void onPause() {
		super.onPause();
		// Paired with the calls in onResume so both analytics libraries see matching session
		// boundaries.
		MobclickAgent.onPause(this);
		Lotuseed.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		Lotuseed.onResume(this);
	}

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			sendView.setText("重发验证码");
			sendView.setEnabled(true);// 点击生效
			// Resets the label once the countdown ends, and re-enables the button for a resend.
			timeView.setText("(0S)");
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			sendView.setEnabled(false);// 点击不生效
			// Integer division truncates, so 29500 ms left shows as 29S.
			timeView.setText("(" + millisUntilFinished / 1000 + "S)");
		}
	}
}
