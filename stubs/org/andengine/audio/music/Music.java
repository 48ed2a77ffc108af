package org.andengine.audio.music;

/** AndEngine stand-in. */
public class Music {
	private boolean mPlaying;

	/**
	 * Only flags the state here; AndEngine drives a MediaPlayer.
	 */
	public void play() { mPlaying = true; }

	public void pause() { mPlaying = false; }

	public boolean isPlaying() { return mPlaying; }
}
