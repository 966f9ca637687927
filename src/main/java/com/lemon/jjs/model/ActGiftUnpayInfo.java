/*
 * Same shape as ActGiftPayInfo, but its list holds UnpayInfoListItem entries.
 */
package com.lemon.jjs.model;

import java.util.List;

public class ActGiftUnpayInfo {
    public String Name;
    public String To;
    public List<UnpayInfoListItem> List;
}
