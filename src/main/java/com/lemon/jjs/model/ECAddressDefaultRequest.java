/*
 * Holds an address id string together with a SESSION object, with no behavior.
 */
package com.lemon.jjs.model;

public class ECAddressDefaultRequest {

	public String address_id;
	public SESSION session;
}
