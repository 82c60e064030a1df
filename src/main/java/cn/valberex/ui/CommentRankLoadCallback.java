package cn.valberex.ui;

import android.content.Context;

import cn.valberex.api.LoadError;
import cn.valberex.api.ResultCallback;
import cn.valberex.model.Cartoon;

import java.util.List;

//评论榜的一页
class CommentRankLoadCallback extends ResultCallback<List<Cartoon>> {
    final RankFragment owner;

    CommentRankLoadCallback(RankFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onSuccess(Context context, List<Cartoon> data) {
        owner.commentAdapter.addData(data);
        owner.hideLoading();
        owner.rankListView.onRefreshComplete();
    }

    @Override
    public void onFailure(Context context, LoadError error) {
        owner.setLoadingText(error.message);
        owner.rankListView.onRefreshComplete();
    }

    @Override
    public void onError(Context context, LoadError error) {
        owner.setLoadingText(error.message);
        owner.rankListView.onRefreshComplete();
    }
}
