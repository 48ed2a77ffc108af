package org.andengine.opengl.texture.region;

/** AndEngine stand-in. */
public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
