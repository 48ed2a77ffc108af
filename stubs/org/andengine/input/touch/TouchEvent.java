package org.andengine.input.touch;

import android.view.MotionEvent;

/** AndEngine stand-in. */
public class TouchEvent {
	private final float mX, mY;
	private final MotionEvent mMotionEvent;

	public TouchEvent(float pX, float pY, MotionEvent pMotionEvent) {
		mX = pX;
		mY = pY;
		mMotionEvent = pMotionEvent;
	}

	public float getX() { return mX; }

	public float getY() { return mY; }

	public MotionEvent getMotionEvent() { return mMotionEvent; }

	public boolean isActionDown() { return mMotionEvent.getActionMasked() == MotionEvent.ACTION_DOWN; }

	public boolean isActionUp() { return mMotionEvent.getActionMasked() == MotionEvent.ACTION_UP; }
}
