/*
 * A single tap anywhere on the large photo closes the atlas by popping the back stack at once; the
 * tap coordinates are ignored.
 */
package cn.valberex.ui.around;

import android.view.View;

import cn.falcon.photogallery.OnPhotoTapListener;

//点一下大图就关闭
class AtlasPhotoTapListener implements OnPhotoTapListener {
	final AtlasFragment owner;

	AtlasPhotoTapListener(AtlasFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onPhotoTap(View view, float x, float y) {
		owner.popBackStackImmediate();
	}
}
