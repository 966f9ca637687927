/*
 * Holds an int order_id, a postscript string and an ECSession.
 */
package com.lemon.jjs.model;

public class ECOrderRefundRequest {

	public int order_id;
	public String postscript;
	public ECSession session;
}
