/*
 * Response envelope: an int code, a message and a SeekHotDataResult.
 */
package com.lemon.jjs.model;

public class SeekHotData {
	public int code;
	public String msg;
	public SeekHotDataResult result;
}
