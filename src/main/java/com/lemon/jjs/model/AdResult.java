/*
 * Response wrapper with a code and one QiandiaoItem, but no msg field.
 */
package com.lemon.jjs.model;

public class AdResult {
    public int code;
    public QiandiaoItem result;

}
