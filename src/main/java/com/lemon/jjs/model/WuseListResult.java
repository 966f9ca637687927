/*
 * Response envelope holding a status code, a message and a list of WuseItem.
 */
package com.lemon.jjs.model;

import java.util.List;

public class WuseListResult {
	public int code;
	public String msg;
	public List<WuseItem> result;
}
