/*
 * Response envelope: an int code, a message and a list of ShareGiftItem.
 */
package com.lemon.jjs.model;

import java.util.List;

public class ShareGiftListResult {
	public int code;
	public String msg;
	public List<ShareGiftItem> result;
}
