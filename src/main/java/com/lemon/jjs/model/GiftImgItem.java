/*
 * Holds an Id string and an ImgPath string.
 */
package com.lemon.jjs.model;

public class GiftImgItem {
    public String Id;
    public String ImgPath;
}
