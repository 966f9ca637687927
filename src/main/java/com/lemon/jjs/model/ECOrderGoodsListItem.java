/*
 * Goods line within an order, with its picture set held as ECGoodsPicData.
 */
package com.lemon.jjs.model;

public class ECOrderGoodsListItem {

	public String name;
	public String goods_id;
	public String goods_number;
	public String subtotal;
	public String formated_shop_price;
	public ECGoodsPicData img;
}
