/*
 * Opens the comment page from a loaded cartoon detail and checks its first load, paging by pull
 * gestures, and sending. openComments waits until the loading view is gone. pull drags the list
 * and then waits out the refresh the drag starts.
 */
package cn.valberex.ui;

import static cn.valberex.TestSupport.*;
import static org.junit.Assert.*;
import static cn.valberex.ui.CartoonDetailTest.*;

import android.os.SystemClock;
import android.view.*;
import android.widget.*;

import cn.valberex.MainActivity;
import cn.valberex.weiniang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentPageTest {
    private static CommentFragment openComments(int id) {
        MainActivity a = launch();
        view(open(a, id, true), R.id.tv_comments_more).performClick();
        CommentFragment c = top(a, CommentFragment.class);
        // The page gets the cartoon id under the read_section_id key.
        assertEquals(id, c.getArguments().getInt("read_section_id"));
        ViewGroup container = view(c, R.id.loading_page_container);
        // Two children while loading, one once the list is shown.
        assertEquals(2, container.getChildCount());
        waitUntil(() -> c.adapter.getCount() > 0 && container.getChildCount() == 1);
        return c;
    }

    private static void pull(CommentFragment c, float dy) {
        // Negative dy drags up from the last row to load more; positive dy drags down from the
        // first row to reload from the start.
        c.listView.setSelection(dy > 0 ? 0 : c.listView.getCount() - 1);
        layout();
        long t = SystemClock.uptimeMillis();
        float y = c.listView.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // DOWN, MOVE and UP arrive 50 ms apart at x 50, the last two offset by dy from mid-height.
        for (int i = 0; i < 3; i++) c.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], 50, i == 0 ? y : y + dy, 0));
        assertTrue(c.listView.isRefreshing());
        waitUntil(() -> !c.listView.isRefreshing());
    }

    @Test
    public void loadingAndPaging() {
        CommentFragment c = openComments(1);
        assertEquals(12, c.adapter.getCount());
        String first = c.adapter.getItem(0).content;
        pull(c, -200);
        // Pages hold 12 comments; the third pull adds the rest and the fourth finds nothing more.
        assertEquals(24, c.adapter.getCount());
        pull(c, -200);
        int all = c.adapter.getCount();
        assertTrue(all > 24);
        pull(c, -200);
        assertEquals(all, c.adapter.getCount());
        pull(c, 200);
        // Pulling down drops the later pages and restores the same first comment.
        assertEquals(12, c.adapter.getCount());
        assertEquals(first, c.adapter.getItem(0).content);
    }

    @Test
    public void sending() {
        CommentFragment c = openComments(2);
        int count = c.adapter.getCount();
        EditText input = view(c, R.id.et_comment);
        input.setText(" ");
        tap(view(c, R.id.btn_comment));
        // A whitespace-only comment must neither send nor show a toast.
        sleep(300);
        idle();
        assertNull(ShadowToast.getLatestToast());
        input.setText("第一次来");
        tap(view(c, R.id.btn_comment));
        waitUntil(() -> c.adapter.getCount() == count + 1);
        assertEquals("第一次来", c.adapter.getItem(0).content);
        assertEquals("", input.getText().toString());
    }
}
