package com.taobao.tae.sdk.model;

/**
 * Stand-in for the Taobao TAE SDK's session (not served by any registry): the same signed-in
 * account as the Alibaba session (id, nick, avatar).
 */
public class Session extends com.alibaba.sdk.android.session.model.Session {

	public Session(String userId, String nick, String avatarUrl) {
		super(userId, nick, avatarUrl);
	}
}
