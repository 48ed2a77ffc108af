package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

/** AndEngine stand-in. */
public class SpriteBackground {
	/**
	 * The sprite is dropped; AndEngine draws it.
	 */
	public SpriteBackground(Sprite pSprite) {}
}
