/*
 * Robolectric tests for the comic reader. read() taps a chapter cell in the detail screen's grid
 * and waits until the ReadFragment on top holds that chapter's pages. touch() drags across the
 * pager, which is a tap when dx is 0 and a swipe otherwise. The tests check that taps toggle the
 * title bar, that a pause and resume keeps the pages, and that swiping past either end of what is
 * loaded adds the neighbouring chapter, until the first or last chapter is reached.
 */
package cn.valberex.ui;

import static cn.valberex.TestSupport.*;
import static org.junit.Assert.*;
import static cn.valberex.ui.CartoonDetailTest.*;
import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;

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
public class ReaderTest {
    /**
     * page picks the detail grid, cell is the child in it, and pages is the count to wait for.
     */
    private static ReadFragment read(MainActivity a, CartoonDetailFragment d, int page, int cell, int pages) {
        tap(grid(d, page).getChildAt(cell));
        ReadFragment r = top(a, ReadFragment.class);
        waitUntil(() -> r.chapterAdapter.getCount() == pages);
        return r;
    }

    private static void touch(ReadFragment r, float dx) {
        layout();
        View v = r.readPager;
        // to lies dx widths from the centre: with a width of 400 and dx -0.3 it ends at 200 - 120
        // = 80, a leftward swipe. Calling layout() first keeps the width from being zero.
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f, to = x + dx * v.getWidth();
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + (to - x) * i / 5, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, to, y, 0));
        idle();
    }

    @Test
    public void reading() {
        MainActivity a = launch();
        ReadFragment r = read(a, open(a, 1, true), 0, 0, 4);
        assertEquals(2, ((ViewGroup) r.getView()).getChildCount());
        ImageView page = (ImageView) r.readPager.getChildAt(0);
        waitUntil(() -> page.getDrawable().getIntrinsicWidth() == 120);
        View bar = view(r, R.id.title_bar_layout);
        assertEquals(View.INVISIBLE, bar.getVisibility());
        touch(r, 0);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("第1话", text(r, R.id.tv_carton_name));
        touch(r, 0);
        assertEquals(View.INVISIBLE, bar.getVisibility());
        // leaving the app for a moment keeps the pages
        getInstrumentation().callActivityOnPause(a);
        getInstrumentation().callActivityOnResume(a);
        idle();
        assertEquals(4, r.chapterAdapter.getCount());
    }

    @Test
    public void nextAndPreviousChapter() {
        MainActivity a = launch();
        CartoonDetailFragment d = open(a, 1, true);
        ReadFragment r = read(a, d, 0, 1, 5);
        r.readPager.setCurrentItem(4, false);
        touch(r, -0.3f);
        // The next chapter's 3 pages are appended at items 5 to 7, so the title changes only once
        // item 5 is shown.
        waitUntil(() -> r.chapterAdapter.getCount() == 8);
        assertEquals("第2话", text(r, R.id.tv_carton_name));
        r.readPager.setCurrentItem(5, false);
        assertEquals("第3话", text(r, R.id.tv_carton_name));
        r.readPager.setCurrentItem(0, false);
        touch(r, 0.3f);
        // The previous chapter's 4 pages go in front, and the current item shifts from 0 to 4, so
        // the same page stays on screen.
        waitUntil(() -> r.chapterAdapter.getCount() == 12);
        assertEquals(4, r.readPager.getCurrentItem());
        assertEquals(1, r.chapterAdapter.getPage(0).getSectionId());
        r.readPager.setCurrentItem(0, false);
        touch(r, 0.3f);
        assertEquals("已经是第一章了", ShadowToast.getTextOfLatestToast());
        assertEquals(12, r.chapterAdapter.getCount());

        tap(view(r, R.id.back));
        ReadFragment last = read(a, d, 2, 14, 5);
        last.readPager.setCurrentItem(4, false);
        touch(last, -0.3f);
        sleep(300);
        idle();
        assertEquals(5, last.chapterAdapter.getCount());
    }
}
