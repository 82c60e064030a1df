/*
 * Submits the typed comment for the fragment's ShowBean when the comment button is tapped. The
 * progress dialog is stored on the fragment, and CommentSubmitCallback receives this listener,
 * whose fragment field holds that dialog.
 */
package cn.valberex.ui.around;

import android.text.TextUtils;
import android.view.View;

import cn.valberex.api.AdLoader;
import cn.valberex.util.KeyboardUtil;
import cn.valberex.weiniang.R;

class SubmitClickListener implements android.view.View.OnClickListener {

	final CommentFragment fragment;
	
	SubmitClickListener(CommentFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_comment:
			KeyboardUtil.hideSoftInput(v);
			String input = fragment.commentInput.getText().toString();
			fragment.commentInput.setText(new StringBuilder().toString());
			// Only plain spaces are removed, including those inside the text: "a b" is sent as
			// "ab". Input made only of spaces is still cleared, but nothing is sent.
			String comment = input.replaceAll(" ", "");
			if (!TextUtils.isEmpty(comment)) {
			    fragment.progressDialog = ProgressDialogHelper.showProgressDialog(fragment.getActivity(), "正在提交评论...");
			    fragment.progressDialog.show();
				AdLoader.submitComment(v.getContext(), fragment.showBean.id.intValue(), comment, System.currentTimeMillis(),
						new CommentSubmitCallback(this));
			}
			break;
		default:
			break;
		}
	}
	
}
