package cn.valberex.ui.around;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.Objects;

//相册图片：视图已换成别的图片时不设置
class GridImageCallback implements ImageCallback {
	final ImageGridAdapter2 owner;

	GridImageCallback(ImageGridAdapter2 adapter) {
		owner = adapter;
	}

	@Override
	public void imageLoad(ImageView imageView, Bitmap bitmap, String thumbPath) {
		if (Objects.equals(imageView.getTag(), thumbPath)) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
