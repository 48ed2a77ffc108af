package org.andengine.audio.music;

/** AndEngine stand-in (stubs/). */
public class MusicManager {
}
