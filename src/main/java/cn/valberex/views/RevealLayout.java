/*
 * LinearLayout that draws a growing filled circle over the clickable child the user presses, and
 * delays its own click handling. On ACTION_DOWN, dispatchTouchEvent finds the first clickable
 * touchable child under the raw screen point, and startReveal records the touch point and the
 * child's size. Each dispatchDraw then enlarges the radius, paints the circle clipped to that
 * child and schedules another frame after frameDelay milliseconds. Release or cancel clears
 * touchHeld, so the animation ends once the radius passes maxRadius. screenLocation is refreshed
 * in onLayout and dispatchDraw and turns screen positions into positions within this layout.
 */
package cn.valberex.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.valberex.weiniang.R;

import java.util.List;

public class RevealLayout extends LinearLayout implements Runnable {
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private int viewWidth;
	private int viewHeight;
	private int minSide;
	private int maxSide;
	private int maxRadius;
	private int radiusStep;

	private int currentRadius = 0;

	private float touchX;
	private float touchY;

	private ClearRevealTask clearTask;

	@TargetApi(11)
	public RevealLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		clearTask = new ClearRevealTask(this);

		init();
	}

	public RevealLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		clearTask = new ClearRevealTask(this);

		init();
	}

	public RevealLayout(Context context) {
		super(context);
		clearTask = new ClearRevealTask(this);

		init();
	}

	private int[] screenLocation = new int[2];
	private boolean revealing = false;
	private boolean touchHeld = false;

	private int frameDelay = 30;

	private void init() {
		// Marks the layout as drawing content of its own, which a LinearLayout does not do by
		// default.
		setWillNotDraw(false);

		paint.setColor(this.getResources().getColor(R.color.reveal_color));
	}

	private View findTouchedChild(View rev, int x, int y) {
		List<View> touchables = rev.getTouchables();
		View foundView = null;
		// The first match in getTouchables order wins, so when clickable views overlap, the
		// earlier one in that list gets the circle.
		for (View v : touchables) {
			if (hitTest(v, x, y)) {
				foundView = v;
				break;
			}
		}
		return foundView;
	}

	private void startReveal(MotionEvent event, View touched) {
		touchX = event.getX();
		touchY = event.getY();

		viewWidth = touched.getMeasuredWidth();
		viewHeight = touched.getMeasuredHeight();
		minSide = Math.min(viewWidth, viewHeight);
		maxSide = Math.max(viewWidth, viewHeight);

		currentRadius = 0;
		revealing = true;
		touchHeld = true;
		// The radius grows by an eighth of the shorter side per frame. For a 400 by 80 child it
		// grows by 10, and by 40 once the radius passes 40.
		radiusStep = minSide / 8;

		int[] touchedLocation = new int[2];
		touched.getLocationOnScreen(touchedLocation);
		int touchedX = touchedLocation[0];
		int currentX = touchedX - screenLocation[0];

		// Only horizontal distances count: for a child at x 20 and 400 wide, a touch at x 120 lies
		// 100 from its left edge and 300 from its right, giving a maxRadius of 300.
		maxRadius = Math.max((int) touchX - currentX, (viewWidth - ((int) touchX - currentX)));
	}

	/**
	 * Edges count as inside, all coordinates are screen coordinates, and a view that is not
	 * clickable never matches.
	 */
	final boolean hitTest(View v, int x, int y) {
		if (!v.isClickable()) {
			return false;
		}

		int[] location = new int[2];
		v.getLocationOnScreen(location);
		int tx = location[0];
		int ty = location[1];

		int tw = tx + v.getMeasuredWidth();
		int th = ty + v.getMeasuredHeight();

		return y >= ty && y <= th && x >= tx && x <= tw;
	}

	View revealView;

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);

		// Nothing is drawn unless a reveal is active on a child with a measured width.
		if (!revealing || viewWidth <= 0 || revealView == null) {
			return;
		}

		if (currentRadius > minSide / 2) {
			currentRadius += radiusStep * 4;
		} else {
			currentRadius += radiusStep;
		}

		this.getLocationOnScreen(screenLocation);
		int touchedLocation[] = new int[2];
		revealView.getLocationOnScreen(touchedLocation);
		int touchedX = touchedLocation[0];
		int touchedY = touchedLocation[1];
		// 被点击视图相对本布局的左上角坐标
		int dirtyLeft = touchedX - screenLocation[0];
		int dirtyTop = touchedY - screenLocation[1];
		int reveViewMeasuredWidth = revealView.getMeasuredWidth();
		int reveViewMeasuredHeight = revealView.getMeasuredHeight();
		// 右下角坐标
		int dirtyRight = dirtyLeft + reveViewMeasuredWidth;
		int dirtyBottom = dirtyTop + reveViewMeasuredHeight;

		canvas.save();
		// The clip keeps the circle inside the pressed child's rectangle.
		canvas.clipRect(dirtyLeft, dirtyTop, dirtyRight, dirtyBottom);

		canvas.drawCircle(touchX, touchY, currentRadius, paint);

		canvas.restore();

		// Past maxRadius with the finger still down, no frame is scheduled and the full circle
		// stays. After release, revealing is cleared and one last redraw of the child's area
		// paints it without the circle.
		if (currentRadius <= maxRadius) {
			this.postInvalidateDelayed(frameDelay, dirtyLeft, dirtyTop, dirtyRight, dirtyBottom);
		} else if (!touchHeld) {
			revealing = false;
			this.postInvalidateDelayed(frameDelay, dirtyLeft, dirtyTop, dirtyRight, dirtyBottom);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		boolean handled = true;
		int x = (int) event.getRawX();
		int y = (int) event.getRawY();
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			View touched = findTouchedChild(this, x, y);

			if (touched != null && touched.isClickable() && touched.isEnabled()) {
				revealView = touched;
				startReveal(event, touched);
				this.postInvalidateDelayed(frameDelay);
			}
		} else if (action == MotionEvent.ACTION_UP) {
			// ACTION_UP returns before super.dispatchTouchEvent, so children never receive it.
			// ClearRevealTask gets this event and runs 400 ms later.
			touchHeld = false;
			this.postInvalidateDelayed(frameDelay);
			clearTask.event = event;
			postDelayed(clearTask, 400);

			return handled;
		} else if (action == MotionEvent.ACTION_CANCEL) {
			touchHeld = false;
			this.postInvalidateDelayed(frameDelay);
		}

		handled = super.dispatchTouchEvent(event);
		return handled;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		getLocationOnScreen(screenLocation);
	}

	@Override
	public boolean performClick() {
		// The click is deferred: run() calls the LinearLayout performClick 300 ms later, while
		// returning true reports the click as handled at once.
		this.postDelayed(this, 300);

		return true;
	}

	@Override
	public void run() {
		super.performClick();
	}

}
