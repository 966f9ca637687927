/*
 * Pairs a list of ECOrderListData entries with an ECGoodsDetailStatus block.
 */
package com.lemon.jjs.model;

import java.util.List;

public class ECOrderListResult {

	public List<ECOrderListData> data;
	public ECGoodsDetailStatus status;

}
