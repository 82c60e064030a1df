package cn.valberex.adapter;

/**
 * The comments of a show, listed like a cartoon's.
 */
public class CommentAdapter extends CartoonCommentAdapter {
}
