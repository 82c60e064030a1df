/*
 * Serves as both the send button's click listener and the callback of the post it makes, so one
 * object carries the whole round trip for the comments fragment. A failure or error shows its
 * message as a toast.
 */
package cn.valberex.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.valberex.api.AdLoader;
import cn.valberex.api.LoadError;
import cn.valberex.api.ResultCallback;
import cn.valberex.model.CommentPage;

import org.aurora.library.views.ToastView;

/**
 * Posts the input as a comment (blank input is not sent) and, as the callback of that post,
 * puts the new comment at the top of the list.
 */
class CommentSubmitListener extends ResultCallback<CommentPage> implements View.OnClickListener {
    final CommentFragment owner;

    CommentSubmitListener(CommentFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        String text = owner.commentInput.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            // The fragment's sectionId is sent as the comment id, with the device time in
            // milliseconds.
            AdLoader.submitComment(v.getContext(), owner.sectionId, text, System.currentTimeMillis(), this);
        }
    }

    @Override
    public void onSuccess(Context context, CommentPage data) {
        // The answer's comments go above the existing rows. The input is cleared only on success,
        // so a failed post keeps the text.
        owner.adapter.addComments(data.comments, true);
        owner.commentInput.setText("");
    }

    @Override
    public void onFailure(Context context, LoadError error) {
        ToastView.show(error.message);
    }

    @Override
    public void onError(Context context, LoadError error) {
        ToastView.show(error.message);
    }
}
