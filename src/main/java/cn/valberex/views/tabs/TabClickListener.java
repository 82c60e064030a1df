/*
 * Click handler for one tab label that selects its fixed index through the group, moving both the
 * pager and the labels.
 */
package cn.valberex.views.tabs;

import android.view.View;

// A tap on a tab label shows its page.
class TabClickListener implements View.OnClickListener {
    final FragmentPagerTabGroup owner;
    final int index;

    TabClickListener(FragmentPagerTabGroup group, int tabIndex) {
        owner = group;
        index = tabIndex;
    }

    @Override
    public void onClick(View v) {
        owner.setCurrentTab(index);
    }
}
