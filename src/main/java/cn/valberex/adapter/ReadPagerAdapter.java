/*
 * Shows a list of Page images in a ViewPager. holders maps each live position to the
 * ReadPageHolder showing it. instantiateItem inflates and binds only for positions that have no
 * holder, and destroyItem forgets a position. startUpdate rebinds every live holder to the page
 * now at its index, which is how existing views catch up after pages are prepended, appended or
 * cleared.
 */
package cn.valberex.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valberex.adapter.holder.ReadPageHolder;
import cn.valberex.model.Page;
import cn.valberex.weiniang.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReadPagerAdapter extends PagerAdapter {
    protected List<Page> pages = new ArrayList<>();
    /**
     * Keyed by adapter position rather than by Page, so after prependPages a holder keeps its slot
     * but is given a different page.
     */
    private HashMap<Integer, ReadPageHolder> holders = new HashMap<>();
    public Page getPage(int index) {
        return pages != null ? pages.get(index) : null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = null;
        if (!holders.containsKey(position) || holders.get(position) == null) {
            page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_read_pager, null);
            ReadPageHolder holder = new ReadPageHolder(page);
            holder.bind(getPage(position));
            container.addView(holder.getRoot());
            holders.put(position, holder);
        }
        // The inflated view is itself the item key, which isViewFromObject compares by identity.
        return page;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        int childCount = getCount();
        for (int i = 0; i < childCount; i++) {
            if (holders.get(i) != null) {
                // Rebinding the same page is cheap, because ImageLoader.displayImage skips a URL
                // already tagged on the view. Example: holder 0 shows page A; after
                // prependPages([X, Y]), index 0 is X, so the next startUpdate loads X into it.
                holders.get(i).bind(getPage(i));
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (holders.containsKey(position)) {
            holders.remove(position);
        }
        ((ViewPager) container).removeView(((View) object));
    }

    public void appendPages(List<Page> pages) {
        if (pages != null && !pages.isEmpty()) {
            this.pages.addAll(pages);
            this.notifyDataSetChanged();
        }
    }
    public void prependPages(List<Page> pages) {
        if (pages != null && !pages.isEmpty()) {
            // getItemPosition is not overridden, so PagerAdapter's default leaves existing items
            // in place and startUpdate is what refreshes their images.
            this.pages.addAll(0, pages);
            this.notifyDataSetChanged();
        }
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    public void clearPages() {
        pages.clear();
        this.notifyDataSetChanged();
    }
}
