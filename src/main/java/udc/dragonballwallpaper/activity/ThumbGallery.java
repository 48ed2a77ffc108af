/*
 * A View that forwards its bitmap, size changes, drawing and touch events to an internal
 * ZoomImageView, letting that object draw onto this view's canvas.
 */
package udc.dragonballwallpaper.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import lib.image.ZoomImageView;

public class ThumbGallery extends View {
	
	@SuppressWarnings("unused")
	private Context context;
	private ZoomImageView view;

	public ThumbGallery (Context context) {
		super(context);
		this.context = context;
		view = new ZoomImageView(context);
	}

	public ThumbGallery(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		this.context = context;
		view = new ZoomImageView(context);
	}
	
	public void setBitmap(Bitmap b, int width, int height){
		view.setBitmap(b, width, height);
	}
	
	protected void onSizeChanged (int w, int h, int oldw, int oldh){
		view.onSizeChanged(w, h, oldw, oldh);
	}
	
	protected void onDraw(Canvas canvas) {
		view.onDraw(canvas);
		// Requesting a redraw after every draw keeps onDraw running frame after frame.
		invalidate();
	}
	
	public boolean onTouchEvent(MotionEvent event){
		view.onTouchEvent(event);
		// Returning true keeps this view receiving the rest of each gesture after the first touch.
		return true;
	}
}
