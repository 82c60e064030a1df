// Stand-in for the waterfall list's pull listener: refresh, load more, and stopLoading(list) when a load ends.
package org.aurora.library.views.waterfall.PLA.view;

public interface XListViewListener {
    void onRefresh();

    void onLoadMore();

    void stopLoading(PlaWaterfallListView list);
}
