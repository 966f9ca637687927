/*
 * Groups a Name and a To string with a list of PayInfoListItem entries.
 */
package com.lemon.jjs.model;

import java.util.List;

public class ActGiftPayInfo {
    public String Name;
    public String To;
    public List<PayInfoListItem> List;

}
