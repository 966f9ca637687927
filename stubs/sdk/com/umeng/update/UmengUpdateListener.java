package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's listener (not served by any registry): status 0 is "update
 * available", 1 is "no update".
 */
public interface UmengUpdateListener {
	void onUpdateReturned(int status, UpdateResponse info);
}
