/*
 * Response envelope: an int code, a message and the search results.
 */
package com.lemon.jjs.model;

import java.util.List;

public class SearchGoodsListResult {

	public int code;
	public String msg;
	public List<SearchGoodsItem> result;
}
