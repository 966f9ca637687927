/*
 * One shipping option: fee, free_money, insurance and cash-on-delivery fields plus its code, all
 * as strings.
 */
package com.lemon.jjs.model;

public class ECShippingItem {

	public String shipping_id;
	public String shipping_name;
	public String shipping_fee;
	public String free_money;
	public String format_shipping_fee;
	public String support_cod;
	public String insure;
	public String insure_formated;
	public String shipping_code;
}
