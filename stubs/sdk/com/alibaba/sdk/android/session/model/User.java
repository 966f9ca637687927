package com.alibaba.sdk.android.session.model;

/**
 * Stand-in for the Alibaba Baichuan SDK's user (not served by any registry): nick and avatar.
 */
public class User {
	public String nick;
	public String avatarUrl;

	User(String nick, String avatarUrl) {
		this.nick = nick;
		this.avatarUrl = avatarUrl;
	}
}
