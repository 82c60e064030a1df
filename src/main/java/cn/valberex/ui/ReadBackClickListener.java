/*
 * A click closes the reader by popping the back stack at once, so the fragment beneath shows
 * again.
 */
package cn.valberex.ui;

import android.view.View;

//返回详情页
class ReadBackClickListener implements View.OnClickListener {
    final ReadFragment owner;

    ReadBackClickListener(ReadFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.popBackStackImmediate();
    }
}
