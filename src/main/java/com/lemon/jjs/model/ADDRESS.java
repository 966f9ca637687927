/*
 * Mutable holder for one postal address record: contact fields, region fields with matching
 * display names, contact numbers, and an int flag marking the default address.
 */
package com.lemon.jjs.model;

public class ADDRESS {
    public int id;
    public String consignee;
    public String email;
    public String city;
    public String country;
    public String district;
    public String address;
    public String sign_building;
    public String province;
    public String best_time;
    public String zipcode;
    public String tel;
    public String mobile;
    public int default_address;
    public String province_name;
    public String city_name;
    public String country_name;
    public String district_name;
}
