package org.andengine.engine;

import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

/** AndEngine stand-in: passes touches to the scene; nothing is drawn. */
public class Engine implements View.OnTouchListener {
	private final Camera mCamera;
	private Scene mScene;

	public Engine(EngineOptions pEngineOptions) { mCamera = pEngineOptions.getCamera(); }

	public Camera getCamera() { return mCamera; }

	public Scene getScene() { return mScene; }

	public void setScene(Scene pScene) { mScene = pScene; }

	/**
	 * Touch x and y get the camera minimum added but are not scaled from surface to camera size,
	 * unlike in AndEngine.
	 */
	@Override
	public boolean onTouch(View pView, MotionEvent pEvent) {
		return mScene != null && mScene.onSceneTouchEvent(new TouchEvent(mCamera.getXMin() + pEvent.getX(), mCamera.getYMin() + pEvent.getY(), pEvent));
	}
}
