// Stand-in for the waterfall library's list: adapter items in two columns, each to the shorter one;
// a pull down at the top refreshes, a pull up at the end loads more.
package org.aurora.library.views.waterfall.PLA.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import org.aurora.library.views.waterfall.PLA.lib.internal.PLA_AdapterView;

public class PlaWaterfallListView extends PLA_AdapterView<ListAdapter> {
    private final LinearLayout[] columns = new LinearLayout[2];
    private XListViewListener listener;
    private boolean pullEnable = true;
    private boolean pullLoadEnable = true;
    private boolean loading;
    private float downY;

    public PlaWaterfallListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 2; i++) {
            columns[i] = new LinearLayout(context);
            columns[i].setOrientation(LinearLayout.VERTICAL);
            row.addView(columns[i], new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(row);
    }

    public void setAdapter(ListAdapter listAdapter) {
        adapter = listAdapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                fill();
            }
        });
        fill();
    }

    private void fill() {
        int[] heights = new int[2];
        int width = getWidth() / 2;
        columns[0].removeAllViews();
        columns[1].removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            int col = heights[1] < heights[0] ? 1 : 0;
            final View item = adapter.getView(i, null, columns[col]);
            item.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    performItemClick(item, position);
                }
            });
            if (width > 0) {
                item.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                heights[col] += item.getMeasuredHeight();
            } else {
                heights[col]++;
            }
            columns[col].addView(item);
        }
    }

    public void setPullEnable(boolean enable) {
        pullEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setXListViewListener(XListViewListener pullListener) {
        listener = pullListener;
    }

    public void stopRefresh() {
        loading = false;
    }

    public void stopLoadMore() {
        loading = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && listener != null && !loading) {
            float pull = ev.getY() - downY;
            float min = 60 * getResources().getDisplayMetrics().density;
            if (pullEnable && pull > min && !canScrollVertically(-1)) {
                loading = true;
                listener.onRefresh();
            } else if (pullLoadEnable && pull < -min && !canScrollVertically(1)) {
                loading = true;
                listener.onLoadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
