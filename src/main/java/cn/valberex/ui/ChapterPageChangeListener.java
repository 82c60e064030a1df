/*
 * Forwards each newly selected chapter page index to the detail fragment, which selects the
 * matching tab.
 */
package cn.valberex.ui;

import android.support.v4.view.ViewPager;

//章节页切换后, 选中并居中对应的tab
class ChapterPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final CartoonDetailCallback owner;

    ChapterPageChangeListener(CartoonDetailCallback callback) {
        owner = callback;
    }

    @Override
    public void onPageSelected(int position) {
        owner.owner.selectChapterTab(position);
    }
}
