/*
 * Holds one process-wide uid and sid pair. getInstance creates that pair lazily, and fromJson
 * fills it from a JSON object.
 */
package com.lemon.jjs.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SESSION {
	public String uid;
	public String sid;
	
	private static SESSION instance;
	
	/**
	 * Creates the instance on the first call; every later call returns the same object.
	 */
	public static SESSION getInstance() {
		if(null == instance) {
			instance = new SESSION();
		}
		
		return instance;
	}
	
	/**
	 * A null argument leaves uid and sid unchanged; a missing key gives an empty string through
	 * optString.
	 */
	public void fromJson(JSONObject objAll) throws JSONException {	
		if (null != objAll) {
			uid = objAll.optString("uid");
			sid = objAll.optString("sid");
		}
	}

	public JSONObject toJson() throws JSONException {
		JSONObject localItemObject = new JSONObject();
		new JSONArray();
		localItemObject.put("uid", "6"); 
		localItemObject.put("sid", "YOUR_SESSION_ID"); 
		return localItemObject;
	}
}
