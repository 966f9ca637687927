/*
 * One activity entry, with its start and end times kept as strings.
 */
package com.lemon.jjs.model;

public class ActGroundItem {
    public String StartTime;
    public String EndTime;
    public String ActDes;
    public String Name;
    public String Id;
    public String Photo;
}
