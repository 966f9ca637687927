/*
 * Gift share record with a title, two image paths, sender, recipient and add time.
 */
package com.lemon.jjs.model;

public class ShareGiftItem {

	public String Title;
	public String SmallImgPath;
	public String BigImgPath;
	public String From;
	public String ShareTo;
	public String AddTime;
}
