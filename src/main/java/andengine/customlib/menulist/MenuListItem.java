/*
 * One list entry: PageMenuList sets its button sprite and entity size, then attachEntity puts the
 * entity row under that button.
 */
package andengine.customlib.menulist;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * A picture button with its entities (stars) in a row below it.
 */
public class MenuListItem {
	final ITextureRegion region;
	private Sprite[] entities;
	float entityWidth, entityHeight;
	Sprite button;

	public MenuListItem(BitmapTextureAtlas atlas, ITextureRegion region, Sprite[] entities) {
		this.region = region;
		this.entities = entities;
	}

	/**
	 * entityHeight also sets row spacing in PageMenuList, so set it before items are laid out.
	 */
	public void setEntitySize(float width, float height) {
		entityWidth = width;
		entityHeight = height;
	}

	public void setEntities(Sprite[] entities) {
		this.entities = entities;
	}

	public void attachEntity(Scene scene) {
		// Centres the row: with the button at x 10 and 140 wide, three 40-wide entities start at
		// 10 + (140 - 120) / 2 = 20.
		float x = button.getX() + (button.getWidth() - entities.length * entityWidth) / 2;
		for (int i = 0; i < entities.length; i++) {
			entities[i].setSize(entityWidth, entityHeight);
			entities[i].setPosition(x + i * entityWidth, button.getY() + button.getHeight());
			scene.attachChild(entities[i]);
		}
	}

	public void detachEntity(Scene scene) {
		for (Sprite entity : entities)
			scene.detachChild(entity);
	}
}
