/*
 * A ListView that judges a pull only when the finger lifts. It records where the touch went down;
 * on release it compares the vertical distance with a 60 dp threshold and with the list's
 * position. A pull down at the top shows the header and calls onPullDownToRefresh. A pull up at
 * the end calls onPullUpToRefresh without showing the header. Either one sets refreshing, which
 * blocks further pulls until onRefreshComplete.
 */
package cn.valberex.views.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.valberex.weiniang.R;

/**
 * A list that refreshes when pulled down at its top and loads more when pulled up at its end.
 * While refreshing, a header line says so until onRefreshComplete.
 */
public class PullToRefreshListView extends ListView {
    public interface OnRefreshListener {
        void onPullDownToRefresh(PullToRefreshListView view);

        void onPullUpToRefresh(PullToRefreshListView view);
    }

    /**
     * By default only a pull down acts.
     */
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;
    private final TextView header;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, 20, 0, 20);
        header.setText(R.string.refreshing);
        header.setVisibility(View.GONE);
        // A hidden header row still takes its height; its wrapper takes none while it is hidden.
        FrameLayout wrapper = new FrameLayout(context);
        wrapper.addView(header);
        // The header row is added as not selectable, so tapping it selects nothing.
        addHeaderView(wrapper, null, false);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void onRefreshComplete() {
        // This also runs after a pull up, where the header was never shown.
        refreshing = false;
        header.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && !refreshing && listener != null) {
            float pulled = event.getY() - downY;
            // The threshold is in pixels: at density 2 the finger must travel more than 120 px.
            float threshold = 60 * getResources().getDisplayMetrics().density;
            // At the top means the first row is showing and its top edge has not scrolled off; a
            // list with no children counts as at the top.
            boolean atTop = getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
            boolean atEnd = getLastVisiblePosition() >= getCount() - 1;
            // The pull down is tested first. A pull that clears the threshold one way cannot clear
            // it the other way, so with BOTH and every row visible, down refreshes and up loads
            // more.
            if (pulled > threshold && atTop && (mode == Mode.PULL_FROM_START || mode == Mode.BOTH)) {
                refreshing = true;
                header.setVisibility(View.VISIBLE);
                listener.onPullDownToRefresh(this);
            } else if (-pulled > threshold && atEnd && (mode == Mode.PULL_FROM_END || mode == Mode.BOTH)) {
                refreshing = true;
                listener.onPullUpToRefresh(this);
            }
        }
        // Every event still reaches ListView, so scrolling and clicks work as usual.
        return super.onTouchEvent(event);
    }
}
