/*
 * One order entry combining its ECOrderGoodsListItem list, an ECOrderInfo, ids, time and formatted
 * fee strings.
 */
package com.lemon.jjs.model;

import java.util.List;

public class ECOrderListData {

	public List<ECOrderGoodsListItem> goods_list;
	public ECOrderInfo order_info;
	public String order_id;
	public String order_sn;
	public String order_time;
	public String Type;
	public String formated_bonus;
	public String formated_integral_money;
	public String formated_shipping_fee;
	public String total_fee;
}
