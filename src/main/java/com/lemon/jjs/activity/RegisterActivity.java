/*
 * Collects a mobile number on a registration screen, checks that it is eleven digits, then asks
 * the remote service on a worker thread to send a registration SMS. A reply with code 1 carries a
 * code, which is passed with the number to VCodeActivity before this screen finishes. Any other
 * reply, or a thrown error, shows a toast instead. Results reach the UI thread through the shared
 * handler, and both back paths go to the main screen rather than just finishing.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.model.Constants;
import com.lemon.jjs.model.SmsResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Pattern;

public class RegisterActivity extends Activity {
	public static final String TAG = RegisterActivity.class.getSimpleName();

	@InjectView(R.id.id_register_getmsg) EditText mobileEdit;

	private LoadingDialog dialog;
	private String mobile;
	private String vcode;

	/**
	 * Created on the UI thread while the activity is built, so runnables posted from the worker
	 * thread run on the main thread, where views and activities may be touched.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		ButterKnife.inject(this);
		
		dialog = new LoadingDialog(this);
		dialog.setLoadText("\u8bf7\u7a0d\u7b49...");
	}
	
	/**
	 * 返回按钮
	 * @param v
	 */
	@OnClick(R.id.id_back_icon)
	public void clickBack(View v){
		Utils.directMain(this);
	}
	
	/**
	 * 下一步按钮
	 * @param v
	 */
	@OnClick(R.id.id_register_submit)
	public void clickNext(View v){
		// Kept in a field because the worker thread and the posted success runnable both read it
		// later.
		mobile = mobileEdit.getText().toString();
		
		if(Utils.isEmpty(mobile)){
			Utils.showToastCenter(this, "\u8bf7\u8f93\u5165\u624b\u673a\u53f7", R.drawable.phone_toast_icon);
			return;
		}
		
		// Needs exactly eleven digits and nothing else, so "+86" prefixes, spaces or a
		// twelve-digit input stop here with a toast.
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
			@SuppressWarnings("finally")
			@Override
			public void run() {
				try {
					final SmsResult result = RestClient.getInstance().getJjsService().sendSms(mobile, Constants.TYPE_REGISTER);
					
					handler.post(new Runnable() {

						@Override
						public void run() {
							
							// Any code other than 1 falls into the same refusal branch, shown with
							// the fail icon.
							if(result.code == 1){
								vcode = result.data.code;
								Intent intent = new Intent(RegisterActivity.this, VCodeActivity.class);
								intent.putExtra("mobile", mobile);
								intent.putExtra("vcode", vcode);
								RegisterActivity.this.startActivity(intent);
								RegisterActivity.this.finish();
								
							}else{
								Utils.showToastCenter(RegisterActivity.this, "\u6b64\u624b\u673a\u53f7\u5df2\u6ce8\u518c", R.drawable.fail_toast_icon);
							}
						}
					});
				} catch (Exception e) {
					handler.post(new Runnable() {
						
						@Override
						public void run() {
							Utils.showToastCenter(RegisterActivity.this, "\u77ed\u4fe1\u53d1\u9001\u5931\u8d25", R.drawable.fail_toast_icon);
						}
					});
				}finally{
					// Runs on both the success and exception paths, so the loading dialog does not
					// stay open after the request ends.
					if(dialog.isShowing()) dialog.dismiss();
				}
			}
		};
		
		new Thread(task).start();
	}
	
    @Override
    protected void onResume() {
		// Any exception here is swallowed, including one from super.onResume, so an analytics
		// failure cannot stop the screen resuming.
		try {
			super.onResume();
			MobclickAgent.onResume(this);
			Lotuseed.onResume(this);
		} catch (Exception e) {
		}
    }
    
    @Override
    protected void onDestroy() {
        // A reply that comes later finds the loading dialog closed with its window.
        dialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
    	try {
    		super.onPause();
    		MobclickAgent.onPause(this);
    		Lotuseed.onPause(this);
		} catch (Exception e) {
		}
    }
    
    @Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = getCurrentFocus();
		// With no focused view there is no keyboard to hide, so default touch handling applies.
		if (focus == null) return super.onTouchEvent(event);
		// When a view has focus, the touch is reported as handled only if the keyboard was
		// actually hidden, and super is not called.
		return imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and routed to the main screen, the same as the back icon, instead of
		// the default finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Utils.directMain(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
