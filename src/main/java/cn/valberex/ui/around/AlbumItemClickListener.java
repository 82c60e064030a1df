/*
 * A grid item click is forwarded to the cell's image view, so selecting is handled only by that
 * view's click listener.
 */
package cn.valberex.ui.around;

import android.view.View;
import android.widget.AdapterView;

//点在格子上与点在图片上一样：选中或取消
class AlbumItemClickListener implements AdapterView.OnItemClickListener {
	final AlbumGridFragment owner;

	AlbumItemClickListener(AlbumGridFragment fragment) {
		owner = fragment;
	}

	/**
	 * The cell's tag must be the GridViewHolder set in AlbumGridAdapter.getView, or the cast
	 * fails.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		((GridViewHolder) view.getTag()).imageView.performClick();
	}
}
