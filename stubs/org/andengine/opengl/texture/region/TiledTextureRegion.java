package org.andengine.opengl.texture.region;

/** AndEngine stand-in (stubs/): equal tiles, numbered row by row; its size is a tile's. */
public class TiledTextureRegion implements ITextureRegion {
	private final TextureRegion[] mTiles;

	public TiledTextureRegion(TextureRegion[] pTiles) { mTiles = pTiles; }

	public TextureRegion getTextureRegion(int pTileIndex) { return mTiles[pTileIndex]; }

	public float getWidth() { return mTiles[0].getWidth(); }

	public float getHeight() { return mTiles[0].getHeight(); }
}
