/*
 * Response envelope: an int code, a message and one UserInfoItem.
 */
package com.lemon.jjs.model;

public class UserInfoResult {

	public int code;
	public String msg;
	public UserInfoItem result;
}
