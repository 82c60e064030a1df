/*
 * Tests the publish page for a new show: choosing pictures from an album or the camera, deleting
 * them, and submitting. Before each test, eight PNGs are written under target/test-pics and Media
 * is registered as the media store. openPublishPage() then launches the app, waits for the around
 * list, taps its publish button and keeps the PublishPage. popup() clicks the publish grid's add
 * slot and reads a view from the popup window. openBucket() goes from that popup through the album
 * list into one bucket's picture grid.
 */
package cn.valberex.ui.around;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valberex.MainActivity;
import cn.valberex.TestSupport;
import cn.valberex.ui.MainFragment;
import cn.valberex.weiniang.R;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /** The media store: 7 pictures in Camera, 1 in Screenshots. */
    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * Ignores the uri, selection and sort, and fills values by position: path first, bucket
         * name second. The caller must therefore ask for two columns in that order, or
         * MatrixCursor.addRow throws.
         */
        public Cursor query(Uri u, String[] cols, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(cols);
            for (int i = 0; i < 8; i++) c.addRow(new Object[] {pic(i).getPath(), i < 7 ? "Camera" : "Screenshots"});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    MainActivity activity;
    AroundFragment around;
    PublishPage page;

    /**
     * Absolute path of picture i, from 0 to 7, which query() also reports as the picture's path.
     */
    static File pic(int i) { return new File("target/test-pics/" + i + ".png").getAbsoluteFile(); }

    static void writePng(File f) throws Exception {
        f.getParentFile().mkdirs();
        // A 40 by 30 RGB PNG; the tests check paths and counts, not its pixels.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
    }

    @Before
    public void openPublishPage() throws Exception {
        for (int i = 0; i < 8; i++) writePng(pic(i));
        // Registered before launch, so the app's media store queries reach Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        activity = TestSupport.launch();
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag("MainFragment");
        around = (AroundFragment) main.getTabFragment(2);
        TestSupport.waitUntil(() -> around.adapter.getCount() > 0);
        TestSupport.tap(around.getView().findViewById(R.id.rl_go_show));
        page = (PublishPage) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PublishPage).findFirst().get();
    }

    View popup(int id) {
        GridView grid = page.gridView;
        int last = grid.getChildCount() - 1;
        // The last cell is the add slot; clicking it opens the popup, and the requested view is
        // looked up in the latest popup window.
        grid.performItemClick(grid.getChildAt(last), last, 0);
        return shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    AlbumGridFragment openBucket(int bucket) {
        TestSupport.tap(popup(R.id.item_popupwindows_Photo));
        // The album list is the newest fragment in the page's manager.
        AlbumFragment album = (AlbumFragment) page.getFragmentManager().getFragments().get(
                page.getFragmentManager().getFragments().size() - 1);
        assertEquals("Camera", album.images.get(0).bucketName);
        View row = album.gridView.getChildAt(0);
        TestSupport.waitUntil(() -> ((ImageView) row.findViewById(R.id.image)).getDrawable() != null);
        // The first row's count shows Camera's 7 pictures, so rows are grouped by bucket name.
        assertEquals("7", ((TextView) row.findViewById(R.id.count)).getText().toString());
        album.gridView.performItemClick(null, bucket, 0);
        TestSupport.idle();
        return (AlbumGridFragment) album.getFragmentManager().getFragments().get(
                album.getFragmentManager().getFragments().size() - 1);
    }

    void pick(AlbumGridFragment grid, int n) {
        // Tapping an already picked cell deselects it, which sevenPicturesAreRefused relies on.
        for (int i = 0; i < n; i++) TestSupport.tap(grid.gridView.getChildAt(i).findViewById(R.id.image));
    }

    @Test
    public void albumPickAndConfirm() {
        AlbumGridFragment grid = openBucket(0);
        pick(grid, 2);
        assertEquals("完成(2)", grid.confirmButton.getText().toString());
        TestSupport.tap(grid.confirmButton);
        // Two pictures plus the add slot make 3 cells.
        assertEquals(3, page.gridAdapter.getCount());
        assertEquals(pic(1).getPath(), page.gridAdapter.getItemAt(0).path);
        assertTrue(page.isResumed() && !grid.isAdded());
        // closing keeps the grid as it was
        TestSupport.tap(openBucket(0).getView().findViewById(R.id.tv_close_album_photos));
        assertEquals(3, page.gridAdapter.getCount());
    }

    @Test
    public void sevenPicturesAreRefused() {
        AlbumGridFragment grid = openBucket(0);
        pick(grid, 7);
        // The seventh tap is refused: the count stays at 6 and a custom toast names the limit.
        assertEquals("完成(6)", grid.confirmButton.getText().toString());
        assertTrue(ShadowToast.showedCustomToast("最多只能选择6张图片", android.R.id.message));
        // deselecting at the limit clears the cell's border too
        pick(grid, 1);
        assertEquals("完成(5)", grid.confirmButton.getText().toString());
        assertTrue(grid.gridView.getChildAt(0).findViewById(R.id.item_image_grid_text).getBackground() instanceof ColorDrawable);
        // Selecting cell 0 again makes 6. Confirming then gives 7 cells: six pictures plus the add
        // slot, hidden as GONE.
        pick(grid, 1);
        TestSupport.tap(grid.confirmButton);
        assertEquals(7, page.gridAdapter.getCount());
        assertEquals(View.GONE, page.gridView.getChildAt(6).findViewById(R.id.rl_image).getVisibility());
    }

    @Test
    public void deleteShowsTheAddSlotAgain() {
        AlbumGridFragment grid = openBucket(0);
        pick(grid, 6);
        TestSupport.tap(grid.confirmButton);
        View hiddenSlot = page.gridView.getChildAt(6);
        TestSupport.tap(page.gridView.getChildAt(0).findViewById(R.id.iv_delete_image));
        // Deleting one of six leaves five pictures and the add slot, which is shown again at index
        // 5.
        assertEquals(6, page.gridAdapter.getCount());
        assertEquals(View.VISIBLE, page.gridView.getChildAt(5).findViewById(R.id.rl_image).getVisibility());
        // the grid hands the hidden slot's cell back for another item
        View recycled = page.gridAdapter.getView(5, hiddenSlot, page.gridView);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.rl_image).getVisibility());
    }

    @Test
    public void cameraPictureJoinsTheGrid() throws Exception {
        TestSupport.tap(popup(R.id.item_popupwindows_cancel));
        assertTrue(!shadowOf(activity.getApplication()).getLatestPopupWindow().isShowing());
        TestSupport.tap(popup(R.id.item_popupwindows_camera));
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, intent.getAction());
        // The camera is started for a result, with an output uri.
        assertTrue(intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT) != null);
        // Writes a picture at cameraPath, as the camera would, before the result arrives.
        writePng(new File(page.cameraPath));
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        TestSupport.idle();
        // One camera picture plus the add slot; the picture's file field holds cameraPath.
        assertEquals(2, page.gridAdapter.getCount());
        assertEquals(page.cameraPath, page.gridAdapter.getItemAt(0).file);
    }

    @Test
    public void submitUploadsAndListsTheShowFirst() {
        AlbumGridFragment grid = openBucket(1);
        pick(grid, 1);
        TestSupport.tap(grid.confirmButton);
        page.contentInput.setText("新的周边");
        TestSupport.tap(page.getView().findViewById(R.id.bt_publish));
        // The new show comes first in the around list, with its picture served from an upload
        // path.
        TestSupport.waitUntil(() -> "新的周边".equals(around.adapter.getItem(0).content));
        assertTrue(around.adapter.getItem(0).urls[0].contains("/uploads/"));
        assertTrue(!page.isAdded());
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_progress_content);
        // The progress dialog's last text counts pictures from 1.
        assertEquals("正在加载第1张图片...", text.getText().toString());
    }
}
