/*
 * A click opens a new reader fragment on the cartoon's first chapter, passing the cartoon id and
 * that chapter's section id as arguments.
 */
package cn.valberex.ui;

import android.os.Bundle;
import android.view.View;

//开始阅读: 打开第一章
class ReadButtonClickListener implements View.OnClickListener {
    final CartoonDetailCallback owner;

    ReadButtonClickListener(CartoonDetailCallback callback) {
        owner = callback;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("read_cartoon_id", owner.owner.cartoonInfo.id);
        // get(0) needs the detail to hold at least one chapter; with an empty list it throws
        // IndexOutOfBoundsException.
        bundle.putInt("read_section_id", owner.owner.cartoonDetail.chapters.get(0).sectionId);
        owner.owner.addFragment(new ReadFragment(), bundle);
    }
}
