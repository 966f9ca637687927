/*
 * Holds an ADDRESS object, the address id string and a SESSION.
 */
package com.lemon.jjs.model;

public class ECAddressUpdateRequest {


	public ADDRESS address;
	public String address_id;
	public SESSION session;
}
