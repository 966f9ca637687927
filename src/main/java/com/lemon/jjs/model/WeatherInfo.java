/*
 * One dated weather entry with day and night picture URLs, temperature, weather and wind.
 */
package com.lemon.jjs.model;

public class WeatherInfo {
	public String date;
	public String dayPictureUrl;
	public String nightPictureUrl;
	public String temperature;
	public String weather;
	public String wind;
}
