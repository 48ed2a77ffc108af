package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.input.touch.TouchEvent;

/** AndEngine stand-in. */
public class Scene extends Entity {
	private IOnSceneTouchListener mOnSceneTouchListener;

	public Scene() { super(0, 0); }

	/**
	 * The background is discarded; AndEngine keeps and draws it.
	 */
	public void setBackground(SpriteBackground pBackground) {}

	public void setOnSceneTouchListener(IOnSceneTouchListener pListener) { mOnSceneTouchListener = pListener; }

	public boolean onSceneTouchEvent(TouchEvent pEvent) {
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pEvent);
	}
}
