/*
 * Pairs an integer code and a message with a list of LabelQuestionItem entries.
 */
package com.lemon.jjs.model;

import java.util.List;

public class LabelQuestionListResult {
    public int code;
    public String msg;
    public List<LabelQuestionItem> result;
}
