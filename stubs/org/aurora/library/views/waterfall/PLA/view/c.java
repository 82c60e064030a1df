// Stand-in for the waterfall list's pull listener (shrunken name): refresh, load more, and a(list) when a load ends.
package org.aurora.library.views.waterfall.PLA.view;

public interface c {
    void onRefresh();

    void onLoadMore();

    void a(PlaWaterfallListView list);
}
