package org.andengine.audio.sound;

/** AndEngine stand-in (stubs/). */
public class SoundManager {
}
