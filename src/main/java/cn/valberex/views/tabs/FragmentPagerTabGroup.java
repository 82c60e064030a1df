/*
 * A vertical layout with a ViewPager filling the space above a 48 dp tab bar, both built in the
 * constructor. Tab labels come from android:entries. Callers add tabs in order with addTab; each
 * stores its fragment class and arguments and gets a label whose click selects that index.
 * TabPagerAdapter reads those lists. The adapter is made only once, in onAttachedToWindow, after
 * the fragment manager is chosen. setup must give the pager an id before that, since the pages are
 * tagged by it.
 */
package cn.valberex.views.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valberex.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments over a row of tab labels (android:entries, in addTab order). The pages are
 * child fragments of the fragment whose view holds this group, found once it is attached.
 */
public class FragmentPagerTabGroup extends LinearLayout {
    /**
     * Parallel to args and to the tab bar's children: index i is the same tab in all three.
     */
    final List<Class<? extends Fragment>> classes = new ArrayList<>();
    final List<Bundle> args = new ArrayList<>();
    private final CharSequence[] labels;
    private final ViewPager pager;
    private final TabWidgetBar tabBar;
    private FragmentManager manager;
    /**
     * Remembered so a tab chosen before attach is applied once the adapter exists.
     */
    private int currentTab;

    public FragmentPagerTabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        labels = array.getTextArray(0);
        array.recycle();
        pager = new ViewPager(context);
        tabBar = new TabWidgetBar(context);
        tabBar.setBackgroundColor(0xFFF2F2F2);
        // The tab bar follows the pager's scrolling and selection.
        pager.addOnPageChangeListener(tabBar);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 48f)));
    }

    /** The pager's view id: the container the fragment manager adds the pages to. */
    public void setup(int pagerId) {
        pager.setId(pagerId);
    }

    public TabWidgetBar getTabWidgetBar() {
        return tabBar;
    }

    public void addTab(String tag, Class<? extends Fragment> fragmentClass, Bundle bundle) {
        TextView label = new TextView(getContext());
        label.setTag(tag);
        // The label is the entry at this tab's index, so android:entries needs at least as many
        // items as tabs added.
        label.setText(labels[classes.size()]);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(16f);
        // The index is taken before the class is appended, so it equals this tab's position.
        label.setOnClickListener(new TabClickListener(this, classes.size()));
        tabBar.addView(label, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        classes.add(fragmentClass);
        args.add(bundle);
    }

    public void setPagerOffscreenPageLimit(int limit) {
        pager.setOffscreenPageLimit(limit);
    }

    public void setCurrentTab(int index) {
        currentTab = index;
        pager.setCurrentItem(index);
        // The labels are updated directly, not only through the pager's callback.
        tabBar.onPageSelected(index);
    }

    /** Null while the page has not been made. */
    public Fragment getFragmentAt(int index) {
        // This relies on FragmentPagerAdapter tagging pages android:switcher:<pager id>:<item id>;
        // with default item ids the item id is the position.
        return manager == null ? null : manager.findFragmentByTag("android:switcher:" + pager.getId() + ":" + index);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs once; a detach and reattach keeps the first manager and adapter.
        if (manager == null) {
            // The context must be a FragmentActivity, or this cast fails.
            FragmentManager activityManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
            manager = activityManager;
            // For each fragment the activity's manager holds, this walks up from this view. When
            // that fragment's root view is an ancestor, its child manager is used, so the pages
            // belong to the enclosing fragment. Only the activity's own fragments are checked, and
            // without a match the activity's manager stays.
            for (Fragment fragment : activityManager.getFragments()) {
                for (ViewParent parent = this; parent != null; parent = parent.getParent()) {
                    if (parent == fragment.getView()) {
                        manager = fragment.getChildFragmentManager();
                    }
                }
            }
            pager.setAdapter(new TabPagerAdapter(this, manager));
            // Applies a tab chosen before attach.
            pager.setCurrentItem(currentTab);
        }
    }
}
