/*
 * Tests the ImageLoader statics against images from the content server, which is started and
 * initialised before each test and released after it. The first test shows a cover with its
 * placeholder first, loads a picture through a listener, and has a missing image fall back to the
 * placeholder. The second checks that a repeated URL, an empty or null URL, a null view and a
 * released loader all leave the view as it was. Native graphics mode gives bitmaps real pixels, so
 * colours and sizes can be checked.
 */
package cn.valberex.util;

import static cn.valberex.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import cn.valberex.stub.ContentServer;
import cn.valberex.weiniang.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {
    private static final String URL = "http://localhost:18080/images/c1.png";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by the listener's onLoadingComplete; the wait polls it.
     */
    private final Bitmap[] completed = new Bitmap[1];

    @Before
    public void setUp() {
        ContentServer.start();
        ImageLoader.initImageLoader(context);
    }

    @After
    public void tearDown() {
        ImageLoader.releaseImageLoader();
    }

    private boolean isIcon(Drawable d) {
        Bitmap icon = ((BitmapDrawable) context.getDrawable(R.drawable.icon_cartoon_default)).getBitmap();
        // sameAs compares size, config and pixels, so any other drawable, or a decoded cover,
        // counts as not the icon.
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().sameAs(icon);
    }

    @Test
    public void coverArrivesWithPlaceholderFirst() {
        ImageView cover = new ImageView(context);
        ImageLoader.displayImage(cover, URL, R.drawable.icon_cartoon_default);
        // The placeholder is set during the call, before any network work.
        assertTrue(isIcon(cover.getDrawable()));
        waitUntil(() -> !isIcon(cover.getDrawable()));
        Bitmap shown = ((BitmapDrawable) cover.getDrawable()).getBitmap();
        assertEquals(120, shown.getWidth());
        assertEquals(0xFFE57373, shown.getPixel(10, 10));

        ImageView photo = new ImageView(context);
        ImageLoader.displayImageWithListener(photo, URL.replace("c1", "c2"), new ImageLoadingListener() {
            public void onLoadingStarted(String uri, View view) { }
            public void onLoadingComplete(String uri, View view, Bitmap image) { completed[0] = image; }
            public void onLoadingFailed(String uri, View view, FailReason reason) { }
            public void onLoadingCancelled(String uri, View view) { }
        });
        waitUntil(() -> completed[0] != null);
        assertEquals(0xFF64B5F6, completed[0].getPixel(10, 10));

        ImageView broken = new ImageView(context);
        ImageLoader.displayImage(broken, URL.replace("c1", "none"), R.drawable.icon_cartoon_default);
        Drawable loading = broken.getDrawable();
        waitUntil(() -> broken.getDrawable() != loading);
        // On failure the view gets a new drawable object, yet one with the icon's pixels.
        assertTrue(isIcon(broken.getDrawable()));
    }

    @Test
    public void sameEmptyNoViewOrReleasedDoNothing() {
        ImageView cover = new ImageView(context);
        ImageLoader.displayImage(cover, URL, R.drawable.icon_cartoon_default);
        waitUntil(() -> !isIcon(cover.getDrawable()));
        cover.setImageDrawable(null);
        ImageLoader.displayImage(cover, URL, R.drawable.icon_cartoon_default);
        // A second request for the URL the view already loaded does nothing, not even set the
        // placeholder.
        assertNull(cover.getDrawable());
        ImageView empty = new ImageView(context);
        ImageLoader.displayImage(empty, "", R.drawable.icon_cartoon_default);
        ImageLoader.displayImage(empty, null, R.drawable.icon_cartoon_default);
        ImageLoader.displayImage(null, URL, R.drawable.icon_cartoon_default);
        assertNull(empty.getDrawable());
        // Empty and null URLs and a null view set neither a drawable nor the url tag, and throw
        // nothing.
        assertNull(empty.getTag(R.id.image_url));
        // an image asked for after the app released the loader is dropped
        ImageLoader.releaseImageLoader();
        ImageView late = new ImageView(context);
        ImageLoader.displayImage(late, URL, R.drawable.icon_cartoon_default);
        assertNull(late.getDrawable());
        // Leaves the loader initialised again before tearDown releases it.
        ImageLoader.initImageLoader(context);
    }
}
