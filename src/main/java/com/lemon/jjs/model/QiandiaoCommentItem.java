package com.lemon.jjs.model;

/**
 * One entry of the comment list, linked to its activity by ActId.
 */
public class QiandiaoCommentItem {
	public String Id;
	public String ActId;
	public String Title;
	public String Content;
	public String SubTitle;
	public String ImgPath;
	public String Time;
}
