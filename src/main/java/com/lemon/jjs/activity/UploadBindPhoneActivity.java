/*
 * Screen that checks the phone number with an SMS code before opening BindNewPhoneActivity.
 * Tapping send starts a 30-second TimeCount and requests a code on a new thread. The result is
 * posted through handler back to the main thread, where it is stored in vcode. Tapping next
 * compares the typed code with vcode. While TimeCount runs, the send button is disabled and
 * timeView shows the seconds left.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.lemon.jjs.model.SmsResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

public class UploadBindPhoneActivity extends Activity {
	@InjectView(R.id.id_et_phone)
	EditText phoneView;
	@InjectView(R.id.id_et_code)
	EditText codeView;
	@InjectView(R.id.id_btn_send)
	Button sendView;
	@InjectView(R.id.id_tv_time)
	TextView timeView;
	/**
	 * Created along with the activity on the main thread, so runnables posted from the worker
	 * thread run where views may be touched.
	 */
	private Handler handler = new Handler();
	
	/**
	 * Holds the code from the last successful request; while it is empty, any nonempty input fails
	 * the comparison in clickNext.
	 */
	private String vcode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_uploadbind);

		ButterKnife.inject(this);
		// The timer must exist before sendClick calls time.start(). 30000 ms with 1000 ms ticks
		// gives one onTick per second over 30 seconds.
		time = new TimeCount(30000, 1000);
	}

	@OnClick(R.id.id_btn_send)
	public void sendClick(View v) {
		String mobile = phoneView.getText().toString();
		if (Utils.isEmpty(mobile)) {
			Utils.showToastCenter(this, "手机号不能为空", R.drawable.phone_toast_icon);
		} else {
			sendView.setText("验证码已发送");
			// The timer starts before the request is made, so the button stays locked even if the
			// request then fails.
			time.start();
			getVCode(mobile);
		}
	}

	@OnClick(R.id.id_btn_next)
	public void clickNext(View v) {
		if (Utils.isEmpty(codeView.getText().toString())) {
			Utils.showToastCenter(this, "短信验证码不能为空", R.drawable.fail_toast_icon);
		} else if (!vcode.equals(codeView.getText().toString())) {
			Utils.showToastCenter(this, "短信验证码错误", R.drawable.fail_toast_icon);
		} else {
			startActivity(new Intent(this, BindNewPhoneActivity.class));
			finish();
		}
	}

	private void getVCode(final String phone) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					final SmsResult result = RestClient.getInstance()
							.getJjsService().sendSms(phone, Constants.TYPE_UPDATE_BIND);

					// The result is handled inside the posted runnable, so vcode is only written
					// on the main thread, where clickNext reads it.
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (result.code == 1) {
								vcode = result.data.code;
							} else {
								Utils.showToastCenter(
										UploadBindPhoneActivity.this,
										result.msg, R.drawable.fail_toast_icon);
							}
						}
					});
				} catch (Exception e) {
					// Any exception from the request ends in a generic failure toast, and vcode
					// keeps its previous value.
					handler.post(new Runnable() {
						@Override
						public void run() {
							Utils.showToastCenter(UploadBindPhoneActivity.this,
									"短信发送失败", R.drawable.fail_toast_icon);
						}
					});
				}

			}
		};
		new Thread(runnable).start();
	}

	@OnClick(R.id.id_back_icon)
	public void backClick(View v) {
		finish();
	}

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			sendView.setText("重发验证码");
			sendView.setEnabled(true);
			timeView.setText("(0S)");
		}

		@Override
		public void onTick(long millisUntilFinished) {
			sendView.setEnabled(false);
			// Integer division truncates, so 29400 ms remaining shows as (29S).
			timeView.setText("(" + millisUntilFinished / 1000 + "S)");
		}
	}

	private TimeCount time;

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		Lotuseed.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		Lotuseed.onResume(this);
	}

	@Override
	/**
	 * 
	 * 点击屏幕，对弹出的软键盘进行隐藏。
	 * 
	 */
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = getCurrentFocus();
		if (focus == null) {
			return super.onTouchEvent(event);
		}
		// When a view has focus, the keyboard is hidden and the hide result is returned as the
		// handled flag, without passing the event to super.
		return imm.hideSoftInputFromWindow(focus.getWindowToken(),
				0);
	}
}
