/*
 * The album grid's close button goes back to the publish page through closeAlbum, leaving the
 * publish grid's pictures unchanged.
 */
package cn.valberex.ui.around;

import android.view.View;

//关闭相册，回到发布页，不带回选择
class AlbumCloseListener implements View.OnClickListener {
	final AlbumGridFragment owner;

	AlbumCloseListener(AlbumGridFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View v) {
		((PublishPage) owner.getTargetFragment()).closeAlbum();
	}
}
