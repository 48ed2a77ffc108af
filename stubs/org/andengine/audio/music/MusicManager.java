package org.andengine.audio.music;

/** AndEngine stand-in. */
public class MusicManager {
}
