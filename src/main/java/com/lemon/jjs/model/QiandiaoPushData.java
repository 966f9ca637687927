/*
 * Payload that wraps one QiandiaoItem under the key Info.
 */
package com.lemon.jjs.model;

public class QiandiaoPushData {
	public QiandiaoItem Info;
}
