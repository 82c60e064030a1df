/*
 * Same handling as the popular list, but rows go to the comment rank adapter.
 */
package cn.valberex.ui;

//评论榜的一页
class CommentRankLoadCallback extends PopularLoadCallback {
    CommentRankLoadCallback(RankFragment fragment) {
        super(fragment, fragment.commentAdapter);
    }
}
