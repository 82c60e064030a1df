/*
 * One step of the publish loop: each URL is stored in upload order and uploadNext is called again,
 * while any failure or error ends publishing through publishFailed.
 */
package cn.valberex.ui.around;

import android.content.Context;

import cn.valberex.api.LoadError;
import cn.valberex.api.ResultCallback;

//一张图片上传完，接着传下一张
class ImageUploadCallback extends ResultCallback<String> {
	final PublishPage owner;

	ImageUploadCallback(PublishPage page) {
		owner = page;
	}

	@Override
	public void onSuccess(Context context, String url) {
		owner.urls.add(url);
		owner.uploadNext(context);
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
