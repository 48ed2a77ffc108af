package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/** AndEngine stand-in. */
public class MusicFactory {
	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
		// Only checks that the asset opens; AndEngine builds a MediaPlayer on it.
		pContext.getAssets().open(pAssetPath).close();
		return new Music();
	}
}
