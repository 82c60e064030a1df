// Stand-in for the image library's load listener (also named b.b.f.a); bridged to UIL's ImageLoadingListener.
package org.aurora.library.imageloader.core.listener;

import android.graphics.Bitmap;
import android.view.View;

import org.aurora.library.imageloader.core.model.LoadError;

public interface ImageLoadListener {
    void onLoadStarted(String imageUri, View view);

    void onLoadComplete(String imageUri, View view, Bitmap loadedImage);

    void onLoadFailed(String imageUri, View view, LoadError failReason);

    void onLoadCancelled(String imageUri, View view);
}
