/*
 * Pairs a FindItemInfo with a FindItemWeather record, with no behavior.
 */
package com.lemon.jjs.model;

public class FindItems {
    public FindItemInfo findinfo;
    public FindItemWeather weatherinfo;
}
