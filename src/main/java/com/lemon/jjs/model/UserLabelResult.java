/*
 * Response envelope: an int code, a message and a UserLabelData.
 */
package com.lemon.jjs.model;

public class UserLabelResult {
	public int code;
	public String msg;
	public UserLabelData result;
}
