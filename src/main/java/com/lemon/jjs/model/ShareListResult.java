/*
 * Response envelope: an int code, a message and a list of ShareItem.
 */
package com.lemon.jjs.model;

import java.util.List;

public class ShareListResult {
	public int code;
	public String msg;
	public List<ShareItem> result;
}
