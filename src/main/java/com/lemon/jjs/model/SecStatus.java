/*
 * Pairs a status string with a platform item id.
 */
package com.lemon.jjs.model;

public class SecStatus {
	public String Status;
	public String PlatformItemId;
}
