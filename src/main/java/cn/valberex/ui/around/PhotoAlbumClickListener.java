/*
 * Dismisses the popup, marks each cached album picture as selected when the publish grid already
 * holds it, then opens the folder list with a copy of the grid's pictures and the publish page as
 * target.
 */
package cn.valberex.ui.around;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

//从相册中选择：相册里标出发布页已有的图片，带上发布页图片的副本
class PhotoAlbumClickListener implements View.OnClickListener {
	final ImageSourcePopup popup;
	final PublishPage owner;

	PhotoAlbumClickListener(ImageSourcePopup popup, PublishPage page) {
		this.popup = popup;
		owner = page;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
		ImageBucketHelper helper = ImageBucketHelper.getInstance();
		helper.init(v.getContext().getApplicationContext());
		for (ImageBucket bucket : helper.getImageBuckets(false)) {
			for (ImageItem item : bucket.images) {
				// ImageItem does not override equals, so only the very objects picked from this
				// cached list before are marked.
				item.selected = owner.gridAdapter.getItems().contains(item);
			}
		}
		Bundle bundle = new Bundle();
		// A separate list, so the album can change its own without touching the grid's.
		bundle.putSerializable("image", new ArrayList<ImageItem>(owner.gridAdapter.getItems()));
		AlbumFragment album = new AlbumFragment();
		album.setTargetFragment(owner, 0);
		owner.addFragment(album, bundle);
	}
}
