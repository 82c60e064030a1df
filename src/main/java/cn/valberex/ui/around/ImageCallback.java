/*
 * Objects.equals lets a null tag match a null thumbPath; a view retagged for another picture keeps
 * its current image.
 */
package cn.valberex.ui.around;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.Objects;

//BitmapCache解码完成后在主线程回调：视图已换成别的图片时不设置
interface ImageCallback {
	default void imageLoad(ImageView imageView, Bitmap bitmap, String thumbPath) {
		if (Objects.equals(imageView.getTag(), thumbPath)) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
