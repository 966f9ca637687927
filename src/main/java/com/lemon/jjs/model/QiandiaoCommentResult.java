package com.lemon.jjs.model;

public class QiandiaoCommentResult {
	public int code;
	public String msg;
	/**
	 * CommentResult is defined in another file of this package.
	 */
	public CommentResult result;
}
