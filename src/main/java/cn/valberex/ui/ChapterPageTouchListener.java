/*
 * Records where a touch starts. Once a move is more horizontal than vertical, it asks the chapter
 * pager's parent not to intercept the rest of the gesture.
 */
package cn.valberex.ui;

import android.view.MotionEvent;
import android.view.View;

//横向拖动章节页时, 不让外层ScrollView截走手势
class ChapterPageTouchListener implements View.OnTouchListener {
    final ChapterPagerAdapter owner;
    private float downX;
    private float downY;

    ChapterPageTouchListener(ChapterPagerAdapter adapter) {
        owner = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY)) {
            // For example, moving 30 px across and 10 px down qualifies. Returning false lets the
            // pager still handle the event itself.
            owner.owner.chapterPager.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }
}
