/*
 * A page string plus a list of SeekHotItem, the same shape as SeekHotAllInfo.
 */
package com.lemon.jjs.model;

import java.util.List;

public class SeekHotUserInfo {
	public String Page;
	public List<SeekHotItem> List;
}
