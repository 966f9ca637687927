/*
 * Pairs an integer code and a message with a list of ModelItem entries.
 */
package com.lemon.jjs.model;

import java.util.List;

public class ModelListResult {
    public int code;
    public String msg;
    public List<ModelItem> result;
}
