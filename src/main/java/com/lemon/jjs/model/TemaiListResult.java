/*
 * Response envelope: an int code, a message and a list of TemaiListItem.
 */
package com.lemon.jjs.model;

import java.util.List;

public class TemaiListResult {
	public int code;
	public String msg;
	public List<TemaiListItem> result;
}
