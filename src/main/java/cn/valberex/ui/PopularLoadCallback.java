/*
 * Appends a loaded page of rank rows to its adapter, the popular one by default, then hides the
 * overlay and ends the pull refresh. On failure or error it shows the message on the overlay
 * instead.
 */
package cn.valberex.ui;

import android.content.Context;

import cn.valberex.adapter.BaseListAdapter;
import cn.valberex.api.LoadError;
import cn.valberex.api.ResultCallback;
import cn.valberex.model.Cartoon;

import java.util.List;

//人气榜的一页
class PopularLoadCallback extends ResultCallback<List<Cartoon>> {
    final RankFragment owner;
    final BaseListAdapter<Cartoon> adapter;

    PopularLoadCallback(RankFragment fragment) {
        this(fragment, fragment.popularAdapter);
    }

    PopularLoadCallback(RankFragment fragment, BaseListAdapter<Cartoon> rows) {
        owner = fragment;
        adapter = rows;
    }

    @Override
    public void onSuccess(Context context, List<Cartoon> data) {
        // Rows are always appended. An empty page adds nothing but still hides the overlay.
        adapter.addData(data);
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
