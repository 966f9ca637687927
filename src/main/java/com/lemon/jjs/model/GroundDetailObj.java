/*
 * Groups a rule image, its width and height as strings, a status, and the product entries.
 */
package com.lemon.jjs.model;

import java.util.List;

public class GroundDetailObj {
    public String RulePhoto;
    public String Width;
    public String Height;
    public List<GroundDetailItem> PruductList;
    public String Status;
}
