/*
 * Image reference: url, width and height, with the sizes kept as strings.
 */
package com.lemon.jjs.model;

public class ECGoodsDetailImg {

	public String url;
	public String width;
	public String height;
}
