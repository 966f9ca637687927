package com.alibaba.sdk.android.session.model;

/**
 * Stand-in for the Alibaba Baichuan SDK's session (not served by any registry): the signed-in
 * account's id and user.
 */
public class Session {
	private final String userId;
	private final User user;

	protected Session(String userId, String nick, String avatarUrl) {
		this.userId = userId;
		this.user = new User(nick, avatarUrl);
	}

	public String getUserId() {
		return userId;
	}

	public User getUser() {
		return user;
	}
}
