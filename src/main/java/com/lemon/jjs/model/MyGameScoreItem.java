/*
 * Holds one score row: score, head picture, nickname and time, all as strings.
 */
package com.lemon.jjs.model;

public class MyGameScoreItem {
    public String Score;
    public String HeadPicture;
    public String UserNick;
    public String Time;
}
