/*
 * A FragmentPagerAdapter over the group's parallel class and argument lists. The count is the
 * number of tabs added. Each page is made from its class name and stored arguments when the pager
 * first needs it.
 */
package cn.valberex.views.tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class TabPagerAdapter extends FragmentPagerAdapter {
    final FragmentPagerTabGroup owner;

    TabPagerAdapter(FragmentPagerTabGroup group, FragmentManager manager) {
        super(manager);
        owner = group;
    }

    @Override
    public Fragment getItem(int position) {
        return Fragment.instantiate(owner.getContext(), owner.classes.get(position).getName(), owner.args.get(position));
    }

    @Override
    public int getCount() {
        return owner.classes.size();
    }
}
