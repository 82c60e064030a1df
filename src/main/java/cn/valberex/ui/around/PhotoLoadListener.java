/*
 * Reacts to image loading for one atlas page. On completion it hides the loading layout that
 * AtlasFragment stored on the PhotoView under R.id.tag. Start, failure and cancel do nothing, so
 * after a failure the loading layout stays visible.
 */
package cn.valberex.ui.around;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import cn.valberex.weiniang.R;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class PhotoLoadListener implements ImageLoadingListener {

	final PhotoPagerAdapter adapter;

	PhotoLoadListener(PhotoPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// hide the loading layout stored on the photo view
		ViewGroup viewGroup = (ViewGroup) view.getTag(R.id.tag);
		if (viewGroup != null) {
			viewGroup.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}

}
