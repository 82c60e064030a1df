/*
 * Adds one chapter's pages to the reader fragment's adapter, after or before the loaded ones as
 * forward says, and then refreshes the title; every outcome first hides the progress view.
 */
package cn.valberex.ui;

import android.content.Context;

import cn.valberex.api.LoadError;
import cn.valberex.api.ResultCallback;
import cn.valberex.model.Page;

import java.util.List;

/**
 * Pages of one chapter for the reader: the next chapter is appended, the previous one put in
 * front while the page shown stays on screen.
 */
class SectionLoadCallback extends ResultCallback<List<Page>> {
    final ReadFragment owner;
    /**
     * Fixed by whoever starts the load: true appends, false prepends and moves the pager.
     */
    final boolean forward;

    SectionLoadCallback(ReadFragment fragment, boolean forward) {
        owner = fragment;
        this.forward = forward;
    }

    @Override
    public void onSuccess(Context context, List<Page> data) {
        owner.hideProgress();
        if (forward) {
            owner.chapterAdapter.appendPages(data);
        } else {
            // Every page moves back by the added count, so the pager follows the one shown.
            int current = owner.readPager.getCurrentItem();
            owner.chapterAdapter.prependPages(data);
            // With item 3 shown and 20 pages prepended, the same page now sits at 23; false skips
            // the scroll animation.
            owner.readPager.setCurrentItem(current + data.size(), false);
        }
        // A fresh ReadTitleListener is made only to rerun the title update, since an append leaves
        // the current item unchanged and no page change refreshes the title.
        new ReadTitleListener(owner).onPageSelected(owner.readPager.getCurrentItem());
    }

    /**
     * No such chapter (e.g. past the last one): the reader stays as it is.
     */
    @Override
    public void onFailure(Context context, LoadError error) {
        owner.hideProgress();
    }

    @Override
    public void onError(Context context, LoadError error) {
        // Errors are treated like a missing chapter: only the progress view goes away.
        owner.hideProgress();
    }
}
