// Stand-in for the photo viewer library's image view: reports single taps; the parent may take swipes.
package cn.falcon.photogallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private OnPhotoTapListener tapListener;
    private boolean allowParentIntercept = true;
    private float downX;
    private float downY;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowParentInterceptOnEdge(boolean allow) {
        allowParentIntercept = allow;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        tapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            // Unlike PhotoView, there is no zoom or pan: a tap is an UP within touch slop, and the
            // intercept flag applies on each press.
            getParent().requestDisallowInterceptTouchEvent(!allowParentIntercept);
        } else if (event.getAction() == MotionEvent.ACTION_UP && tapListener != null
                && Math.hypot(event.getX() - downX, event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            tapListener.onPhotoTap(this, event.getX() / getWidth(), event.getY() / getHeight());
        }
        return true;
    }
}
