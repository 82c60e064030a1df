/*
 * Pops the detail fragment's back stack right away when the back view is clicked.
 */
package cn.valberex.ui;

import android.view.View;

//返回上一页
class BackClickListener implements View.OnClickListener {
    final CartoonDetailFragment owner;

    BackClickListener(CartoonDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.popBackStackImmediate();
    }
}
