/*
 * Receives one page of shows for the around list: a refresh replaces the adapter's data, load-more
 * appends to it, and every outcome ends the list's loading indicators.
 */
package cn.valberex.ui.around;

import android.content.Context;

import cn.valberex.api.LoadError;
import cn.valberex.api.ResultCallback;

import java.util.List;

//周边列表的一页
class AroundLoadCallback extends ResultCallback<List<ShowBean>> {
	final AroundFragment owner;
	final boolean isRefresh;

	AroundLoadCallback(AroundFragment fragment, boolean isRefresh) {
		owner = fragment;
		this.isRefresh = isRefresh;
	}

	@Override
	public void onSuccess(Context context, List<ShowBean> data) {
		if (isRefresh) {
			owner.adapter.setData(data);
		} else {
			owner.adapter.appendData(data);
		}
		// Load-more is turned on after each success, so paging can follow a first page that
		// arrived.
		owner.listView.setPullLoadEnable(true);
		owner.hideLoading();
		owner.stopListLoading();
	}

	@Override
	public void onFailure(Context context, LoadError error) {
		// On failure the adapter keeps its data; the message goes to the loading view.
		owner.setLoadingText(error.message);
		owner.stopListLoading();
	}

	@Override
	public void onError(Context context, LoadError error) {
		owner.setLoadingText(error.message);
		owner.stopListLoading();
	}
}
