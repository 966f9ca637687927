/*
 * Response envelope: an int code, a message and the push payload.
 */
package com.lemon.jjs.model;

public class QiandiaoPushResult {
	public int code;
	public String msg;
	public QiandiaoPushData result;
}
