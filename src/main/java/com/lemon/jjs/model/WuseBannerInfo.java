/*
 * Banner record with an id, a name, two image paths and a time string.
 */
package com.lemon.jjs.model;

public class WuseBannerInfo {

	public String BannerId;
	public String Name;
	public String ImgPath;
	public String ShareImgPath;
	public String Time;

}
