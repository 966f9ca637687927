/*
 * Response envelope: an int code, a message and a list of TempleImgItem.
 */
package com.lemon.jjs.model;

import java.util.List;

public class TempleImgListResult {
	public int code;
	public String msg;
	public List<TempleImgItem> result;
}
