/*
 * Region node that links to its parent through parent_id; both ids are strings.
 */
package com.lemon.jjs.model;

public class REGIONS {
	public String id;
	public String parent_id;
	public String name;
}
