/*
 * Pairs a list of plain strings with an ECGoodsDetailStatus block.
 */
package com.lemon.jjs.model;

import java.util.List;

public class ECWhyResult {

	public List<String> data;
	public ECGoodsDetailStatus status;
}
