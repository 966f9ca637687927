/*
 * Holds an int more next to a list of REGIONS entries.
 */
package com.lemon.jjs.model;

import java.util.List;

public class ECRegionData {

	public int more;
	public List<REGIONS> regions;
}
