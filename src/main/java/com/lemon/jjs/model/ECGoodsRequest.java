/*
 * Carries an int goods_id together with an ECSession.
 */
package com.lemon.jjs.model;

public class ECGoodsRequest {

	public int goods_id;
	public ECSession session;
}
