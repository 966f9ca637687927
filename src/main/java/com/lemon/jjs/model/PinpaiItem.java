/*
 * A brand class with its id, its name and the brands listed under it.
 */
package com.lemon.jjs.model;

import java.util.List;

public class PinpaiItem {

	public String BrandClassId;
	public String BrandClassName;
	public List<PinpaiItemContent> BrandList;
}
