/*
 * Label payload with a flag string, an image path and the list of labels.
 */
package com.lemon.jjs.model;

import java.util.List;

public class UserLabelData {
	public String IsTag;	//0已贴标签  1 未贴标签
	public String ImgPath;
	public List<LabelItem> TagList;
}
