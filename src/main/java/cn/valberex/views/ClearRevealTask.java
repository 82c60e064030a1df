/*
 * Ends a RevealLayout's ripple: it clears the layout's reveal view and redraws, then clicks that
 * view if the stored event's screen point still hits it.
 */
package cn.valberex.views;

import android.view.MotionEvent;
import android.view.View;

//手指抬起后结束水波纹，抬起点仍在被点视图内时点击它（ACTION_UP 不会传给子视图）
class ClearRevealTask implements Runnable {
    final RevealLayout owner;
    /**
     * This must be set before run; raw coordinates are screen-based, the form hitTest is given
     * here.
     */
    MotionEvent event;

    ClearRevealTask(RevealLayout layout) {
        owner = layout;
    }

    @Override
    public void run() {
        View view = owner.revealView;
        owner.revealView = null;
        owner.invalidate();
        if (view != null && owner.hitTest(view, (int) event.getRawX(), (int) event.getRawY())) {
            view.performClick();
        }
    }
}
