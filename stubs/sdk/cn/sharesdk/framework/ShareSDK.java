package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;

/**
 * Stand-in for ShareSDK (not served by any registry): hands out one Platform per name; sign-in
 * and sharing complete locally (see Platform).
 */
public class ShareSDK {
	private static final Map<String, Platform> platforms = new HashMap<String, Platform>();

	public static void initSDK(Context context) {
	}

	public static synchronized Platform getPlatform(Context context, String name) {
		Platform platform = platforms.get(name);
		if (platform == null) {
			platform = new Platform(name);
			platforms.put(name, platform);
		}
		return platform;
	}
}
