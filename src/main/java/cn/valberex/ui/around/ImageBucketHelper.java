/*
 * A single shared instance caches the folder list, and init must supply a context before the first
 * getImageBuckets; PhotoAlbumClickListener gives it the application context. Pictures are read
 * newest first and grouped by folder in a LinkedHashMap, so folders appear in the order of their
 * newest picture. The cached ImageItem objects carry the selected marks that album screens show,
 * and restoreImage clears a mark on them.
 */
package cn.valberex.ui.around;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Images.Media;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's pictures from the media store, grouped by folder, newest first. The list is kept
 * until a refresh, so the selected marks stay on its items.
 */
public class ImageBucketHelper {
	private static final ImageBucketHelper instance = new ImageBucketHelper();
	/**
	 * Kept by the static instance for the life of the process.
	 */
	private Context context;
	private List<ImageBucket> buckets;

	public static ImageBucketHelper getInstance() {
		return instance;
	}

	public void init(Context context) {
		this.context = context;
	}

	/**
	 * true rebuilds from the media store, making new items and so dropping the selected marks on
	 * the old ones.
	 */
	public List<ImageBucket> getImageBuckets(boolean refresh) {
		if (buckets == null || refresh) {
			Map<String, ImageBucket> map = new LinkedHashMap<String, ImageBucket>();
			// Only the file path and folder name columns are read, ordered by date added, newest
			// first.
			Cursor cursor = context.getContentResolver().query(Media.EXTERNAL_CONTENT_URI,
					new String[] { Media.DATA, Media.BUCKET_DISPLAY_NAME }, null, null, Media.DATE_ADDED + " DESC");
			while (cursor.moveToNext()) {
				ImageItem item = new ImageItem();
				// no thumbnail files: the picture itself is decoded small
				item.imagePath = item.thumbnailPath = item.path = item.file = item.originalPath = cursor.getString(0);
				// Grouping is by display name alone, so directories with the same name share one
				// bucket.
				ImageBucket bucket = map.get(cursor.getString(1));
				if (bucket == null) {
					bucket = new ImageBucket();
					bucket.bucketName = cursor.getString(1);
					map.put(bucket.bucketName, bucket);
				}
				bucket.images.add(item);
				bucket.count++;
			}
			cursor.close();
			// Insertion order is kept: pictures from folders A, B, A give [A, B].
			buckets = new ArrayList<ImageBucket>(map.values());
		}
		return buckets;
	}

	// The album's picture at originalPath is no longer chosen.
	public void restoreImage(String file, String originalPath) {
		// Uses the cached list, loading it first if needed, so marks are cleared on the items the
		// album screens show.
		for (ImageBucket bucket : getImageBuckets(false)) {
			for (ImageItem item : bucket.images) {
				// Matching is on path only; several items with that path are all cleared.
				if (item.path.equals(originalPath)) {
					item.selected = false;
				}
			}
		}
	}
}
