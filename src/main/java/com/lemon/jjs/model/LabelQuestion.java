/*
 * Holds one entry of LabelQuestionItem.List: its ids, name, tag name and image path.
 */
package com.lemon.jjs.model;

public class LabelQuestion {
    public String Id;
    public String TagId;
    public String Name;
    public String TagName;
    public String ImgPath;
}
