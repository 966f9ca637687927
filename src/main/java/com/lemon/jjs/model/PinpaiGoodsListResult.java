/*
 * Response envelope whose code is a String, unlike the int codes elsewhere, wrapping a goods list.
 */
package com.lemon.jjs.model;

import java.util.List;

public class PinpaiGoodsListResult {
	public String Code;
	public String Message;
	public List<GoodsItem> Result;
}
