/*
 * Handles the reply to posting a comment. owner is the send click listener, and owner.owner is the
 * detail fragment. On success it logs a stat event, shows a toast, then updates the fragment's
 * adapter, count view and input box. A failure shows the error message, and an error hides the
 * progress indicator.
 */
package cn.valberex.ui;

import android.content.Context;

import cn.valberex.api.LoadError;
import cn.valberex.api.ResultCallback;
import cn.valberex.model.CommentPage;
import cn.valberex.util.StatHelper;
import cn.valberex.weiniang.R;

import org.aurora.library.views.ToastView;

    class CommentSendCallback extends ResultCallback<CommentPage> {
        final CommentSendClickListener owner;

        CommentSendCallback(CommentSendClickListener listener){
            owner = listener;
        }

        @Override
        public void onSuccess(Context context, CommentPage data) {
            StatHelper.onEvent(context, "label_comment_send");
            ToastView.show("评论成功");
            owner.owner.commentAdapter.addComments(data.comments, true);
            owner.owner.commentsCountView.setText(String.format(context.getResources().getString(R.string.cartoon_comments_count), data.total));
            // The input is cleared only on success, so a failed post keeps the typed text.
            owner.owner.commentInput.setText("");
        }

        @Override
        public void onFailure(Context context, LoadError error) {
            ToastView.show(error.message);
        }

        @Override
        public void onError(Context context, LoadError error) {
            owner.owner.hideProgress();
        }
    }
