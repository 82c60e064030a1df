/*
 * Opens the comments fragment for this cartoon, passing the cartoon id in the bundle under the key
 * read_section_id.
 */
package cn.valberex.ui;

import android.os.Bundle;
import android.view.View;

//打开这部漫画的评论页
class CommentsMoreClickListener implements View.OnClickListener {
    final CartoonDetailFragment owner;

    CommentsMoreClickListener(CartoonDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("read_section_id", owner.cartoonInfo.id);
        owner.addFragment(new CommentFragment(), bundle);
    }
}
