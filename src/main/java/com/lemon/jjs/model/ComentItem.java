/*
 * One rated comment with its reply text, user fields and two time strings.
 */
package com.lemon.jjs.model;

public class ComentItem {
    public String mobile;
    public String ratecontent;
    public String userid;
    public String id;
    public String ratetimeEx;
    public String replyratecontent;
    public String ratetime;
}
