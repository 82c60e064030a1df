/*
 * Ends a comment submission: the progress dialog closes in every case, a success puts the returned
 * comments at the top of the list, and a failure shows a toast.
 */
package cn.valberex.ui.around;

import android.content.Context;

import cn.valberex.api.LoadError;
import cn.valberex.api.ResultCallback;
import cn.valberex.model.CommentPage;

import org.aurora.library.views.ToastView;

//评论提交的结果：新评论显示在最上面
class CommentSubmitCallback extends ResultCallback<CommentPage> {
	final SubmitClickListener owner;

	CommentSubmitCallback(SubmitClickListener listener) {
		owner = listener;
	}

	@Override
	public void onSuccess(Context context, CommentPage data) {
		owner.fragment.progressDialog.dismiss();
		owner.fragment.commentAdapter.addComments(data.comments, true);
	}

	@Override
	public void onFailure(Context context, LoadError error) {
		owner.fragment.progressDialog.dismiss();
		ToastView.show(error.message);
	}

	@Override
	public void onError(Context context, LoadError error) {
		// Errors are reported exactly like failures.
		onFailure(context, error);
	}
}
