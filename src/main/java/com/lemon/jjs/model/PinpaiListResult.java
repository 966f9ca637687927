package com.lemon.jjs.model;

import java.util.List;

public class PinpaiListResult {

	public String msg;
	/**
	 * The code here is a string, while most other envelopes use an int.
	 */
	public String code;
	public List<PinpaiItem> result;
}
