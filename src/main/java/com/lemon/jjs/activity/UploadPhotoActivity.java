/*
 * Screen that checks for app updates on start and on demand, opens AppInfoActivity, clears cached
 * files and shows an exit dialog. checkVersion registers a listener with UmengUpdateAgent and
 * requests a check. The listener closes versionDialog if it is showing and reflects the result in
 * nameView and iconView. The dialogs are built once in onCreate and reused on each click.
 */
package com.lemon.jjs.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class UploadPhotoActivity extends Activity {
	@InjectView(R.id.id_tv_name)
	TextView nameView;	
	@InjectView(R.id.id_iv_icon)
	ImageView iconView;
	
	private Dialog mDialog;
	private LoadingDialog infoDialog;
	private LoadingDialog versionDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_uploadphoto);

		ButterKnife.inject(this);
		
		versionDialog = new LoadingDialog(this);
		versionDialog.setLoadText("版本检测中...");
		
		infoDialog = new LoadingDialog(this);
		
		mDialog = new Dialog(this, R.style.MyDialog);
		mDialog.setContentView(R.layout.info_pop);
		
		// The check on start runs without versionDialog shown, so the listener skips the dismiss
		// and no loading dialog appears.
		checkVersion();
	}

	@OnClick(R.id.id_back_icon)
	public void backClick(View v) {
		finish();
	}
	
	@OnClick(R.id.id_rl_about)
	public void aboutClick(View v) {
		startActivity(new Intent(this, AppInfoActivity.class));
	}
	
	@OnClick(R.id.id_rl_version)
	public void versionClick(View v) {
		// The dialog is shown before the check so the listener can dismiss it when the result
		// arrives.
		versionDialog.show();
		checkVersion();	
	}
	
	@OnClick(R.id.id_rl_clean)
	public void cleanClick(View v) {
		try {
			Utils.FormetFileSize(Utils.getFileSize(this));
			Utils.cleanFiles(this);
			Utils.showToastCenter(this, "清理完成，应用瘦身成功", R.drawable.clear_toast_icon);
		}catch(Exception e) {}		
	}
	
	@OnClick(R.id.id_rl_exit)
	public void exitClick(View v) {
		Utils.showInfoDialog(mDialog, this);
	}
		
	public void checkVersion() {
		// With auto popup off, the update dialog appears only when the listener calls
		// showUpdateDialog.
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {

			@Override
			public void onUpdateReturned(int updateStatus,
					UpdateResponse updateInfo) {
				if (versionDialog.isShowing()) {
					versionDialog.dismiss();
				}
				switch (updateStatus) {
				case 0: // has update
					nameView.setText("有新版本可用");
					iconView.setVisibility(View.VISIBLE);
					UmengUpdateAgent.showUpdateDialog(UploadPhotoActivity.this, updateInfo);
					break;
				case 1: // has no update
					// The toast appears only when the label already reads the up-to-date text,
					// that is on a repeat check. The first check on start just sets the label
					// without a toast.
					if("已是最新版本".equals(nameView.getText().toString())) {
						Utils.showToastCenter(UploadPhotoActivity.this, "当前已是最新版本", R.drawable.fail_toast_icon);
					}
					nameView.setText("已是最新版本");
					break;
				// Any other status leaves the label and icon as they were; only the dialog
				// dismissal above applies.
				default:
					break;
				}
			}
		});
		UmengUpdateAgent.update(this);
	}	
	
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
	
}
