/*
 * Holds order id, sn, subject, amount, desc, log_id and pay_code, all as strings.
 */
package com.lemon.jjs.model;

public class ECOrderPayData {

	public String order_id;
	public String order_sn;
	public String subject;
	public String order_amount;
	public String desc;
	public String log_id;
	public String pay_code;
}
