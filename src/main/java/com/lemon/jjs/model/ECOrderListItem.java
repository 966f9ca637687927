/*
 * An empty class with no fields or methods.
 */
package com.lemon.jjs.model;

public class ECOrderListItem {
}
