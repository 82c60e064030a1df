package cn.valberex.ui.around;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import cn.valberex.weiniang.R;

import org.aurora.library.imageloader.core.listener.ImageLoadListener;
import org.aurora.library.imageloader.core.model.LoadError;

/**
 * Only completion is handled; on failure or cancellation the loading layout stays visible.
 */
class PhotoLoadListener implements ImageLoadListener {

	final PhotoPagerAdapter adapter;

	PhotoLoadListener(PhotoPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onLoadStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadComplete(String imageUri, View view, Bitmap loadedImage) {
		// hide the loading layout stored on the photo view
		ViewGroup viewGroup = (ViewGroup) view.getTag(R.id.tag);
		// Views without a loading layout under R.id.tag are left alone.
		if (viewGroup != null) {
			viewGroup.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoadFailed(String imageUri, View view, LoadError failReason) {

	}

	@Override
	public void onLoadCancelled(String imageUri, View view) {

	}

}
