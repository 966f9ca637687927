/*
 * Takes a mobile number, checks that it is non-empty and exactly eleven digits, then asks the
 * server on a worker thread to send an SMS code of the password-update type. On success the number
 * and the code returned by the server are passed to SetVCodeActivity and this screen closes.
 * Otherwise the server message, or a generic failure toast after an exception, is shown. The
 * screen reuses the registration layout with its title replaced.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lemon.jjs.R;
import com.lemon.jjs.model.Constants;
import com.lemon.jjs.model.SmsResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Pattern;

/**
 * 忘记密码--输入手机号，获取验证码
 */
public class ForgetPswActivity extends Activity {
	public static final String TAG = ForgetPswActivity.class.getSimpleName();

	EditText mobileEdit;

	private LoadingDialog dialog;
	private String mobile;
	private String vcode;

	/**
	 * Created on the main thread; the worker posts every UI step through it.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The registration layout is reused; only the title text is changed below.
		setContentView(R.layout.activity_register);

		((TextView) findViewById(R.id.id_tv_title)).setText("找回密码");
		mobileEdit = (EditText) findViewById(R.id.id_register_getmsg);
		findViewById(R.id.id_back_icon).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.id_register_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickNext(v);
			}
		});

		dialog = new LoadingDialog(this);
		dialog.setLoadText("\u8bf7\u7a0d\u7b49...");
	}

	/**
	 * 下一步按钮
	 * @param v
	 */
	public void clickNext(View v){
		// The number is kept in a field so that the worker and the next screen both use the value
		// that was checked.
		mobile = mobileEdit.getText().toString();

		if(Utils.isEmpty(mobile)){
			Utils.showToastCenter(this, "\u8bf7\u8f93\u5165\u624b\u673a\u53f7", R.drawable.phone_toast_icon);
			return;
		}

		// Exactly eleven digits and nothing else: "12345678901" passes, while "1234567890" or any
		// value with a leading + or with spaces is rejected.
		String pattern = "^\\d{11}$";
		if(!Pattern.matches(pattern, mobile)){
			Utils.showToastCenter(this, "\u624b\u673a\u53f7\u5fc5\u987b\u4e3a11\u4f4d\u6570\u5b57", R.drawable.phone_toast_icon);
			return;
		}

		getVCode();
	}

	private void getVCode(){
		dialog.show();

		Runnable task = new Runnable() {
			@Override
			public void run() {
				try {
					// A blocking network call, so it runs on this worker thread and never on the
					// UI thread.
					final SmsResult result = RestClient.getInstance().getJjsService().sendSms(mobile, Constants.TYPE_UPDATE_PWD);

					handler.post(new Runnable() {

						@Override
						public void run() {

							// Code 1 is success. The code in result.data is forwarded to
							// SetVCodeActivity together with the number, and this activity
							// finishes so that back does not return to it.
							if(result.code == 1){
								vcode = result.data.code;
								Intent intent = new Intent(ForgetPswActivity.this, SetVCodeActivity.class);
								intent.putExtra("mobile", mobile);
								intent.putExtra("vcode", vcode);
								ForgetPswActivity.this.startActivity(intent);
								ForgetPswActivity.this.finish();

							}else{
								Utils.showToastCenter(ForgetPswActivity.this, result.msg, R.drawable.fail_toast_icon);
							}
						}
					});
				} catch (Exception e) {
					handler.post(new Runnable() {

						@Override
						public void run() {
							Utils.showToastCenter(ForgetPswActivity.this, "\u77ed\u4fe1\u53d1\u9001\u5931\u8d25", R.drawable.fail_toast_icon);
						}
					});
				}finally{
					if(dialog.isShowing()) dialog.dismiss();
				}
			}
		};

		new Thread(task).start();
	}

	/**
	 * Reports session start to the analytics libraries; onPause reports the end, and the two calls
	 * must stay paired.
	 */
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
}
