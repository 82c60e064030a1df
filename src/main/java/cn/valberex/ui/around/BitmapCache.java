/*
 * The key is the thumbnail path, or the path when that is null. A hit calls back at once on the
 * caller's thread; a miss is decoded on the shared background thread, then cached and delivered
 * through a main-thread handler.
 */
package cn.valberex.ui.around;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import org.aurora.library.util.BitmapUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Decodes pictures small off the main thread, keeps the last ones and hands them to the callback
 * on the main thread.
 */
public class BitmapCache {
	/**
	 * Static and single-threaded: all caches share it, so decodes run one at a time in request
	 * order.
	 */
	private static final ExecutorService executor = Executors.newSingleThreadExecutor();
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Capacity is one eighth of the VM's maximum heap in bytes, e.g. 256 MB gives 32 MB; sizeOf
	 * counts bytes so both use the same unit.
	 */
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap bitmap) {
			return bitmap.getByteCount();
		}
	};

	public void loadBitmap(final ImageView imageView, String path, final String thumbPath, final ImageCallback callback) {
		// The key is also the file decoded, so path is read only when thumbPath is null.
		final String key = thumbPath != null ? thumbPath : path;
		Bitmap bitmap = cache.get(key);
		if (bitmap != null) {
			callback.imageLoad(imageView, bitmap, thumbPath);
			return;
		}
		executor.execute(() -> {
			// A null result is passed on uncached, so the next request for the key decodes again.
			final Bitmap decoded = BitmapUtil.decodeBitmap(key, 300, 300);
			handler.post(() -> {
				if (decoded != null) {
					cache.put(key, decoded);
				}
				// The callback also gets null, so a failed decode clears a view that still carries
				// the tag.
				callback.imageLoad(imageView, decoded, thumbPath);
			});
		});
	}
}
