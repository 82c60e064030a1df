/*
 * Tests the around tab: a two-column waterfall list of shows with load-more and refresh, a show's
 * page with its pictures and comments, posting a comment, and the picture viewer. openAround()
 * launches the app, taps the tab view tagged TopicFragment, waits for 12 items and returns
 * MainFragment's tab 2. openShow() then taps the item showing TEXT and waits for its comments. The
 * helpers read the list as a first child holding one group per column, and they rely on the
 * activity and list fields set by openAround().
 */
package cn.valberex.ui.around;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.valberex.MainActivity;
import cn.valberex.TestSupport;
import cn.valberex.ui.MainFragment;
import cn.valberex.weiniang.R;

import org.aurora.library.views.waterfall.PLA.view.PlaWaterfallListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// The server keeps what tests post, so counts are taken relative to what is shown.
@RunWith(RobolectricTestRunner.class)
public class AroundTest {
    /**
     * The description of the show the tests open; withText() finds its cell by this text.
     */
    static final String TEXT = "今天去漫展啦，人好多！";
    MainActivity activity;
    PlaWaterfallListView list;

    AroundFragment openAround() {
        activity = TestSupport.launch();
        TestSupport.tap(activity.getWindow().getDecorView().findViewWithTag("TopicFragment"));
        list = activity.findViewById(R.id.fragment_topic_container).findViewById(android.R.id.list);
        TestSupport.waitUntil(() -> items(list) == 12);
        return (AroundFragment) ((MainFragment) activity.getSupportFragmentManager().findFragmentByTag("MainFragment")).getTabFragment(2);
    }

    /**
     * Counts only the first child's two column groups, so cells in any later child are not
     * counted.
     */
    static int items(PlaWaterfallListView list) {
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        return ((ViewGroup) row.getChildAt(0)).getChildCount() + ((ViewGroup) row.getChildAt(1)).getChildCount();
    }

