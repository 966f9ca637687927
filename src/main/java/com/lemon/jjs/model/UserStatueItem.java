/*
 * An id and name pair, both strings.
 */
package com.lemon.jjs.model;

public class UserStatueItem {

	public String Id;
	public String Name;
}
