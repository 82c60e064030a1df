/*
 * Maps the waterfall list's pull gestures to AroundFragment.loadData, true to reload from the
 * start and false to load the next page; stopLoading ends both indicators at once.
 */
package cn.valberex.ui.around;

import org.aurora.library.views.waterfall.PLA.view.PlaWaterfallListView;
import org.aurora.library.views.waterfall.PLA.view.XListViewListener;

//下拉刷新周边列表，上拉加载更多
class AroundListListener implements XListViewListener {
	final AroundFragment owner;

	AroundListListener(AroundFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onRefresh() {
		owner.loadData(owner.listView.getContext(), true);
	}

	@Override
	public void onLoadMore() {
		owner.loadData(owner.listView.getContext(), false);
	}

	@Override
	public void stopLoading(PlaWaterfallListView list) {
		list.stopRefresh();
		list.stopLoadMore();
	}
}
