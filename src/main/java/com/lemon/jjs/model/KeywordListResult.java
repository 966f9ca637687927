/*
 * Pairs a string code and a message with a list of KeywordItem entries.
 */
package com.lemon.jjs.model;

import java.util.List;

public class KeywordListResult {
    public String Code;
    public String Msg;
    public List<KeywordItem> Result;
}
