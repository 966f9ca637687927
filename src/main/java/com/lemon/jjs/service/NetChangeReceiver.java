/*
 * Builds an AppInfo snapshot of the device and its active network whenever this receiver fires,
 * then hands it to Utils.saveAppInfo. Network type and BSSID come from ConnectivityManager and
 * WifiManager, while model, OS release, package version name, device id and a fixed channel string
 * fill the rest.
 */
package com.lemon.jjs.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.lemon.jjs.model.AppInfo;
import com.lemon.jjs.utils.Utils;

/**
 * 网络改变监听，保存设备与网络信息
 */
public class NetChangeReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			AppInfo appInfo = new AppInfo();
			ConnectivityManager conManager = (ConnectivityManager) context
					.getSystemService(context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = conManager.getActiveNetworkInfo();

			// With no active network, both network fields become empty strings instead of being
			// left unset.
			if (networkInfo != null) {
				// Only Wi-Fi supplies a BSSID and mobile gets an empty one; any other type leaves
				// BssId as AppInfo set it.
				switch (networkInfo.getType()) {
				case ConnectivityManager.TYPE_MOBILE:
					appInfo.BssId = "";
					break;
				case ConnectivityManager.TYPE_WIFI:
					WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
					WifiInfo info = wifi.getConnectionInfo();
					appInfo.BssId = info.getBSSID();
					break;
				}

				appInfo.NetType = networkInfo.getTypeName();
			} else {
				appInfo.BssId = "";
				appInfo.NetType = "";
			}
			appInfo.Machine = Build.MODEL;
			appInfo.Platform = "Android";
			appInfo.PlatformVersion = Build.VERSION.RELEASE;
			appInfo.AppVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			appInfo.UUId = Utils.getDeviceId(context);
			appInfo.Channel = "wandoujia";
			Utils.saveAppInfo(context, appInfo);
		} catch (Exception e) {

		}
	}
}
