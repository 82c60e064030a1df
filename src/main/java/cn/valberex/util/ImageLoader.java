package cn.valberex.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.valberex.weiniang.R;

import org.aurora.library.b.b.d_2;
import org.aurora.library.b.b.f_2;
import org.aurora.library.b.b.g_2;
import org.aurora.library.b.b.j;
import org.aurora.library.b.b.l;

/**
 * Static wrapper over the image library singleton. MainActivity configures it in onCreate and
 * releases it in onDestroy.
 */
public class ImageLoader {
    /**
     * resDrawable goes into three builder settings.
     */
    private static f_2 buildOptions(Context context, int resDrawable) {
        f_2 builder = new f_2()
                .a(true)
                .c(true)
                .b(resDrawable)
                .c(resDrawable)
                .a(resDrawable);
        return builder;
    }
    public static void releaseImageLoader() {
        g_2.a().b();
        g_2.a().d();
    }

    public static void initImageLoader(Context context) {
        d_2 options = new f_2()
                .a(new org.aurora.library.b.b.c.b(200))
                .a(org.aurora.library.b.b.a.e.EXACTLY)
                .a(true)
                .c(true)
                .a();
        int[] size = ScreenUtil.getScreenSize(context);
        // Each side is halved, or divided by 2.5 from 1080 wide or 1920 tall. 1080x1920 gives
        // 432x768, and 720x1280 gives 360x640.
        int width = (int) (size[0] >= 1080 ? (size[0] / 2.5) : (size[0] / 2));
        int height = (int) (size[1] >= 1920 ? (size[1] / 2.5) : (size[1] / 2));
        // 2 * 1024 * 1024 is 2 MiB and 50 * 1024 * 1024 is 50 MiB.
        j config = new l(context)
                .a(new org.aurora.library.b.a.a.b.c())
                .a(org.aurora.library.b.b.a.h.FIFO)
                .a(new org.aurora.library.b.a.b.a.b(2 * 1024 * 1024))
                .e(50 * 1024 * 1024)
                .a(width, height)
                .a()
                .c(2 * 1024 * 1024)
                .d(13)
                .b(3)
                .a(5)
                .a(options)
                .b();
        g_2.a().a(config);
        g_2.a().a(true);
    }

    public static void displayImage(ImageView imageView, String uri, int defaultResId) {
        // Skips null views, empty URIs, and a URI equal to the view's image_url tag. The tag is
        // set before loading, so a repeat call with the same URI is skipped whatever the first
        // load did.
        if (imageView != null && !TextUtils.isEmpty(uri) && !uri.equals(imageView.getTag(R.id.image_url))) {
            imageView.setTag(R.id.image_url, uri);
            d_2 options = buildOptions(imageView.getContext(), defaultResId)
                    .a(true)
                    .b(true)
                    .a();
            g_2.a().a(uri, imageView, options, null);
        }
    }

    public static void displayImageWithListener(ImageView imageView, String uri, org.aurora.library.imageloader.core.listener.ImageLoadListener listener) {
        // Same skip rules as displayImage. The listener is passed through.
        if (imageView != null && !TextUtils.isEmpty(uri) && !uri.equals(imageView.getTag(R.id.image_url))) {
            imageView.setTag(R.id.image_url, uri);
            d_2 options = buildDefaultOptions(imageView.getContext())
                    .a(true)
                    .c(true)
                    .a();
            g_2.a().a(uri, imageView, options, listener);
        }
    }
    /**
     * Like buildOptions, but with no drawable for those three settings.
     */
    private static f_2 buildDefaultOptions(Context context) {
        f_2 builder = new f_2()
                .a(true)
                .c(true)
                .b(null)
                .c(null)
                .a((Drawable) null);
        return builder;
    }
}
