package org.andengine.input.touch.detector;

import android.view.MotionEvent;

import org.andengine.input.touch.TouchEvent;

/** AndEngine stand-in: a touch let go within 200 ms is a click. */
public class ClickDetector {
	public interface IClickDetectorListener {
		void onClick(ClickDetector pClickDetector, int pPointerID, float pSceneX, float pSceneY);
	}

	private final IClickDetectorListener mListener;

	public ClickDetector(IClickDetectorListener pListener) { mListener = pListener; }

	public boolean onTouchEvent(TouchEvent pEvent) {
		MotionEvent motionEvent = pEvent.getMotionEvent();
		// Down events return false here, whereas AndEngine's detector returns true for them.
		if (!pEvent.isActionUp() || motionEvent.getEventTime() - motionEvent.getDownTime() > 200)
			return false;
		mListener.onClick(this, motionEvent.getPointerId(0), pEvent.getX(), pEvent.getY());
		return true;
	}
}
