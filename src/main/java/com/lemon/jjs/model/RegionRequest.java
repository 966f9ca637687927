/*
 * Request body with an int parent_id, unlike the string ids in REGIONS.
 */
package com.lemon.jjs.model;

public class RegionRequest {
	public int parent_id;
}
