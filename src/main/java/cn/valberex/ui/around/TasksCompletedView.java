/*
 * Draws a progress ring in two passes on every redraw: a full circle in the background colour,
 * then an arc in the progress colour whose sweep is progress times 3.6 degrees. setProgress stores
 * the value and invalidates the view.
 */
package cn.valberex.ui.around;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress ring: progress 0 to 100 fills it clockwise from the top.
 */
public class TasksCompletedView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	int progress;

	public TasksCompletedView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The stroke is a tenth of the width and the oval is inset by that much on every side, so
		// the ring stays inside the view; width 200 gives a 20 px stroke and an oval from 20 to
		// 180.
		float stroke = getWidth() / 10f;
		paint.setStrokeWidth(stroke);
		oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
		paint.setColor(0xFFDDDDDD);
		canvas.drawArc(oval, 0, 360, false, paint);
		paint.setColor(0xFFE0507A);
		// A start angle of -90 is the top; progress 25 sweeps 90 degrees clockwise. The sweep is
		// not clamped, so values above 100 draw a full ring.
		canvas.drawArc(oval, -90, progress * 3.6f, false, paint);
	}
}
