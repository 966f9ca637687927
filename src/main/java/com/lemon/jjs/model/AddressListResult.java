/*
 * Response wrapper whose result is a list of AddressItem entries.
 */
package com.lemon.jjs.model;

import java.util.List;

public class AddressListResult {
    public int code;
    public String msg;
    public List<AddressItem> result;

}
