/*
 * Wraps the Universal Image Loader singleton. MainActivity.onCreate calls initImageLoader and
 * onDestroy calls releaseImageLoader, and both display methods go through display, which drops
 * requests while the loader is not inited. A request is also skipped when the view is null, the
 * URI is empty or the URI already sits in the view's R.id.image_url tag, so binding the same URL
 * twice starts one load.
 */
package cn.valberex.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.valberex.weiniang.R;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLoader {
    /**
     * context is unused; the drawable serves as the placeholder while loading, for an empty URI
     * and on failure.
     */
    private static DisplayImageOptions.Builder buildOptions(Context context, int resDrawable) {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(resDrawable)
                .showImageForEmptyUri(resDrawable)
                .showImageOnFail(resDrawable);
    }
    public static void releaseImageLoader() {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().destroy();
    }

    public static void initImageLoader(Context context) {
        // Library-wide defaults; both display methods here pass their own options.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .displayer(new FadeInBitmapDisplayer(200))
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        int[] size = ScreenUtil.getScreenSize(context);
        // Caps the size of decoded images kept in memory, dividing large screens by 2.5 and others
        // by 2. For example, 1080x1920 gives 432x768 and 720x1280 gives 360x640.
        int width = (int) (size[0] >= 1080 ? (size[0] / 2.5) : (size[0] / 2));
        int height = (int) (size[1] >= 1920 ? (size[1] / 2.5) : (size[1] / 2));
        // Disk files are named by the MD5 of the URI, tasks run first-in first-out on 5 threads,
        // and only one decoded size per URI stays in memory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .diskCacheSize(50 * 1024 * 1024)
                .memoryCacheExtraOptions(width, height)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCacheSize(2 * 1024 * 1024)
                .memoryCacheSizePercentage(13)
                .threadPriority(3)
                .threadPoolSize(5)
                .defaultDisplayImageOptions(options)
                .build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().handleSlowNetwork(true);
    }

    public static void displayImage(ImageView imageView, String uri, int defaultResId) {
        // The tag is set before the load starts, so a second call with the same URI while the
        // first is still loading is skipped too.
        if (imageView != null && !TextUtils.isEmpty(uri) && !uri.equals(imageView.getTag(R.id.image_url))) {
            imageView.setTag(R.id.image_url, uri);
            // resetViewBeforeLoading clears the old bitmap, so a recycled view shows the
            // placeholder instead of its previous image.
            DisplayImageOptions options = buildOptions(imageView.getContext(), defaultResId)
                    .cacheInMemory(true)
                    .resetViewBeforeLoading(true)
                    .build();
            display(uri, imageView, options, null);
        }
    }

    public static void displayImageWithListener(ImageView imageView, String uri, ImageLoadingListener listener) {
        if (imageView != null && !TextUtils.isEmpty(uri) && !uri.equals(imageView.getTag(R.id.image_url))) {
            imageView.setTag(R.id.image_url, uri);
            // No placeholder for loading, empty URI or failure, and no reset, so the view keeps
            // its old image until the load finishes.
            DisplayImageOptions options = buildDefaultOptions(imageView.getContext())
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
            display(uri, imageView, options, listener);
        }
    }
    private static void display(String uri, ImageView imageView, DisplayImageOptions options, ImageLoadingListener listener) {
        com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        // Released in MainActivity.onDestroy: an image asked for after that is dropped.
        if (loader.isInited()) {
            loader.displayImage(uri, imageView, options, listener);
        }
    }
    private static DisplayImageOptions.Builder buildDefaultOptions(Context context) {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(null)
                .showImageForEmptyUri(null)
                .showImageOnFail(null);
    }
}
