package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/** AndEngine stand-in. */
public class SoundFactory {
	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
		// Only checks that the asset opens; AndEngine loads it into a SoundPool.
		pContext.getAssets().open(pAssetPath).close();
		return new Sound();
	}
}
