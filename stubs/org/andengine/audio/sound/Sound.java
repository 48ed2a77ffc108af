package org.andengine.audio.sound;

/** AndEngine stand-in. */
public class Sound {
	private float mVolume = 1;

	public void setVolume(float pVolume) { mVolume = pVolume; }

	/**
	 * Silent here; AndEngine plays the sample through a SoundPool.
	 */
	public void play() {}
}
