/*
 * A page string plus a list of SeekHotItem.
 */
package com.lemon.jjs.model;

import java.util.List;

public class SeekHotAllInfo {
	public String Page;
	public List<SeekHotItem> List;
}
