/*
 * Holds a page number and a per-page count as plain ints.
 */
package com.lemon.jjs.model;

public class PAGINATION {
	public int page;
	public int count;
}
