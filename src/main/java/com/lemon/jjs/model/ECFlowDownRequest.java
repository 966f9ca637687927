/*
 * Carries shipping, payment, bonus, integral and three invoice choices, all as strings, plus a
 * SESSION.
 */
package com.lemon.jjs.model;

public class ECFlowDownRequest {

	public String	shipping_id;

	public String	pay_id;

	public String	bonus;

	public String	integral;

	public String	inv_type;

	public String	inv_payee;

	public String	inv_content;

	public SESSION session;

}
