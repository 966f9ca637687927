/*
 * Holds goods entries plus three image slots, each given as path, width and height strings. Unlike
 * the int-coded result classes, Code here is a string.
 */
package com.lemon.jjs.model;

import java.util.List;

public class HomeGoodsListResult {
    public String Code;
    public String Message;
    public List<GoodsItem> Result;
    public String Img1Width;
    public String Img1Height;
    public String Img1Path;
    public String Img2Width;
    public String Img2Height;
    public String Img2Path;
    public String Img3Width;
    public String Img3Height;
    public String Img3Path;
    public String TempDes;
}
