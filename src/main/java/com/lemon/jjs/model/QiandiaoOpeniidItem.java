/*
 * Holds a single OpenId string.
 */
package com.lemon.jjs.model;

public class QiandiaoOpeniidItem {
	public String OpenId;
}
