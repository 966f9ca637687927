/*
 * One city's weather: the city name, a pm25 string and its dated entries.
 */
package com.lemon.jjs.model;

import java.util.List;

public class WeatherItem {
	public String currentCity;
	public String pm25;
	public List<WeatherInfo> weather_data;
}
