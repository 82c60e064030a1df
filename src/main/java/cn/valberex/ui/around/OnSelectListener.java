/*
 * Set on AlbumGridAdapter; AlbumSelectListener shows the count on the confirm button.
 */
package cn.valberex.ui.around;

//相册中选中的图片数变化
interface OnSelectListener {
	void onSelectCountChanged(int count);
}
