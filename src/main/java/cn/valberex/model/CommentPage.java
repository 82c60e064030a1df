/*
 * Parsed from the comments answer, with comments filled element by element as Comment.
 */
package cn.valberex.model;

import java.util.List;

/**
 * One page of comments and the total the server holds for that id.
 */
public class CommentPage {
    public int total;
    public List<Comment> comments;
}
