/*
 * Image entry holding Id, Photo and Name strings, with no behavior.
 */
package com.lemon.jjs.model;

public class FindImgItem {
    public String Id;
    public String Photo;
    public String Name;
}
