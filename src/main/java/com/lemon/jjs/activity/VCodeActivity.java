/*
 * Takes a mobile number and an expected code from the launching intent and starts a 30-second
 * countdown at once. It compares the typed code with vcode before opening SetPswActivity with the
 * same mobile. Reget restarts the countdown and requests a new code on a worker thread; the result
 * is posted through handler to the main thread, where it replaces vcode. The back icon and the
 * hardware back key both go to Utils.directMain.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

/**
 * 验证码输入界面，校验通过后进入设置密码界面
 */
public class VCodeActivity extends Activity {
	public static final String TAG = VCodeActivity.class.getSimpleName();

	@InjectView(R.id.id_vcode_mobile)
	TextView mobileView;
	@InjectView(R.id.id_vcode_reget)
	TextView regetView;
	@InjectView(R.id.id_vcode_code)
	EditText codeView;
	
	private Handler handler = new Handler();
	/**
	 * Filled from the intent in onCreate, then reused for resend requests and passed on to
	 * SetPswActivity.
	 */
	String mobile = "";
	String vcode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vcode);

		ButterKnife.inject(this);
		
		mobile = getIntent().getStringExtra("mobile");
		// The starting value of vcode comes from the launcher; a successful reget overwrites it.
		vcode = getIntent().getStringExtra("vcode");
		// mobile_text is used as a format string, so the number fills its placeholder.
		mobileView.setText(String.format(getString(R.string.mobile_text), mobile));
		
		time = new TimeCount(30000, 1000);
		// The countdown starts right away, so the reget view stays disabled for the first 30
		// seconds after the screen opens.
		time.start();
	}

	
	@OnClick(R.id.id_back_icon)
	public void clickBack(View v) {
		Utils.directMain(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Utils.directMain(this);
			// Returning true consumes the back key, so the default back handling does not run
			// after directMain.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@OnClick(R.id.id_vcode_next)
	public void clickNext(View v) {
		// Empty and wrong input show the same toast, so the user cannot tell the two cases apart.
		if(Utils.isEmpty(codeView.getText().toString())) {
			Utils.showToastCenter(this, "验证码输入错误", R.drawable.fail_toast_icon);  
		} else if(!vcode.equals(codeView.getText().toString())) {
			Utils.showToastCenter(this, "验证码输入错误", R.drawable.fail_toast_icon);  			
		} else {
			Intent intent = new Intent(this,SetPswActivity.class);
			intent.putExtra("mobile",mobile);
			startActivity(intent);  
			finish();
		}
		
		
	}
	
	@OnClick(R.id.id_vcode_reget)
	public void clickGet(View v) {
		// The reget view is disabled while counting, so this runs only after onFinish has enabled
		// it again.
		time.start();
		getVCode();
	}
	
	
	private void getVCode(){
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					// Requests the register message type for the number received in onCreate.
					final SmsResult result = RestClient.getInstance().getJjsService().sendSms(mobile, Constants.TYPE_REGISTER);
							
					handler.post(new Runnable() {
						@Override
						public void run() {
							if(result.code == 1) {
								vcode = result.data.code;
							} else {
								Utils.showToastCenter(VCodeActivity.this, result.msg, R.drawable.fail_toast_icon);
							}
						}
					});
				} catch (Exception e) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							Utils.showToastCenter(VCodeActivity.this, "短信发送失败", R.drawable.fail_toast_icon);
						}
					});
				}

			}
		};
		new Thread(runnable).start();	
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		Lotuseed.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		Lotuseed.onPause(this);
	}
	
	
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		public void onFinish() {
			regetView.setText("重新获取");
			regetView.setEnabled(true);
		}

		public void onTick(long millisUntilFinished) {
			regetView.setEnabled(false);
			// Integer division truncates, so 12800 ms left shows as 12 followed by the seconds
			// suffix.
			regetView.setText(millisUntilFinished / 1000 + "秒");
		}
	}

	private TimeCount time;

	@Override
	/**
	 * 
	 * 点击屏幕，对弹出的软键盘进行隐藏。
	 * 
	 */
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = getCurrentFocus();
		// Returns false without calling super when nothing has focus; otherwise returns whether
		// the keyboard was hidden.
		return focus != null && imm.hideSoftInputFromWindow(focus.getWindowToken(),
				0);
	}

	
	
}
