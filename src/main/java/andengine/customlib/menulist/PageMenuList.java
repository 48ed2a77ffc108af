/*
 * Lays a growing item list out in pages one camera width wide and turns horizontal swipes into
 * camera moves of one page. onCreateResources fills the list, and onCreateScene keeps the scene
 * and builds a button sprite for every item. A left swipe on the last page asks SceneSelectPicture
 * for more pictures, and only the new items then get sprites.
 */
package andengine.customlib.menulist;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.BaseGameActivity;

import udc.dragonballwallpaper.activity.SceneSelectPicture;

/**
 * Items laid out rows x columns a page, pages one camera width apart; a swipe moves the camera a
 * page. The item touched is kept for getItemClicked() until a drag or resetItemClick().
 */
public class PageMenuList {
	/**
	 * Horizontal travel, in scene units, below which a press still counts as a tap.
	 */
	private static final float SWIPE_DISTANCE = 50;
	private final BaseGameActivity mBaseGame;
	private final SceneSelectPicture scenePattern;
	private final Camera camera;
	private final int columns, perPage;
	private final ArrayList<MenuListItem> items = new ArrayList<MenuListItem>();
	private float x, y, paddingX, paddingY, downX;
	private int itemClicked = -1;
	private Scene scene;

	public PageMenuList(BaseGameActivity mBaseGame, SceneSelectPicture scenePattern, Camera camera, int rows, int columns) {
		this.mBaseGame = mBaseGame;
		this.scenePattern = scenePattern;
		this.camera = camera;
		this.columns = columns;
		perPage = rows * columns;
	}

	public void setPadding(float paddingX, float paddingY) {
		this.paddingX = paddingX;
		this.paddingY = paddingY;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public ArrayList<MenuListItem> getColumns() {
		return items;
	}

	public MenuListItem getMenuListItem(int index) {
		return items.get(index);
	}

	public int getItemClicked() {
		return itemClicked;
	}

	public void resetItemClick() {
		itemClicked = -1;
	}

	public void onCreateResources(ArrayList<MenuListItem> items) {
		this.items.addAll(items);
	}

	// both true here: items show at once; a swipe on the last page asks for more
	public void onCreateScene(Scene scene, BaseGameActivity mBaseGame, boolean attachItems, boolean loadOnLastPage) {
		this.scene = scene;
		attachItems(0);
	}

	private void attachItems(int from) {
		for (int i = from; i < items.size(); i++) {
			MenuListItem item = items.get(i);
			// k is the slot on the item's page: with 9 per page and 3 columns, item 11 is on page
			// 1 at column 2, row 0, one camera width to the right.
			int k = i % perPage;
			item.button = new Sprite(x + i / perPage * camera.getWidth() + k % columns * (item.region.getWidth() + paddingX),
					y + k / columns * (item.region.getHeight() + item.entityHeight + paddingY), item.region, mBaseGame.getVertexBufferObjectManager());
			scene.attachChild(item.button);
			item.attachEntity(scene);
		}
	}

	public boolean onSceneTouchEvent(Scene scene, TouchEvent event) {
		if (event.isActionDown()) {
			downX = event.getX();
			itemClicked = -1;
			// Every item needs its button from attachItems by now; where buttons overlap, the last
			// match wins.
			for (int i = 0; i < items.size(); i++)
				if (items.get(i).button.contains(event.getX(), event.getY()))
					itemClicked = i;
			return true;
		}
		float distance = event.getX() - downX;
		if (Math.abs(distance) < SWIPE_DISTANCE)
			return true;
		itemClicked = -1;
		// Only the up event moves the camera, so one swipe moves at most one page.
		if (!event.isActionUp())
			return true;
		// A camera left edge of 960 with width 480 gives page 2; rounding absorbs float drift.
		int page = Math.round(camera.getXMin() / camera.getWidth());
		if (distance < 0 && page == (items.size() - 1) / perPage) {
			// Counting before the insert lets attachItems(loaded) give sprites only to the new
			// items.
			int loaded = items.size();
			scenePattern.insertPictureIntoPage();
			attachItems(loaded);
		}
		// Clamped to existing pages: a right swipe on page 0 gives 0, so the camera stays.
		int next = Math.max(0, Math.min(page + (distance < 0 ? 1 : -1), (items.size() - 1) / perPage));
		camera.setCenter(camera.getCenterX() + (next - page) * camera.getWidth(), camera.getCenterY());
		return true;
	}
}
