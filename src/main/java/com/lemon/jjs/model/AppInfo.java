package com.lemon.jjs.model;

/**
 * Device and app details kept as strings; NetType takes the values listed below.
 */
public class AppInfo {
    //手机唯一标识Phone
    public String UUId;
    //Cell    手机移动网络识别码
    //WIFI    手机WiFi网络识别码
    //Other    其他方式识别
    public String NetType;
    //机器名称
    public String Machine;
    //渠道
    public String Channel;
    public String Platform;
    public String PlatformVersion;
    public String AppVersion;
    public String BssId;
}
