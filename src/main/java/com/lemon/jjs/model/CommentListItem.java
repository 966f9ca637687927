/*
 * One comment with the author's nick, head image path and member id.
 */
package com.lemon.jjs.model;

public class CommentListItem {
    public String Content;
    public String UserNick;
    public String Time;
    public String HeadImgPath;
    public String MemberId;
}
