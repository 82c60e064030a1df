/*
 * A ViewPager that watches each touch from down to up and passes it on unchanged. It records the
 * down point and the page shown at that moment, then sorts out the gesture on release. A move
 * under touch slop on both axes is a tap, reported only in the middle third of the width. A mostly
 * horizontal swipe is reported only when it started on the last page going forward or on the first
 * page going back.
 */
package cn.valberex.views.read;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Reader pager: a tap in the middle third of the width, a swipe on past the last page and a swipe
 * back before the first page go to the ReadPageListener.
 */
public class ReadPager extends ViewPager {
    private ReadPageListener listener;
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * The page at touch down, so a swipe that the pager itself completes is judged by where it
     * began.
     */
    private int downItem;

    public ReadPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPageClickListener(ReadPageListener listener) {
        this.listener = listener;
    }

    // Seen here, before the page image or the pager itself can take the gesture.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            downItem = getCurrentItem();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            float dx = ev.getX() - downX;
            float dy = ev.getY() - downY;
            // An adapter must be set before touches arrive; with an empty one last is -1.
            int last = getAdapter().getCount() - 1;
            if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                // Tap position comes from the down point. Example: at width 900, taps with downX
                // between 300 and 600 count.
                if (downX > getWidth() / 3f && downX < getWidth() * 2 / 3f) {
                    listener.onCenterClick();
                }
            } else if (Math.abs(dx) > Math.abs(dy)) {
                // A leftward swipe (dx negative) moves forward.
                if (dx < 0 && downItem == last) {
                    listener.onNextPage(last);
                } else if (dx > 0 && downItem == 0 && last >= 0) {
                    listener.onPrevPage(0);
                }
            }
        }
        // The event is always dispatched, so the pager still turns pages and its children still
        // get taps.
        return super.dispatchTouchEvent(ev);
    }
}
