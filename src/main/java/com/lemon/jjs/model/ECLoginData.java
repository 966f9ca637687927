/*
 * Carries only a SESSION object and nothing else.
 */
package com.lemon.jjs.model;

public class ECLoginData {

	public SESSION session;
}
