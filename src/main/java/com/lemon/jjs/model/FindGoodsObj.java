/*
 * Pairs a FindTimeInfo with a FindItemInfo, with no behavior.
 */
package com.lemon.jjs.model;

public class FindGoodsObj {
    public FindTimeInfo TimesInfo;
    public FindItemInfo FindInfo;
}
