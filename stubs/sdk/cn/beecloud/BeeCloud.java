package cn.beecloud;

import android.content.Context;

/**
 * Stand-in for the BeeCloud payment SDK's setup (not served by any registry); the stand-in needs
 * no keys.
 */
public class BeeCloud {

	public static void setAppIdAndSecret(Context context, String appId, String appSecret) {
	}
}
