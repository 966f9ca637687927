/*
 * Section with a title, a head image, a banner and its MiaoshaItemContent entries.
 */
package com.lemon.jjs.model;

import java.util.List;

public class SecInfo {
	public String SecTitle;
	public String SecHeadImg;
	public String SecBanner;
	public List<MiaoshaItemContent> SecList;
}
