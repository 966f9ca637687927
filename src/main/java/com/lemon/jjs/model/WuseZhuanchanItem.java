/*
 * Plain holder of seven string fields, including two image paths.
 */
package com.lemon.jjs.model;

public class WuseZhuanchanItem {
	public String Id;
	public String Name;
	public String ImgPath;
	public String SCount;
	public String ACount;
	public String Time;
	public String ShareImgPath;

}
