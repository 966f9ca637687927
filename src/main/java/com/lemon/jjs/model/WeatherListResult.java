/*
 * Weather response with an int error, a status, a date and the results for each city.
 */
package com.lemon.jjs.model;

import java.util.List;

public class WeatherListResult {
	public int error;
	public String status;
	public String date;
	public List<WeatherItem> results;
}
