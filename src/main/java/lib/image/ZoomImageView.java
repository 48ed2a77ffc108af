/*
 * One Matrix maps the bitmap to the view: a size change resets it to a centred fit, and gestures
 * then append to it until the next reset.
 */
package lib.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a bitmap fitted to width x height and centred; one finger drags it, two zoom it.
 */
public class ZoomImageView extends View {
	private final Matrix matrix = new Matrix();
	private Bitmap bitmap;
	private float lastX, lastY, lastSpan;

	public ZoomImageView(Context context) {
		super(context);
	}

	public void setBitmap(Bitmap b, int width, int height) {
		bitmap = b;
		onSizeChanged(width, height, 0, 0);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (bitmap == null)
			return;
		// The fit keeps the whole bitmap visible: 960x1200 in 480x800 gives scale 0.5, so a
		// 480x600 image set 100 down.
		float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
		matrix.setScale(scale, scale);
		matrix.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (bitmap != null)
			canvas.drawBitmap(bitmap, matrix, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		boolean move = event.getActionMasked() == MotionEvent.ACTION_MOVE;
		if (event.getPointerCount() > 1) {
			float span = (float) Math.hypot(event.getX(1) - x, event.getY(1) - y);
			// Scales by the ratio of spans about the fingers' midpoint, so a span going from 100
			// to 150 gives 1.5; the first event of a pinch only records its span.
			if (move && lastSpan > 0)
				matrix.postScale(span / lastSpan, span / lastSpan, (x + event.getX(1)) / 2, (y + event.getY(1)) / 2);
			lastSpan = span;
		} else {
			// Skipping the first move after a pinch keeps the drag from jumping to the remaining
			// finger.
			if (move && lastSpan == 0)
				matrix.postTranslate(x - lastX, y - lastY);
			lastSpan = 0;
		}
		lastX = x;
		lastY = y;
		return true;
	}
}
