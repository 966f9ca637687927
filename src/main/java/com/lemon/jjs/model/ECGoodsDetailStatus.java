/*
 * Status block shared by many results: an int succeed, an int error_code and error text.
 */
package com.lemon.jjs.model;

public class ECGoodsDetailStatus {

	public int succeed;
	public String error_desc;
	public int error_code;
}
