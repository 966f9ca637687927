package com.igexin.sdk;

import android.content.Context;

/**
 * Stand-in for the Getui push SDK (not served by any registry): nothing is pushed; it keeps the
 * alias it was given.
 */
public class PushManager {
	private static final PushManager instance = new PushManager();
	private String alias;

	public static PushManager getInstance() {
		return instance;
	}

	public void initialize(Context context) {
	}

	/**
	 * Always true here, and no push server learns the alias.
	 */
	public boolean bindAlias(Context context, String alias) {
		this.alias = alias;
		return true;
	}

	public String getAlias() {
		return alias;
	}
}
