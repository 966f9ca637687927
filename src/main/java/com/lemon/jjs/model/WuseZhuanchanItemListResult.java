/*
 * Response envelope with a status code, a message and a WuseZhuanchanItemData payload.
 */
package com.lemon.jjs.model;

public class WuseZhuanchanItemListResult {
	public int code;
	public String msg;
	public WuseZhuanchanItemData result;
}
