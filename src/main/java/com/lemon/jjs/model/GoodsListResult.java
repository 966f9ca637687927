/*
 * Response shape for a goods list; HomeModelTwoFragment treats Code "1" as success and reads
 * Result.
 */
package com.lemon.jjs.model;

import java.util.List;

public class GoodsListResult {
	public String Code;
	public String Message;
	public List<GoodsItem> Result;
}
