/*
 * Sets the reader's title bar from a string resource formatted with the section id of the page the
 * pager has settled on.
 */
package cn.valberex.ui;

import android.support.v4.view.ViewPager;

import cn.valberex.weiniang.R;

//标题栏显示当前页所在的章节
class ReadTitleListener extends ViewPager.SimpleOnPageChangeListener {
    final ReadFragment owner;

    ReadTitleListener(ReadFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // SectionLoadCallback also calls this directly to refresh the title after pages are added.
        owner.titleView.setText(owner.titleView.getResources().getString(R.string.read_chapter_title, owner.chapterAdapter.getPage(position).getSectionId()));
    }
}
