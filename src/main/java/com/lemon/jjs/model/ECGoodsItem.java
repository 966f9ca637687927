/*
 * One goods line whose ids, prices, subtotal and flags are all strings. goods_attr lists its
 * attributes as ECGoodsAttrItem name-value pairs.
 */
package com.lemon.jjs.model;

import java.util.List;

public class ECGoodsItem {
	
	public String goods_id;
	public String goods_sn;
	public String goods_name;
	public String market_price;
	public String subtotal;
	public String goods_number;
	public String goods_price;
	public String is_gift;
	public List<ECGoodsAttrItem> goods_attr;
	public String user_id;
	public String rec_id;
	public String parent_id;
	public String is_real;
	public String extension_code;
	public String is_shipping;
}
