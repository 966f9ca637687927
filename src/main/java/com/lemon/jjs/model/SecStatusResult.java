/*
 * Response envelope: an int code, a message and one SecStatus.
 */
package com.lemon.jjs.model;

public class SecStatusResult {
	public int code;
	public String msg;
	public SecStatus result;
}
