/*
 * One gift record with ids, a get time, receive and share markers, a title, big and small image
 * paths, a type and content, all held as strings.
 */
package com.lemon.jjs.model;

public class GiftItem {
    public String giftid;
    public String id;
    public String userid;
    public String getgiftTime;
    public String Have_to_receive;
    public String Have_to_share;
    public String Title;
    public String BigImgPath;
    public String SmallImgPath;
    public String Type;
    public String GiftContent;
}
