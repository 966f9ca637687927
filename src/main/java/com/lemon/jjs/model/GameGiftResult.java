/*
 * Holds width, height and a rule photo as strings, plus a list of GameGiftItem entries.
 */
package com.lemon.jjs.model;

import java.util.List;

public class GameGiftResult {
    public String Width;
    public String Height;
    public String RulePhoto;
    public List<GameGiftItem> List;
}
