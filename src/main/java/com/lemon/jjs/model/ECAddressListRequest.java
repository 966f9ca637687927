/*
 * Carries a single ECSession and nothing else; it has no behavior.
 */
package com.lemon.jjs.model;

public class ECAddressListRequest {

	public ECSession session;
}
