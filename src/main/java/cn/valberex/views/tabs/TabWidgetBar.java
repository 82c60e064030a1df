/*
 * A row of tab labels that paints a focus drawable, one tab wide, along its bottom edge over the
 * children. It listens to the pager: a selection recolours the labels. The drawable's place comes
 * from position and offset: animated, onPageScrolled moves it continuously; otherwise
 * onPageSelected moves it in one step. Nothing is drawn until setAnimDrawable supplies the
 * drawable.
 */
package cn.valberex.views.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valberex.weiniang.R;

/** The tab labels; the focus drawable lies under the selected one (animated: it follows the paging). */
public class TabWidgetBar extends LinearLayout implements ViewPager.OnPageChangeListener {
    private Drawable focus;
    private boolean animate;
    private int position;
    private float offset;

    TabWidgetBar(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void setAnimDrawable(int resId, boolean animate) {
        focus = getResources().getDrawable(resId);
        this.animate = animate;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(position);
        if (focus != null && tab != null) {
            // Example: a tab at left 0 and 120 wide, with offset 0.25 while swiping to the next
            // page, puts the drawable from 30 to 150.
            int left = tab.getLeft() + (int) (offset * tab.getWidth());
            // Its height is the drawable's intrinsic height, flush with the bottom.
            focus.setBounds(left, getHeight() - focus.getIntrinsicHeight(), left + tab.getWidth(), getHeight());
            focus.draw(canvas);
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        if (animate) {
            this.position = position;
            this.offset = offset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child must be a TextView, or this cast fails.
            TextView label = (TextView) getChildAt(i);
            label.setSelected(i == position);
            label.setTextColor(getResources().getColor(i == position ? R.color.font_main : R.color.font_desc));
        }
        // Without animation the drawable jumps on selection; with it, onPageScrolled has already
        // moved it.
        if (!animate) {
            this.position = position;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
