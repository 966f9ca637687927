/*
 * Payload that groups a SeekHotUserInfo with a SeekHotAllInfo.
 */
package com.lemon.jjs.model;

public class SeekHotDataResult {
	public SeekHotUserInfo UserInfo;
	public SeekHotAllInfo AllInfo;
}
