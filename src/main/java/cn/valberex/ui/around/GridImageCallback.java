/*
 * Uses ImageCallback's tag check unchanged for the album grid's pictures.
 */
package cn.valberex.ui.around;

//相册图片：视图已换成别的图片时不设置
class GridImageCallback implements ImageCallback {
	final AlbumGridAdapter owner;

	GridImageCallback(AlbumGridAdapter adapter) {
		owner = adapter;
	}
}
