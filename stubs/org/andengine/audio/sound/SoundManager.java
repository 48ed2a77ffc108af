package org.andengine.audio.sound;

/** AndEngine stand-in. */
public class SoundManager {
}
