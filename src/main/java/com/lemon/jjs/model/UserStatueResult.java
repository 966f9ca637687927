/*
 * Response envelope: an int code, a message and a list of UserStatueItem.
 */
package com.lemon.jjs.model;

import java.util.List;

public class UserStatueResult {
	public int code;
	public String msg;
	public List<UserStatueItem> result;
}
