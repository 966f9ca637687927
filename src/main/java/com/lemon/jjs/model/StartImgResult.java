/*
 * Response envelope: an int code, a message and one StartImgItem.
 */
package com.lemon.jjs.model;

public class StartImgResult {
	public int code;
	public String msg;
	public StartImgItem result;
}
