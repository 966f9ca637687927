/*
 * A single name and value pair of strings with no behavior.
 */
package com.lemon.jjs.model;

public class ECGoodsAttrItem {
	public String name;
	public String value;
}
