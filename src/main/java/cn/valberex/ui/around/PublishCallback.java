/*
 * Ends publishing: on success the upload dialog closes, the around list reloads and the publish
 * page is popped; failures and errors go to publishFailed.
 */
package cn.valberex.ui.around;

import android.content.Context;

import cn.valberex.api.LoadError;
import cn.valberex.api.ResultCallback;

//发布成功：周边列表重新加载，新的排在最前，回到周边
class PublishCallback extends ResultCallback<ShowBean> {
	final PublishPage owner;

	PublishCallback(PublishPage page) {
		owner = page;
	}

	@Override
	public void onSuccess(Context context, ShowBean show) {
		owner.uploadDialog.dismiss();
		// around must have been set, as GoShowClickListener does before adding the page.
		owner.around.onReload(context);
		owner.popBackStackImmediate();
	}

	@Override
	public void onFailure(Context context, LoadError error) {
		owner.publishFailed(error);
	}

	@Override
	public void onError(Context context, LoadError error) {
		owner.publishFailed(error);
	}
}
