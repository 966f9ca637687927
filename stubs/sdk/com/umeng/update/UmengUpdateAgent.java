package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Umeng update SDK (not served by any registry). The latest published version is the
 * system property umeng.update.version (a versionCode; none by default), its note umeng.update.log.
 * The check answers the listener on the main thread: status 0 with an UpdateResponse naming that
 * version when it is newer than the app's versionCode, else 1 ("no update").
 */
public class UmengUpdateAgent {
	private static UmengUpdateListener listener;

	/**
	 * Ignored here, whereas Umeng's SDK uses it to decide whether its update dialog pops up by
	 * itself.
	 */
	public static void setUpdateAutoPopup(boolean autoPopup) {
	}

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	public static void update(Context context) {
		final UmengUpdateListener l = listener;
		if (l == null) {
			return;
		}
		final UpdateResponse response = new UpdateResponse();
		// Read from a system property, not fetched from Umeng's update server.
		response.version = System.getProperty("umeng.update.version");
		response.updateLog = System.getProperty("umeng.update.log", "");
		final boolean newer;
		try {
			newer = response.version != null && Integer.parseInt(response.version)
					> context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				l.onUpdateReturned(newer ? 0 : 1, newer ? response : null);
			}
		});
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
		new AlertDialog.Builder(context).setTitle("发现新版本")
				.setMessage("最新版本：" + response.version + "\n" + response.updateLog)
				.setNegativeButton("以后再说", null).show();
	}
}
