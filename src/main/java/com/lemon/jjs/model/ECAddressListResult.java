/*
 * Pairs a list of ECAddressListItem entries with an ECGoodsDetailStatus block.
 */
package com.lemon.jjs.model;

import java.util.List;

public class ECAddressListResult {
		public List<ECAddressListItem> data;
		public ECGoodsDetailStatus status;
		}
