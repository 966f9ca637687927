/*
 * Pairs a list of WuseItem with one WuseBannerInfo record.
 */
package com.lemon.jjs.model;

import java.util.List;

public class WuseZhuanchanItemData {
	public List<WuseItem> List;
	public WuseBannerInfo Info;
}
