package org.andengine.ui.activity;

import android.app.Activity;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** AndEngine stand-in: GL and sound cannot run here. */
public abstract class BaseGameActivity extends Activity {
	protected Engine mEngine;

	public abstract EngineOptions onCreateEngineOptions();

	public Engine getEngine() { return mEngine; }

	/**
	 * These managers are always null here; AndEngine returns the engine's.
	 */
	public TextureManager getTextureManager() { return null; }

	public VertexBufferObjectManager getVertexBufferObjectManager() { return null; }

	public MusicManager getMusicManager() { return null; }

	public SoundManager getSoundManager() { return null; }
}
