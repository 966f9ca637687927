/*
 * Carries an int order_id together with an ECSession.
 */
package com.lemon.jjs.model;

public class ECOrderCancelRequest {

	public int order_id;
	public ECSession session;
	
	
}
