/*
 * Three string image variants: thumb, small and url.
 */
package com.lemon.jjs.model;

public class ECGoodsPicData {

	public String thumb;
	public String small;
	public String url;
}
