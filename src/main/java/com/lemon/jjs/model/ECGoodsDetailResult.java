/*
 * Wraps an ECGoodsDetaiData payload with its ECGoodsDetailStatus block.
 */
package com.lemon.jjs.model;

public class ECGoodsDetailResult {


	public ECGoodsDetailStatus status;
	public ECGoodsDetaiData data;

	
	
	
}
