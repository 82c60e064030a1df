/*
 * Shows the first batch of comments on the detail page. With a positive total it writes the
 * formatted count and appends the comments to the fragment's adapter; otherwise it shows "暂无评论".
 * Failures and errors change nothing.
 */
package cn.valberex.ui;

import android.content.Context;

import cn.valberex.api.LoadError;
import cn.valberex.api.ResultCallback;
import cn.valberex.model.CommentPage;
import cn.valberex.weiniang.R;

class CommentLoadCallback extends ResultCallback<CommentPage> {
    final CartoonDetailFragment owner;

    CommentLoadCallback(CartoonDetailFragment fragment){
        owner = fragment;
    }

    @Override
    public void onSuccess(Context context, CommentPage data) {
        // A total of 0 leaves the list untouched and only replaces the count text.
        if (data.total > 0) {
            owner.commentsCountView.setText(String.format(context.getResources().getString(R.string.cartoon_comments_count), data.total));
            owner.commentAdapter.addComments(data.comments, true);
        } else {
            owner.commentsCountView.setText("暂无评论");
        }
    }

    @Override
    public void onFailure(Context context, LoadError error) {
    }

    @Override
    public void onError(Context context, LoadError error) {
    }
}
