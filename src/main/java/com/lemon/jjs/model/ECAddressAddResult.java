/*
 * Add-address reply carrying only a status, typed as ECGoodsDetailStatus.
 */
package com.lemon.jjs.model;

public class ECAddressAddResult {
    public ECGoodsDetailStatus status;
}
