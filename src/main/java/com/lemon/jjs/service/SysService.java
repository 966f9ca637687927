/*
 * Retrofit interface for the add-favourite call: addFav posts its four arguments as form fields to
 * /api2/addfav under API_URL, and the call blocks until it returns the Result.
 */
package com.lemon.jjs.service;

import com.lemon.jjs.model.Result;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface SysService {
    String API_URL = "http://shop-api.example/x6/index.php";
    
    @FormUrlEncoded
    @POST("/api2/addfav")
    Result addFav(@Field("memberid") String memberid,
    		@Field("objid") String objid, @Field("type") String type,
    		@Field("uuid") String uuid);
}
