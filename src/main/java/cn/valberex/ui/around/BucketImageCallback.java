/*
 * Uses ImageCallback's tag check unchanged for the folder list's cover pictures.
 */
package cn.valberex.ui.around;

//文件夹封面：视图已换成别的文件夹时不设置
class BucketImageCallback implements ImageCallback {
	final ImageBucketAdapter owner;

	BucketImageCallback(ImageBucketAdapter adapter) {
		owner = adapter;
	}
}
