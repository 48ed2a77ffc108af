package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/** AndEngine stand-in (stubs/): opens the asset, failing when it is missing. */
public class SoundFactory {
	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		return new Sound();
	}
}
