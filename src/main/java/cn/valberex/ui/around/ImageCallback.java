package cn.valberex.ui.around;

import android.graphics.Bitmap;
import android.widget.ImageView;

//BitmapCache解码完成后在主线程回调
interface ImageCallback {
	void imageLoad(ImageView imageView, Bitmap bitmap, String thumbPath);
}
