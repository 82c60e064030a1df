/*
 * Receives one page of comments for the comment fragment; the pull-to-refresh state ends whatever
 * the outcome.
 */
package cn.valberex.ui.around;

import android.content.Context;

import cn.valberex.api.LoadError;
import cn.valberex.api.ResultCallback;
import cn.valberex.model.CommentPage;

//一页评论：刷新时替换，否则接在后面
class CommentLoadCallback extends ResultCallback<CommentPage> {
	final CommentFragment owner;
	final boolean refresh;

	CommentLoadCallback(CommentFragment fragment, boolean refresh) {
		owner = fragment;
		this.refresh = refresh;
	}

	@Override
	public void onSuccess(Context context, CommentPage data) {
		if (refresh) {
			// Cleared only on success, so a failed refresh keeps the old comments.
			owner.commentAdapter.clearData();
		}
		// false adds at the end, whereas CommentSubmitCallback passes true for a new comment.
		owner.commentAdapter.addComments(data.comments, false);
		owner.hideLoading();
		owner.commentList.onRefreshComplete();
	}

	@Override
	public void onFailure(Context context, LoadError error) {
		onError(context, error);
	}

	@Override
	public void onError(Context context, LoadError error) {
		// The message is shown only while the list is empty; loaded comments stay untouched after
		// a failed page.
		if (owner.commentAdapter.getCount() == 0) {
			owner.setLoadingText(error.message);
		}
		owner.commentList.onRefreshComplete();
	}
}