    /**
     * Gives null past a column's last cell, as ViewGroup.getChildAt does for an index out of
     * range; withText() stops on that null.
     */
    static View item(PlaWaterfallListView list, int column, int index) {
        return ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(column)).getChildAt(index);
    }

    /**
     * Searches column 0 from top to bottom, then column 1, and returns the first cell whose
     * description equals text, or null if none does.
     */
    static View withText(PlaWaterfallListView list, String text) {
        for (int c = 0; c < 2; c++) {
            for (int i = 0; item(list, c, i) != null; i++) {
                if (text.equals(((TextView) item(list, c, i).findViewById(R.id.tv_description)).getText().toString())) return item(list, c, i);
            }
        }
        return null;
    }

    static ShowBean show(AroundFragment around, int id) {
        for (ShowBean bean : around.adapter.items) if (bean.id == id) return bean;
        return null;
    }

    /**
     * Sends only DOWN and UP, 50 ms apart, at x 10. A fromY below toY on screen pulls up to load
     * more, a fromY above it pulls down to refresh, and equal values make a tap for the photo
     * view.
     */
    static void drag(View view, int fromY, int toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    CommentFragment openShow() {
        openAround();
        TestSupport.tap(withText(list, TEXT));
        CommentFragment page = (CommentFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommentFragment).findFirst().get();
        TestSupport.waitUntil(() -> page.commentAdapter.getCount() > 0);
        return page;
    }

    @Test
    public void listLoadsMoreAndRefreshes() {
        AroundFragment around = openAround();
        View pic = withText(list, TEXT).findViewById(R.id.iv_show);
        // The picture keeps a 120 by 160 shape: a width of 300 gives a height of 400, within 1
        // pixel for rounding.
        assertEquals(pic.getWidth() * 160 / 120, pic.getHeight(), 1);
        TextView empty = withText(list, "没有描述哦").findViewById(R.id.tv_description);
        // A show without a description gets placeholder text, but its text view is hidden.
        assertEquals(View.INVISIBLE, empty.getVisibility());
        assertEquals(800, show(around, 1010).height.intValue());

        // Scrolling far down and dragging up asks for the next page; show 1001 ends up last.
        list.scrollTo(0, 100000);
        drag(list, 300, 100);
        TestSupport.waitUntil(() -> items(list) > 12);
        assertEquals(1001, around.adapter.getItem(around.adapter.getCount() - 1).id.intValue());
        list.scrollTo(0, 0);
        drag(list, 100, 300);
        TestSupport.waitUntil(() -> items(list) == 12);
    }

    @Test
    public void showPageWithPicturesAndComments() {
        CommentFragment page = openShow();
        assertEquals("周边", ((TextView) page.getView().findViewById(R.id.text_title)).getText().toString());
        assertEquals(TEXT, ((TextView) page.getView().findViewById(R.id.around_contain_content)).getText().toString());
        assertEquals(4, items(page.getView().findViewById(R.id.around_contain_around_list)));
        int count = page.commentAdapter.getCount();
        assertEquals("下次一起", page.commentAdapter.getItem(count - 1).content);
        // Refreshing starts during the drag and, once it is done, leaves the comment count
        // unchanged.
        drag(page.commentList, 100, 400);
        assertTrue(page.commentList.isRefreshing());
        TestSupport.waitUntil(() -> !page.commentList.isRefreshing());
        assertEquals(count, page.commentAdapter.getCount());
    }

    @Test
    public void commentIsPostedWithoutSpaces() {
        CommentFragment page = openShow();
        int count = page.commentAdapter.getCount();
        EditText input = page.getView().findViewById(R.id.et_comment);
        Button send = page.getView().findViewById(R.id.btn_comment);
        Dialog before = ShadowDialog.getLatestDialog();
        input.setText("   ");
        TestSupport.tap(send);
        // A blank comment opens no progress dialog, so the latest dialog is still the earlier one.
        assertEquals(before, ShadowDialog.getLatestDialog());
        input.setText("好 看 啊");
        TestSupport.tap(send);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_dialog_progress_content)).getText().toString().startsWith("正在提交评论..."));
        // Once the count grows by one, the progress dialog has closed, the spaces have been
        // stripped and the new comment comes first.
        TestSupport.waitUntil(() -> page.commentAdapter.getCount() == count + 1);
        assertFalse(dialog.isShowing());
        assertEquals("好看啊", page.commentAdapter.getItem(0).content);
        assertFalse(send.isEnabled());
    }

    @Test
    public void viewerOpensAtTappedPictureAndTapCloses() {
        CommentFragment page = openShow();
        TestSupport.tap(item(page.getView().findViewById(R.id.around_contain_around_list), 0, 1));
        ViewPager pager = activity.findViewById(R.id.image_detail_pager);
        assertEquals(2, pager.getCurrentItem());
        View shown = ((PhotoPagerAdapter) pager.getAdapter()).views.get(2);
        View loading = shown.findViewById(R.id.atlas_loading_rl);
        TestSupport.waitUntil(() -> loading.getVisibility() == View.GONE);
        pager.setCurrentItem(0);
        ViewGroup indicator = activity.findViewById(R.id.indicator);
        // After moving to item 0, the first indicator dot carries this fill.
        assertEquals(0xFFFF6A00, ((android.graphics.drawable.GradientDrawable) indicator.getChildAt(0).getBackground()).getColor().getDefaultColor());
        drag(shown.findViewById(R.id.atlas_detail_image), 50, 50);
        // A press released in place counts as a tap on the photo, which closes the viewer and
        // removes the pager.
        assertNull(activity.findViewById(R.id.image_detail_pager));
    }

    @Test
    public void sendEnabledOnlyWithText() {
        // Wires the watcher to a bare fragment and button, without launching the app.
        CommentFragment page = new CommentFragment();
        page.submitButton = new Button(RuntimeEnvironment.getApplication());
        EditText input = new EditText(RuntimeEnvironment.getApplication());
        input.addTextChangedListener(new CommentTextWatcher(page));
        input.setText("a");
        assertTrue(page.submitButton.isEnabled());
        input.setText("");
        assertFalse(page.submitButton.isEnabled());
        input.setText(" ");
        // Only empty text disables send; a lone space enables it. Blank text is refused at tap
        // time instead, as commentIsPostedWithoutSpaces shows.
        assertTrue(page.submitButton.isEnabled());
    }
}
