/*
 * Groups home image entries, tag labels, a string flag IsTag and the user-center info.
 */
package com.lemon.jjs.model;

import java.util.List;

public class HomeDataItem {
    public List<HomeImgItem> ImgList;
    public List<LabelItem> TagList;
    public String IsTag;
    public HomeUserCenterInfo UserCenterInfo;
}
