/*
 * Wraps an ECFlowDownData payload with its ECGoodsDetailStatus block.
 */
package com.lemon.jjs.model;

public class ECFlowDownResult {

	public ECFlowDownData data;
	public ECGoodsDetailStatus status;
}
