/*
 * SceneSwitcher calls onLoadResources before onLoadScene, and onUnloadResources when another
 * pattern replaces this one with unloading requested.
 */
package andengine.game.scenemanager;

import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

public interface IScenePattern {
	void onLoadResources(BaseGameActivity mBaseGame);

	Scene onLoadScene(BaseGameActivity mBaseGame);

	void onUnloadResources(BaseGameActivity mBaseGame);
}
