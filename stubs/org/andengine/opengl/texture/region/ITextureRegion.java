package org.andengine.opengl.texture.region;

/** AndEngine stand-in (stubs/). */
public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
