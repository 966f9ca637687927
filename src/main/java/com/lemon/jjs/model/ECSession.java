/*
 * Holds two strings, uid and sid, with no behavior.
 */
package com.lemon.jjs.model;

public class ECSession {

	public String uid;
	public String sid;
}
