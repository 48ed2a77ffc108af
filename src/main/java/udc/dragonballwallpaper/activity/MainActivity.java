/*
 * Hosts the engine inside the main layout with a fixed 480x800 portrait camera, creates the menu
 * and picture screens once, and starts on the main menu.
 */
package udc.dragonballwallpaper.activity;

import android.view.KeyEvent;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

/**
 * curScene: 2 main menu, 3 picture screen, 5 puzzle; the back key goes to that screen.
 */
public class MainActivity extends SimpleLayoutGameActivity {
	public static final String PREF_FILE_NAME = "picturepuzzle";
	public static int curScene;
	/**
	 * Start centre is (240, 400); scenes recentre here after the picture list has moved the camera
	 * by pages.
	 */
	public static float initCenterX, initCenterY;
	public static SceneMainMenu mainMenuScene;
	public static SceneSelectPicture selectPictureScene;
	public static SceneSortMyTile puzzleScene;

	@Override
	public EngineOptions onCreateEngineOptions() {
		Camera camera = new Camera(0, 0, 480, 800);
		initCenterX = camera.getCenterX();
		initCenterY = camera.getCenterY();
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(480, 800), camera);
	}

	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.renderView;
	}

	@Override
	protected void onCreateResources() {
		AlertView.activity = this;
		mainMenuScene = new SceneMainMenu(this);
		selectPictureScene = new SceneSelectPicture(this);
		// Stays null until a puzzle is set up, so curScene must not be 5 before then.
		puzzleScene = null;
		// Only the menu's resources load here; SceneSwitcher loads the others on each switch.
		mainMenuScene.onLoadResources(this);
	}

	@Override
	protected Scene onCreateScene() {
		curScene = 2;
		return mainMenuScene.onLoadScene(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys in states 3 and 5 are always consumed; the main menu falls back to the activity's
		// default handling.
		if (curScene == 3)
			selectPictureScene.onKeyDown(keyCode, event);
		else if (curScene == 5)
			puzzleScene.onKeyDown(keyCode, event);
		else
			return super.onKeyDown(keyCode, event);
		return true;
	}
}
