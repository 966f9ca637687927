/*
 * Holds Width, Height and Photo strings, with no behavior.
 */
package com.lemon.jjs.model;

public class GameImgItem {
    public String Width;
    public String Height;
    public String Photo;
}
