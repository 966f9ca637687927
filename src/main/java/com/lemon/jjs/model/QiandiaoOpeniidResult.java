/*
 * Response envelope: an int code, a message and the OpenId payload.
 */
package com.lemon.jjs.model;

public class QiandiaoOpeniidResult {
	public int code;
	public String msg;
	public QiandiaoOpeniidItem result;
}
