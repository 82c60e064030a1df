// Stand-in for the photo viewer library's tap listener: x, y are the tap's place as fractions of the view.
package cn.falcon.photogallery;

import android.view.View;

public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
