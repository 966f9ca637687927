package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's update description (not served by any registry): the newer
 * version published and its note, which the stand-in's update dialog shows.
 */
public class UpdateResponse {
	public String version;
	public String updateLog;
}
