/*
 * One payment option with id, code, name, fee and is_cod, all as strings.
 */
package com.lemon.jjs.model;

public class ECPaymentItem {

	public String pay_id;
	public String pay_code;
	public String pay_name;
	public String pay_fee;
	public String format_pay_fee;
	public String is_cod;
}
