/*
 * Holds one image path.
 */
package com.lemon.jjs.model;

public class StartImgItem {

	public String ImgPath;
}
