/*
 * Lets a user set a new password for the phone number passed in the "mobile" extra. clickNext
 * validates both entries, then a worker thread sends the number and the MD5 of the password to
 * updatePwd. The result is posted to the main thread, which dismisses the loading dialog and then
 * either toasts success and finishes or toasts the server's msg. Exceptions from the call, or from
 * showing the dialog and starting the thread, end in the same dismiss-and-toast path.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.model.Result;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

public class ResetPswActivity extends Activity {
	public static final String TAG = ResetPswActivity.class.getSimpleName();
	
	@InjectView(R.id.id_et_psw) EditText pswView;
	@InjectView(R.id.id_et_repsw) EditText repswView;
	
	private LoadingDialog dialog;
	private String mobile;

	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resetpsw);
		ButterKnife.inject(this);
		
		// getStringExtra gives null when the caller set no "mobile" extra, and the value is passed
		// to updatePwd as it is.
		mobile = this.getIntent().getStringExtra("mobile");
		
		dialog = new LoadingDialog(this);
		dialog.setLoadText("\u8bf7\u7a0d\u540e...");
	}

	@OnClick(R.id.id_back_icon)
	public void clickBack(View v){
		this.finish();
	}

	@OnClick(R.id.id_btn_ok)
	public void clickNext(View v){
		// Declared final so the worker Runnable can capture it.
		final String password = pswView.getText().toString();
		String passwordAgain = repswView.getText().toString();
		
		// Checks run in this order: password empty, both pass Utils.isNumberOrChar, repeat empty,
		// then equality. The first one that fails shows its toast and returns.
		if(Utils.isEmpty(password)){
			Utils.showToastCenter(this, "\u767b\u5f55\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a", R.drawable.psw_toast_icon);
			return;
		}
		
		if((Utils.isNumberOrChar(password)) && (Utils.isNumberOrChar(passwordAgain))){
		}else{
			Utils.showToastCenter(this, "\u5bc6\u7801\u8bbe\u7f6e\u4e0d\u5408\u8981\u6c42", R.drawable.psw_toast_icon);
			return;
		}
		
		if(Utils.isEmpty(passwordAgain)){
			Utils.showToastCenter(this, "\u8bf7\u91cd\u590d\u8f93\u5165\u767b\u5f55\u5bc6\u7801", R.drawable.psw_toast_icon);
			return;
		}else if(!passwordAgain.equals(password)){
			Utils.showToastCenter(this, "\u4e24\u6b21\u8f93\u5165\u5bc6\u7801\u4e0d\u4e00\u81f4", R.drawable.psw_toast_icon);
			return;
		}
		
		try {
			dialog.show();
			Runnable task = new Runnable() {
				@Override
				public void run() {
					try {
						// The password goes out as the Utils.md5 digest of the typed text.
						final Result result = RestClient.getInstance().getJjsService().updatePwd(mobile, Utils.md5(password));
						
						handler.post(new Runnable() {
							
							@Override
							public void run() {
								// The dialog is dismissed on the main thread before the outcome
								// toast, for success and failure alike.
								if(dialog.isShowing()){
									dialog.dismiss();
								}
								
								if(result.code == 1){
									Utils.showToastCenter(ResetPswActivity.this, "\u5bc6\u7801\u4fee\u6539\u6210\u529f", R.drawable.psw_toast_icon);
									finish();
								}else{
									// The server's msg is appended so the user sees the reason for
									// the rejection.
									Utils.showToastCenter(ResetPswActivity.this, "\u5bc6\u7801\u4fee\u6539\u5931\u8d25:"+result.msg, R.drawable.psw_toast_icon);
								}
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
						handler.post(new Runnable() {

							@Override
							public void run() {
								if(dialog.isShowing()){
									dialog.dismiss();
								}
								Utils.showToastCenter(ResetPswActivity.this, "\u5bc6\u7801\u4fee\u6539\u5931\u8d25", R.drawable.psw_toast_icon);
							}
						});
					}
				}
			};
			
			new Thread(task).start();
		} catch (Exception e) {
			e.printStackTrace();
			handler.post(new Runnable() {

				@Override
				public void run() {
					if(dialog.isShowing()){
						dialog.dismiss();
					}
					Utils.showToastCenter(ResetPswActivity.this, "\u5bc6\u7801\u4fee\u6539\u5931\u8d25", R.drawable.psw_toast_icon);		
				}
			});
		}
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

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = getCurrentFocus();
		// A touch with no focused view returns false without calling super.
		return focus != null && imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
	}
}
