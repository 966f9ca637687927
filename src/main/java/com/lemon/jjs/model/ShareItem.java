/*
 * Flat record of twenty-one string fields that covers several kinds of shared entry; unset fields
 * stay null. It declares "extends Object", which adds nothing beyond Java's default.
 */
package com.lemon.jjs.model;

public class ShareItem extends Object {
	public String id;
	public String OpenIid;
	public String Type;
	public String Photo;
	public String Name;
	public String Price;
	public String Quantity;
	public String GoodRate;
	public String Title;
	public String SubTitle;
	public String Content;
	public String BigImgPath;
	public String SmallImgPath;
	public String PlatformItemId;
	public String From;
	public String ShareTo;
	public String AddTime;
	public String FavId;
	public String GiftId;
	public String CutPrice;
	public String ImgPath;
}
