/*
 * Hands each click on the collect view to the detail fragment's toggleCollect.
 */
package cn.valberex.ui;

import android.view.View;

//收藏或取消收藏
class CollectClickListener implements View.OnClickListener {
    final CartoonDetailFragment owner;

    CollectClickListener(CartoonDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.toggleCollect();
    }
}
