/*
 * Pairs a question text and its id with the LabelQuestion entries stored in List.
 */
package com.lemon.jjs.model;

import java.util.List;

public class LabelQuestionItem {
    public String Id;
    public String Question;
    public List<LabelQuestion> List;
}
