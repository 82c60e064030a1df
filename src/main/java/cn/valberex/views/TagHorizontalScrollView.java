/*
 * A horizontal tab strip that keeps two shade images in step with its scroll position. After every
 * layout and every scroll change it shows the left shade once the strip is scrolled away from the
 * start. It shows the right shade while the tab row still reaches past the right edge. setParam
 * must supply the tabs and shades; until it does, nothing is updated.
 */
package cn.valberex.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Tab strip that shows its left or right shade while more tabs lie out of sight that way.
 */
public class TagHorizontalScrollView extends HorizontalScrollView {
    private LinearLayout tabs;
    private ImageView shadeLeft;
    private ImageView shadeRight;

    public TagHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParam(Activity activity, int screenWidth, LinearLayout tabs, ImageView shadeLeft,
                         ImageView shadeRight, LinearLayout more, RelativeLayout column) {
        this.tabs = tabs;
        this.shadeLeft = shadeLeft;
        this.shadeRight = shadeRight;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateShades();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateShades();
    }

    private void updateShades() {
        // tabs is null until setParam, which sets the two shades at the same time.
        if (tabs != null) {
            shadeLeft.setVisibility(getScrollX() > 0 ? VISIBLE : INVISIBLE);
            // Example: scroll 100, width 480 and a tab row 700 wide give 580 < 700, so the right
            // shade shows; at scroll 220 the sum reaches 700 and it hides.
            shadeRight.setVisibility(getScrollX() + getWidth() < tabs.getWidth() ? VISIBLE : INVISIBLE);
        }
    }
}
