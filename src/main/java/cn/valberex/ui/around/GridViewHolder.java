/*
 * Stored as the cell view's tag; getView reads it back on reuse and AlbumItemClickListener uses it
 * to reach the image view.
 */
package cn.valberex.ui.around;

import android.widget.ImageView;
import android.widget.TextView;

//相册图片一格的视图：图片、选中标记、选中边框
class GridViewHolder {
	final AlbumGridAdapter owner;
	ImageView imageView;
	ImageView selectedView;
	TextView textView;

	GridViewHolder(AlbumGridAdapter adapter) {
		owner = adapter;
	}
}
