/*
 * Views of one folder row, kept so a reused row need not look its views up again.
 */
package cn.valberex.ui.around;

import android.widget.ImageView;
import android.widget.TextView;

//相册文件夹一行的视图
class BucketViewHolder {
	final ImageBucketAdapter owner;
	ImageView imageView;
	ImageView selectedView;
	TextView nameView;
	TextView countView;

	BucketViewHolder(ImageBucketAdapter adapter) {
		owner = adapter;
	}
}
