/*
 * Holds the active pattern so the next switch can unload it, then installs the new pattern's
 * scene.
 */
package andengine.game.scenemanager;

import org.andengine.ui.activity.BaseGameActivity;

/**
 * Sets a pattern's scene on the engine, on the calling thread.
 */
public class SceneSwitcher {
	/**
	 * Static, so every caller shares the one active pattern.
	 */
	private static IScenePattern current;

	public static void switchScene(BaseGameActivity mBaseGame, IScenePattern pattern, boolean unloadCurrent) {
		switchScene(mBaseGame, pattern, unloadCurrent, true);
	}

	public static void switchScene(BaseGameActivity mBaseGame, IScenePattern pattern, boolean unloadCurrent, boolean loadResources) {
		// With unloadCurrent false, the previous pattern keeps its resources.
		if (unloadCurrent && current != null)
			current.onUnloadResources(mBaseGame);
		if (loadResources)
			pattern.onLoadResources(mBaseGame);
		current = pattern;
		mBaseGame.getEngine().setScene(pattern.onLoadScene(mBaseGame));
	}
}
