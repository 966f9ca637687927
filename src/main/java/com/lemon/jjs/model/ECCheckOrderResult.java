/*
 * Wraps an ECCheckOrderData payload with its ECGoodsDetailStatus block.
 */
package com.lemon.jjs.model;

public class ECCheckOrderResult {

	public ECCheckOrderData data;
	public ECGoodsDetailStatus status;
}
