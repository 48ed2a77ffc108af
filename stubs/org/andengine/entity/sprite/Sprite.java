package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** AndEngine stand-in. */
public class Sprite extends Entity {
	private final ITextureRegion mTextureRegion;
	private float mWidth, mHeight;

	public Sprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mTextureRegion = pTextureRegion;
		setSize(pTextureRegion.getWidth(), pTextureRegion.getHeight());
	}

	public ITextureRegion getTextureRegion() { return mTextureRegion; }

	public float getWidth() { return mWidth; }

	public float getHeight() { return mHeight; }

	public void setSize(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	/**
	 * A plain box from position and size, ignoring rotation, scale and parents, unlike AndEngine.
	 */
	public boolean contains(float pX, float pY) { return pX >= mX && pY >= mY && pX < mX + mWidth && pY < mY + mHeight; }
}
