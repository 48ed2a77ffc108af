package org.andengine.ui.activity;

import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;

/** AndEngine stand-in: starts the game in onCreate. */
public abstract class SimpleLayoutGameActivity extends BaseGameActivity {
	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	protected abstract void onCreateResources();

	protected abstract Scene onCreateScene();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// Resources and scene are made at once in onCreate; AndEngine waits for the GL surface.
		mEngine = new Engine(onCreateEngineOptions());
		setContentView(getLayoutID());
		findViewById(getRenderSurfaceViewID()).setOnTouchListener(mEngine);
		onCreateResources();
		mEngine.setScene(onCreateScene());
	}
}
