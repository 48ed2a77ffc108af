package org.andengine.opengl.texture.region;

/** AndEngine stand-in. */
public class TextureRegion implements ITextureRegion {
	private final float mTextureX, mWidth, mHeight;

	/**
	 * Unlike AndEngine's constructor, this one takes no texture and no Y coordinate.
	 */
	public TextureRegion(float pTextureX, float pWidth, float pHeight) {
		mTextureX = pTextureX;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getTextureX() { return mTextureX; }

	public float getWidth() { return mWidth; }

	public float getHeight() { return mHeight; }
}
