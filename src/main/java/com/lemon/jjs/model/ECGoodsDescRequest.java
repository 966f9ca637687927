/*
 * Carries only an int goods_id, with no session attached.
 */
package com.lemon.jjs.model;

public class ECGoodsDescRequest {
	
	public int goods_id;
}
