package cn.valberex.ui.around;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.Objects;

//文件夹封面：视图已换成别的文件夹时不设置
class BucketImageCallback implements ImageCallback {
	final ImageBucketAdapter owner;

	BucketImageCallback(ImageBucketAdapter adapter) {
		owner = adapter;
	}

	@Override
	public void imageLoad(ImageView imageView, Bitmap bitmap, String thumbPath) {
		if (Objects.equals(imageView.getTag(), thumbPath)) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
