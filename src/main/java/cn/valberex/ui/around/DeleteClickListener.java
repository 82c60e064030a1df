/*
 * Deletes one picture from the publish grid. When the item's current file differs from its
 * original path, the helper restores it first; then the item is removed from the owner's grid
 * adapter and the grid is rebuilt.
 */
package cn.valberex.ui.around;

import android.view.View;

import cn.valberex.weiniang.R;

class DeleteClickListener implements View.OnClickListener {

	final ImageGridAdapter adapter;

	private ImageItem item;

	public DeleteClickListener(ImageGridAdapter adapter, ImageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_delete_image:
			if (!this.item.file.equals(item.originalPath)) {
				ImageBucketHelper.getInstance().restoreImage(item.file, item.originalPath);
			}
			adapter.owner.gridAdapter.removeItem(item);
			adapter.owner.rebuildGrid();
			break;
		default:
			break;
		}
	}
}
