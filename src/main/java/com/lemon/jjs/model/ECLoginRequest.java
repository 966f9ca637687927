/*
 * Holds a name string and a password string, with no behavior.
 */
package com.lemon.jjs.model;

public class ECLoginRequest {

	public String name;
	public String password;
}
