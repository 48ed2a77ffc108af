/*
 * Loads the saved star, best-move, saved-game and max-move arrays into GameConfig from LocalStore,
 * then allocates whatever is missing so they can be indexed by first index 0 or 1, SUBJECT_CHOICE
 * and picture.
 */
package udc.dragonballwallpaper.activity;

import org.andengine.ui.activity.BaseGameActivity;
import org.android.datastore.LocalStore;

public class SceneSelectSubject {
	public static int SUBJECT_CHOICE = 0;
	public SceneSelectSubject(BaseGameActivity mBaseGame){
		GameConfig.star = (int[][][]) LocalStore.getObject(MainActivity.PREF_FILE_NAME + "_dava" + 0 + "_star", mBaseGame);
		GameConfig.bestMove = (int[][][]) LocalStore.getObject(MainActivity.PREF_FILE_NAME + "_dava" + 0 + "_bestmove", mBaseGame);
		GameConfig.savegame = (int[][][][]) LocalStore.getObject(MainActivity.PREF_FILE_NAME + "_dava" + 0 + "_savegame", mBaseGame);
		GameConfig.maxMove = (int[][][]) LocalStore.getObject(MainActivity.PREF_FILE_NAME + "_dava" + 0 + "_maxmove", mBaseGame);
		// star and bestMove are recreated together based on star alone, as are savegame and
		// maxMove based on savegame; each new array has two first-level slots with one subject.
		if(GameConfig.star == null){
			GameConfig.star = new int[2][1][];
			GameConfig.bestMove = new int[2][1][];
		}
		if(GameConfig.savegame ==null){
			GameConfig.savegame = new int[2][1][][];
			GameConfig.maxMove = new int[2][1][];
		}
		for (int i = 0; i < 2; i++) {
			if(GameConfig.star[i][SUBJECT_CHOICE] == null){
				GameConfig.star[i][SUBJECT_CHOICE] = new int[GameConfig.NUMBER_IMAGE];
				GameConfig.bestMove[i][SUBJECT_CHOICE] = new int[GameConfig.NUMBER_IMAGE];
			}
			if(GameConfig.savegame[i][SUBJECT_CHOICE] == null){
				// Each picture's saved-game entry starts as null; only the outer array per picture
				// is allocated.
				GameConfig.savegame[i][SUBJECT_CHOICE] = new int[GameConfig.NUMBER_IMAGE][];
				GameConfig.maxMove[i][SUBJECT_CHOICE] = new int[GameConfig.NUMBER_IMAGE];
			}
		}
	}
}
