/*
 * Maps the list's two pull gestures to loadComments on the comments fragment for its current
 * sectionId. Pulling down passes true and pulling up passes false.
 */
package cn.valberex.ui;

import cn.valberex.views.pulltorefresh.PullToRefreshListView;

//下拉刷新评论, 上拉加载更多
class CommentRefreshListener implements PullToRefreshListView.OnRefreshListener {
    final CommentFragment owner;

    CommentRefreshListener(CommentFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshListView view) {
        owner.loadComments(view.getContext(), owner.sectionId, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshListView view) {
        owner.loadComments(view.getContext(), owner.sectionId, false);
    }
}
