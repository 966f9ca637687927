/*
 * Holds an ECOrderInfo together with the order id and order_sn strings.
 */
package com.lemon.jjs.model;

public class ECFlowDownData {

	public ECOrderInfo order_info;
	public String order_id;
	public String order_sn;
}
