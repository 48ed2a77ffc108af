package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

/** AndEngine stand-in. */
public class EngineOptions {
	private final Camera mCamera;

	/**
	 * The flags, orientation and resolution policy are dropped; AndEngine keeps them in the
	 * options.
	 */
	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, IResolutionPolicy pResolutionPolicy, Camera pCamera) { mCamera = pCamera; }

	public Camera getCamera() { return mCamera; }
}
