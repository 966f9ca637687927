/*
 * Wraps an ECLoginData payload with its ECGoodsDetailStatus block.
 */
package com.lemon.jjs.model;

public class ECLoginResult {

	public ECGoodsDetailStatus status;
	public ECLoginData data;
}
