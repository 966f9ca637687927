/*
 * Pairs a FindImgItem photo entry with a FindTimeItem, with no behavior.
 */
package com.lemon.jjs.model;

public class FindImgObj {
    public FindImgItem PhotoInfo;
    public FindTimeItem TimesInfo;
}
