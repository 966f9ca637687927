package com.taobao.tae.sdk.constant;

/**
 * Stand-in for the Taobao TAE SDK's result codes (not served by any registry): the one code the
 * code names.
 */
public class ResultCode {
	public static final ResultCode QUERY_ORDER_RESULT_EXCEPTION = new ResultCode(2,
			"query order result exception");

	public final int code;
	public final String message;

	private ResultCode(int code, String message) {
		this.code = code;
		this.message = message;
	}
}
