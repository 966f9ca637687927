/*
 * Holds a type string, a PAGINATION object and a SESSION.
 */
package com.lemon.jjs.model;

public class ECOrderListRequest {

	public String type;
	public PAGINATION pagination;
	public SESSION session;


}
