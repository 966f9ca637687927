/*
 * Response envelope with a status code, a message and a list of WuseZhuanchanItem.
 */
package com.lemon.jjs.model;

import java.util.List;

public class WuseZhuanchanListResult {
	public int code;
	public String msg;
	public List<WuseZhuanchanItem> result;
}
