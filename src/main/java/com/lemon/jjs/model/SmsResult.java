/*
 * Extends Result with an Sms payload. toString prints the payload first, then Result's own text.
 */
package com.lemon.jjs.model;

public class SmsResult extends Result {
	public Sms data;
	
	@Override
	public String toString() {
		return "SmsResult{" +
				"data=" + data +
				"} " + super.toString();
	}
}
