/*
 * One contact and address record held entirely as strings. Each region level appears twice, as
 * city and city_name, province and province_name, and so on.
 */
package com.lemon.jjs.model;

public class ECConsignee {
	public String id;
	public String address;
	public String best_time;
	public String city;
	public String city_name;
	public String consignee;
	public String country;
	public String country_name;
	public String district;
	public String district_name;
	public String email;
	public String mobile;
	public String province;
	public String province_name;
	public String sign_building;
	public String tel;
	public String zipcode;
	public String address_name;
}
