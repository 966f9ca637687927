/*
 * Wraps an ECOrderPayData payload with its ECGoodsDetailStatus block.
 */
package com.lemon.jjs.model;

public class ECOrderPayResult {

	public ECGoodsDetailStatus status;
	public ECOrderPayData data;
}
