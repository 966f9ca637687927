/*
 * Weather record with city, city id, weather text, time, two temperatures and two image strings.
 */
package com.lemon.jjs.model;

public class FindItemWeather {
    public String city;
    public String cityid;
    public String weather;
    public String ptime;
    public String temp1;
    public String temp2;
    public String img1;
    public String img2;

}
