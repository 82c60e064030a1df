// Stand-in for the image library's loader singleton (shrunken name); hands on to Universal Image Loader.
package org.aurora.library.b.b;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import org.aurora.library.imageloader.core.listener.ImageLoadListener;
import org.aurora.library.imageloader.core.model.LoadError;

public class g_2 {
    private static final g_2 INSTANCE = new g_2();
    private final ImageLoader loader = ImageLoader.getInstance();

    public static g_2 a() {
        return INSTANCE;
    }

    public void a(j config) {
        loader.init(config.config);
    }

    public void a(boolean slowNetwork) {
        loader.handleSlowNetwork(slowNetwork);
    }

    public void a(String uri, ImageView view, d_2 options, final ImageLoadListener listener) {
        if (!loader.isInited()) {
            return; // released: the app is leaving
        }
        loader.displayImage(uri, view, options.options, listener == null ? null : new ImageLoadingListener() {
            public void onLoadingStarted(String u, View v) { listener.onLoadStarted(u, v); }
            public void onLoadingFailed(String u, View v, FailReason r) { listener.onLoadFailed(u, v, new LoadError(r)); }
            public void onLoadingComplete(String u, View v, Bitmap b) { listener.onLoadComplete(u, v, b); }
            public void onLoadingCancelled(String u, View v) { listener.onLoadCancelled(u, v); }
        });
    }

    public void b() {
        loader.clearMemoryCache();
    }

    public void d() {
        loader.destroy();
    }
}
