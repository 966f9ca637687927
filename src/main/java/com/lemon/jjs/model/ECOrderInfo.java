/*
 * Order summary whose fields are all strings except refund, which is an int.
 */
package com.lemon.jjs.model;

public class ECOrderInfo {

	public String order_sn;
	public String order_id;
	public String log_id;
	public String subject;
	public String order_amount;
	public String desc;
	public String shipingname;
	public String invoice_no;
	public int refund;
	public String pay_code;
}
