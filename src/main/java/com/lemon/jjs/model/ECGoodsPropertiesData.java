/*
 * A single name and value pair of strings, with no behavior.
 */
package com.lemon.jjs.model;

public class ECGoodsPropertiesData {

	public String name;
	public  String value;
}
