/*
 * Pairs the paid section, PayInfo, with the unpaid section, UnPayInfo, of one response.
 */
package com.lemon.jjs.model;

public class ActGiftResult {
    public ActGiftPayInfo PayInfo;
    public ActGiftUnpayInfo UnPayInfo;

}
