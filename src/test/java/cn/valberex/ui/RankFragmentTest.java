/*
 * Checks the rank list: eight rows a page, and number badges on the first three rows only. It also
 * checks loading more by an upward swipe at the list's end and switching between the popular and
 * comment tabs. The last test checks the tab reveal, which clicks only after the finger lifts. Row
 * helpers skip header views, since ListView positions count them.
 */
package cn.valberex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.valberex.MainActivity;
import cn.valberex.TestSupport;
import cn.valberex.adapter.holder.RankHolder;
import cn.valberex.model.Cartoon;
import cn.valberex.weiniang.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RankFragmentTest {
    @Test
    public void firstPageBadgesLoadMoreAndSwitch() {
        MainActivity activity = TestSupport.launch();
        ListView list = activity.findViewById(R.id.lv_rank_cartoon);
        // The first page arrives from the server in the background, so the wait ends at eight
        // rows.
        TestSupport.waitUntil(() -> rows(list) == 8);
        assertEquals("剑影长歌", name(list, 0));
        assertEquals("1", badge(list, 0).getText().toString());
        assertEquals("3", badge(list, 2).getText().toString());
        // From the fourth row on there is no badge.
        assertEquals(View.GONE, badge(list, 3).getVisibility());

        // Scrolling to the last row and then swiping from y 300 up to 100 asks for the next page,
        // bringing the count to 16.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        touch(list, MotionEvent.ACTION_DOWN, 10, 300);
        touch(list, MotionEvent.ACTION_UP, 10, 100);
        TestSupport.waitUntil(() -> rows(list) == 16);
        assertEquals("夏日微风", name(list, 9));

        // Switching tabs selects only the tapped one and replaces the list with that tab's first
        // page.
        TestSupport.tap(activity.findViewById(R.id.tv_rank_comment));
        assertTrue(activity.findViewById(R.id.tv_rank_comment).isSelected());
        assertFalse(activity.findViewById(R.id.tv_rank_popular).isSelected());
        TestSupport.waitUntil(() -> rows(list) == 8);
        assertEquals("星河旅人", name(list, 0));
    }

    @Test
    public void badgeOnlyOnTheFirstThree() {
        Context context = RuntimeEnvironment.getApplication();
        View row = LayoutInflater.from(context).inflate(R.layout.item_rank_list, null);
        RankHolder holder = new RankHolder();
        holder.initViews(row);
        TextView number = row.findViewById(R.id.tv_cartoon_number);
        // bind takes the zero-based position and shows it plus one.
        holder.bind(new Cartoon(), row, 0);
        assertEquals("1", number.getText().toString());
        assertEquals(View.VISIBLE, number.getVisibility());
        holder.bind(new Cartoon(), row, 2);
        assertEquals("3", number.getText().toString());
        // The third badge has its own colour, bg_rank_three.
        assertEquals(context.getResources().getColor(R.color.bg_rank_three), ((android.graphics.drawable.ColorDrawable) number.getBackground()).getColor());
        holder.bind(new Cartoon(), row, 3);
        assertEquals(View.GONE, number.getVisibility());
    }

    @Test
    public void revealClicksTheTabOnceTheFingerIsUp() {
        MainActivity activity = TestSupport.launch();
        View comment = activity.findViewById(R.id.tv_rank_comment);
        ViewGroup reveal = (ViewGroup) comment.getParent();
        int[] at = new int[2];
        comment.getLocationOnScreen(at);
        touch(reveal, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5);
        touch(reveal, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5);
        // Not yet selected 200 ms after the finger lifts but selected by 500 ms, so the click is
        // held back for a time between those two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(comment.isSelected());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(comment.isSelected());
    }

    static void touch(View view, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
    }

    static int rows(ListView list) {
        // getCount includes header rows, so they are subtracted.
        return list.getCount() - list.getHeaderViewsCount();
    }

    static String name(ListView list, int row) {
        return ((Cartoon) list.getItemAtPosition(row + list.getHeaderViewsCount())).name;
    }

    static TextView badge(ListView list, int row) {
        // getView with no view to reuse builds a fresh row, so the badge reflects this position
        // alone.
        return list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list).findViewById(R.id.tv_cartoon_number);
    }
}
