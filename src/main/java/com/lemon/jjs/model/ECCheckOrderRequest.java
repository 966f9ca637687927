/*
 * Carries only a SESSION object, with no other fields or behavior.
 */
package com.lemon.jjs.model;

public class ECCheckOrderRequest {

	public SESSION session;
}
