/*
 * On confirm, the adapter's selected list replaces the publish page's pictures, then the album
 * pages above the publish page are closed.
 */
package cn.valberex.ui.around;

import android.view.View;

//完成：选中的图片交给发布页，加图格子仍在最后
class AlbumConfirmListener implements View.OnClickListener {
	final AlbumGridFragment owner;

	AlbumConfirmListener(AlbumGridFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View v) {
		PublishPage page = (PublishPage) owner.getTargetFragment();
		page.gridAdapter.setItems(owner.adapter.getSelectedImages());
		page.closeAlbum();
	}
}
