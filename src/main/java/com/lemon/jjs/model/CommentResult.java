/*
 * Comment summary: counts as strings, an image path and the comment list.
 */
package com.lemon.jjs.model;

import java.util.List;

public class CommentResult {
    public String Comments;
    public String ImgPath;
    public String Users;
    public List<CommentListItem> List;
}
