/*
 * Wraps an ECRegionData payload with its ECGoodsDetailStatus block.
 */
package com.lemon.jjs.model;

public class ECRegionResult {

	public ECGoodsDetailStatus status;
	public ECRegionData data;


}
