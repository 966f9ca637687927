/*
 * Holds a goods id, an int quantity, a SESSION and a spec list that starts empty rather than null.
 */
package com.lemon.jjs.model;

import java.util.ArrayList;

public class ECCartRequest {
	public int goods_id;
	public int number;
	public ArrayList<Integer> spec = new ArrayList<>() ;
	public SESSION session;
}
