package com.taobao.tae.sdk.model;

/**
 * Stand-in for the Taobao TAE SDK's affiliate parameters (not served by any registry).
 */
public class TaokeParams {
	public String pid;
}
