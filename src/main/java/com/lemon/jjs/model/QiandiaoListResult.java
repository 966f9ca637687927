/*
 * Response envelope: an int code, a message and a list of QiandiaoItem.
 */
package com.lemon.jjs.model;

import java.util.List;

public class QiandiaoListResult {
	public int code;
	public String msg;
	public List<QiandiaoItem> result;
}
