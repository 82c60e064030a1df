/*
 * A ViewPager whose height is set, not measured from its pages. setLines stores the row count and
 * requests a new layout. onMeasure then passes lines times the chapter row height as an exact
 * height spec.
 */
package cn.valberex.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import cn.valberex.weiniang.R;

/**
 * Chapter pager whose height is its number of grid rows times the row height (chapter_row_height).
 */
public class AutoChapterHeightViewPager extends ViewPager {
    private int lines;

    public AutoChapterHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLines(int lines) {
        this.lines = lines;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = lines * getResources().getDimensionPixelSize(R.dimen.chapter_row_height);
        // The width spec passes through unchanged. With no lines set the pager is measured at
        // height 0; 3 lines of 40 px give exactly 120.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
