/*
 * One activity type: an id, a display name and an image path.
 */
package com.lemon.jjs.model;

public class ActTypeItem {
    public String Id;
    public String Name;
    public String ImgPath;

}
