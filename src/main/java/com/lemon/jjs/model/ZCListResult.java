/*
 * Response envelope with a status code, a message and a single ZCDataInfo payload.
 */
package com.lemon.jjs.model;

public class ZCListResult {
	public int code;
	public String msg;
	public ZCDataInfo result;
}
