/*
 * After each edit the send button is enabled exactly when the text is non-empty, so a single space
 * enables it; the other two callbacks do nothing.
 */
package cn.valberex.ui.around;

import android.text.Editable;
import android.text.TextWatcher;

//输入为空时不能发送
class CommentTextWatcher implements TextWatcher {
	final CommentFragment owner;

	CommentTextWatcher(CommentFragment fragment) {
		owner = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		owner.submitButton.setEnabled(s.length() > 0);
	}
}
