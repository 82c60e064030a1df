/*
 * Handles a page of comments for the comments fragment: it hides the loading overlay, ends the
 * list's refresh state and updates the adapter. A failure ends the refresh and puts the message on
 * the overlay.
 */
package cn.valberex.ui;

import android.content.Context;

import cn.valberex.api.LoadError;
import cn.valberex.api.ResultCallback;
import cn.valberex.model.CommentPage;

/**
 * One page of comments for the comments page: a refresh replaces the rows, loading more appends.
 */
class CommentPageLoadCallback extends ResultCallback<CommentPage> {
    final CommentFragment owner;
    final boolean isRefresh;

    CommentPageLoadCallback(CommentFragment fragment, boolean isRefresh) {
        owner = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(Context context, CommentPage data) {
        owner.hideLoading();
        owner.listView.onRefreshComplete();
        // An empty page means no more comments, and the list stays as it is.
        if (!data.comments.isEmpty()) {
            if (isRefresh) {
                // Clearing only once new rows are in hand keeps the old rows visible when a
                // refresh fails or returns none.
                owner.adapter.clearData();
            }
            owner.adapter.addData(data.comments);
        }
    }

    @Override
    public void onFailure(Context context, LoadError error) {
        // The overlay is only shown over an empty list.
        if (owner.adapter.getCount() == 0) {
            owner.setLoadingText(error.message);
        }
        owner.listView.onRefreshComplete();
    }

    @Override
    public void onError(Context context, LoadError error) {
        // Network errors are handled the same way as server failures.
        onFailure(context, error);
    }
}
