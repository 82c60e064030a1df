/*
 * Connects the rank list's pull gestures to the rank fragment: pulling down calls refreshCurrent
 * and pulling up calls reloadCurrent, each with the list's context.
 */
package cn.valberex.ui;

import cn.valberex.views.pulltorefresh.PullToRefreshListView;

//下拉刷新当前榜单，上拉加载下一页
class RankRefreshListener implements PullToRefreshListView.OnRefreshListener {
    final RankFragment owner;

    RankRefreshListener(RankFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshListView view) {
        owner.refreshCurrent(view.getContext());
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshListView view) {
        owner.reloadCurrent(view.getContext());
    }
}
