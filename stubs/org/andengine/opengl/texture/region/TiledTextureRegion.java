package org.andengine.opengl.texture.region;

/** AndEngine stand-in: tiles numbered row by row. */
public class TiledTextureRegion extends TextureRegion {
	private final TextureRegion[] mTiles;

	public TiledTextureRegion(TextureRegion[] pTiles) {
		// Always reports x 0 and the first tile's size; AndEngine follows the current tile.
		super(0, pTiles[0].getWidth(), pTiles[0].getHeight());
		mTiles = pTiles;
	}

	public TextureRegion getTextureRegion(int pTileIndex) { return mTiles[pTileIndex]; }
}
