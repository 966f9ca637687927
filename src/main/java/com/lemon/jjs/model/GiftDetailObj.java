/*
 * Pairs a list of GiftImgItem entries with a single GiftInfoItem.
 */
package com.lemon.jjs.model;

import java.util.List;

public class GiftDetailObj {
    public List<GiftImgItem> List;
    public GiftInfoItem GiftInfo;
}
