/*
 * Pairs an ECGoodsDetailStatus block with a plain string as data.
 */
package com.lemon.jjs.model;

public class ECGoodsDesResult {

	public ECGoodsDetailStatus status;
	public String data;
}
