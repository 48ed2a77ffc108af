package org.andengine.opengl.texture;

/** AndEngine stand-in. */
public class TextureOptions {
	/**
	 * Carries no filter settings here; AndEngine's sets linear filtering.
	 */
	public static final TextureOptions BILINEAR = new TextureOptions();
}
