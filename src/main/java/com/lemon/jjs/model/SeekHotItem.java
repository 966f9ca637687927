/*
 * Entry with an id, name, photo, list order and type, all strings.
 */
package com.lemon.jjs.model;

public class SeekHotItem {
	public String Id;
	public String Name;
	public String Photo;
	public String ListOrder;
	public String Type;
}
