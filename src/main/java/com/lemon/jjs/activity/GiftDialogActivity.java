/*
 * Takes a redemption code for a gift whose id arrives in the launching Intent under "giftId".
 * okClick drops an empty code and otherwise calls getGift, which shows the loading dialog and
 * sends the member id, the code and the gift id to the service on a new thread, posting any
 * reaction back through handler to the main thread. The screen closes afterwards whether the
 * request returned or threw. Touches on the screen hide the soft keyboard when a view holds focus.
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
import android.widget.Toast;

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

public class GiftDialogActivity extends Activity {
	
	public static final String    TAG = GiftDialogActivity.class.getSimpleName();
	/**
	 * Created on the main thread, so the runnables posted from the request thread run there and
	 * may show toasts.
	 */
	private Handler handler = new Handler();
	@InjectView(R.id.id_et_code)
	EditText codeView;
	private LoadingDialog dialog;
	private String giftId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_giftdialog);
		ButterKnife.inject(this);
		// getStringExtra gives null when the launcher supplied no such extra; the value is passed
		// to the request as is.
		giftId = getIntent().getStringExtra("giftId");
		dialog = new LoadingDialog(this);
		dialog.setLoadText("请稍等...");
	}

	@OnClick(R.id.id_iv_cancel)
	public void cancelClick(View v) {
		finish();
	}
	@OnClick(R.id.id_iv_ok)
	public void okClick(View v){
		// When Utils.isEmpty reports the text empty, nothing is sent and no message is shown.
		if(Utils.isEmpty(codeView.getText().toString())){
			return;
		}
		getGift();
	}

	private void getGift(){
		dialog.show();
		Runnable runnable =new Runnable() {
			@Override
			public void run() {
				try {
					// The member id comes from Utils, the code is read from the field when the
					// request is made, and giftId comes from onCreate.
					final Result result = RestClient.getInstance().getJjsService().codeResult(Utils.getMemberId(GiftDialogActivity.this),codeView.getText().toString(),giftId);
					handler.post(new Runnable() {
						@Override
						public void run() {
							if(result.code == 1){
								
							}
						}
					});
				} catch (Exception e) {
					// Only a thrown exception shows the failure toast; a returned result with any
					// code shows nothing.
					handler.post(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(getApplicationContext(), "兑换失败，请稍后重试", Toast.LENGTH_SHORT).show();
						}
					});
				}finally {
					// Runs after either branch, so the screen closes on success and failure alike.
					if(dialog.isShowing()) dialog.dismiss();
					finish();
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

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);    
		View focus = getCurrentFocus();
		// nothing focused, so there is no keyboard to hide
		if (focus == null) return false;
		// Returns what hideSoftInputFromWindow reports, true when the keyboard was hidden, which
		// marks the touch as consumed.
		return imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
	};	
}
