/*
 * A click asks the detail fragment to share, passing the clicked view's context.
 */
package cn.valberex.ui;

import android.view.View;

//分享
class ShareClickListener implements View.OnClickListener {
    final CartoonDetailFragment owner;

    ShareClickListener(CartoonDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.share(v.getContext());
    }
}
