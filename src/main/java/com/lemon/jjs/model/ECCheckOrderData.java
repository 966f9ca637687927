/*
 * Groups goods, payment and shipping lists with a single ECConsignee record.
 */
package com.lemon.jjs.model;

import java.util.List;

public class ECCheckOrderData {


	public List<ECGoodsItem> goods_list;
	public ECConsignee consignee;
	public List<ECPaymentItem> payment_list;
	public List<ECShippingItem> shipping_list;
}
