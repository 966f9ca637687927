package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ShareSDK's account record (not served by any registry): the signed-in local
 * account of one platform, with values derived from the platform's name.
 */
public class PlatformDb {
	private final Map<String, String> values = new HashMap<String, String>();

	void signIn(String platform) {
		String id = platform.toLowerCase() + "_local_user";
		values.put("userId", id);
		values.put("openid", id);
		values.put("unionid", "union_" + id);
		values.put("nickname", platform + " user");
		values.put("icon", "http://avatar.example/" + platform + ".png");
	}

	void clear() {
		values.clear();
	}

	public String get(String key) {
		return values.get(key);
	}

	public String getUserId() {
		return values.get("userId");
	}

	public String getUserName() {
		return values.get("nickname");
	}

	public String getUserIcon() {
		return values.get("icon");
	}
}
