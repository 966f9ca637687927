/*
 * Holds one product's name and photo; instances sit in GroundDetailObj.PruductList.
 */
package com.lemon.jjs.model;

public class GroundDetailItem {
    public String Name;
    public String Photo;
}
