/*
 * One specification group: a name, an attr_type and its ECGoodsSpeValueData options.
 */
package com.lemon.jjs.model;

import java.util.List;

public class ECGoodsSpecificationData {

	public String name;
	public String attr_type;
	public List<ECGoodsSpeValueData> value;
}
