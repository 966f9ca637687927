package com.lemon.jjs.model;

import java.util.List;

public class QiandiaoCommentListResult {
	/**
	 * Envelope for the comment list call.
	 */
	public int code;
	public String msg;
	public List<QiandiaoCommentItem> result;
}
