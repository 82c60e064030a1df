/*
 * Turns reader gestures into ReadFragment actions. A center tap toggles the title bar, and paging
 * past either end loads the neighbouring section, taken from the section id of the page at the
 * given position.
 */
package cn.valberex.ui;

import android.view.View;

import cn.valberex.views.read.ReadPageListener;
import cn.valberex.weiniang.R;
import cn.falconnect.usercenter.util.ToastUtil;

//阅读页面的点击和翻页监听
class ReadPageCallback implements ReadPageListener {
    final ReadFragment owner;
    final View view;
    ReadPageCallback(ReadFragment readFragment,View readlayoutview){
        owner = readFragment;
        view = readlayoutview;
    }

    /**
     * Called when the user clicks the center part of the page
     */
    @Override
    public void onCenterClick() {
        owner.toggleTitleBar();
    }


    @Override
    public void onNextPage(int position) {
        // If the page at position belongs to section s, then s + 1 is loaded forward; for example,
        // section 5 leads to 6.
        owner.loadSection(view.getContext(), owner.chapterAdapter.getPage(position).getSectionId() + 1, true);//sectionid+1
    }



    @Override
    public void onPrevPage(int position) {
        // Section 1 has no predecessor, so a toast shows instead of a load.
        if (owner.chapterAdapter.getPage(position).getSectionId() == 1) {
            ToastUtil.show(R.string.cartoon_first_dir);
        } else {
            owner.loadSection(view.getContext(), owner.chapterAdapter.getPage(position).getSectionId() - 1, false);//sectionid-1
        }

    }
}
