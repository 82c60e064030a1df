/*
 * Posts the trimmed input as a comment on the detail page's cartoon, stamped with the device
 * clock. The answer goes to CommentSendCallback.
 */
package cn.valberex.ui;

import android.text.TextUtils;
import android.view.View;

import cn.valberex.api.AdLoader;

//发送评论, 空白内容不发送
class CommentSendClickListener implements View.OnClickListener {
    final CartoonDetailFragment owner;

    CommentSendClickListener(CartoonDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // Because the text is trimmed first, input of only spaces sends nothing.
        String text = owner.commentInput.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            AdLoader.submitComment(v.getContext(), owner.cartoonInfo.id, text, System.currentTimeMillis(),
                    new CommentSendCallback(this));
        }
    }
}
