/*
 * One specification option with its id, label, price and format_price strings.
 */
package com.lemon.jjs.model;

public class ECGoodsSpeValueData {

		public String id;
		public String label;
		public String price;
		public String format_price;
}
