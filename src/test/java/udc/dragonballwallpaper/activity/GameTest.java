package udc.dragonballwallpaper.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.facebook.android.ShareOnFacebook;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.android.datastore.LocalStore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private MainActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private Scene scene() {
		return activity.getEngine().getScene();
	}

	private void touch(int action, float x, float time) {
		activity.findViewById(R.id.renderView).dispatchTouchEvent(MotionEvent.obtain(0, (long) time, action, x, 400, 0));
	}

	private void tap(float x, float y) {
		View view = activity.findViewById(R.id.renderView);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	private void swipe(int direction) {
		touch(MotionEvent.ACTION_DOWN, 240, 0);
		touch(MotionEvent.ACTION_MOVE, 240 - direction * 100, 100);
		touch(MotionEvent.ACTION_UP, 240 - direction * 200, 500);
	}

	private void idle() throws InterruptedException {
		Thread.sleep(20);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps picture i of the page in view and waits for the puzzle. */
	private void openPicture(int i) throws InterruptedException {
		Scene picker = scene();
		tap(86 + i % 3 * 152, 140 + i / 3 * 198);
		for (int k = 0; k < 200 && scene() == picker; k++)
			idle();
		idle();
	}

	private void tapTile(int position) {
		tap(position % 3 * 160 + 80, position / 3 * 200 + 200);
	}

	private void solve() {
		int[] tiles = MainActivity.tenBlocks.tiles;
		for (int i = 0; i < tiles.length; i++)
			for (int j = i + 1; j < tiles.length; j++)
				if (tiles[j] == i) {
					tapTile(i);
					tapTile(j);
				}
	}

	private void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
	}

	/** Counts the sprites on screen of that width whose region starts at textureX: stars are 40 wide, filled at 40. */
	private int sprites(float width, float textureX) {
		int count = 0;
		for (int i = 0; i < scene().getChildCount(); i++) {
			Sprite sprite = (Sprite) scene().getChildByIndex(i);
			if (sprite.getWidth() == width && ((TextureRegion) sprite.getTextureRegion()).getTextureX() == textureX)
				count++;
		}
		return count;
	}

	@Test
	public void startsOnMainMenuWithMusic() {
		assertEquals(2, MainActivity.curScene);
		assertSame(MainActivity.mainMenuScene.onLoadScene(activity), scene());
		assertEquals(3, scene().getChildCount());
		assertTrue(SceneMainMenu.bgMusic.isPlaying());
	}

	@Test
	public void modeButtonShowsStoredStarsOfThatMode() {
		int[][][] star = new int[2][1][20];
		star[0][0][0] = 3;
		star[0][0][4] = 2;
		star[1][0][8] = 1;
		LocalStore.setObject(MainActivity.PREF_FILE_NAME + "_dava0_star", star, activity);
		tap(240, 290);
		assertEquals(3, MainActivity.curScene);
		assertEquals(9, sprites(112, 0));
		assertEquals(5, sprites(40, 40));
		assertEquals(22, sprites(40, 0));
		back();
		tap(240, 410);
		assertEquals(1, sprites(40, 40));
	}

	@Test
	public void swipesAppendPagesAndReturnRefreshesFirstPage() {
		tap(240, 290);
		int[] expected = {18, 20, 20};
		for (int i = 0; i < 3; i++) {
			swipe(1);
			assertEquals(expected[i], sprites(112, 0));
			assertEquals(Math.min(i + 1, 2) * 480, activity.getEngine().getCamera().getXMin(), 0);
		}
		back();
		int[][][] star = new int[2][1][20];
		star[0][0][1] = 3;
		LocalStore.setObject(MainActivity.PREF_FILE_NAME + "_dava0_star", star, activity);
		tap(240, 290);
		assertEquals(3, sprites(40, 40));
	}

	@Test
	public void tappingPictureOpensPuzzleWithoutModeOneSave() throws Exception {
		int[][][][] save = new int[2][1][20][];
		save[1][0][4] = new int[16];
		LocalStore.setObject(MainActivity.PREF_FILE_NAME + "_dava0_savegame", save, activity);
		tap(240, 410);
		openPicture(4);
		assertEquals(5, MainActivity.curScene);
		assertNull(GameConfig.savegame[1][0][4]);
		assertEquals(16, MainActivity.tenBlocks.tiles.length);
		assertEquals(0, MainActivity.tenBlocks.moves);
		assertFalse(SceneMainMenu.bgMusic.isPlaying());
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
	}

	@Test
	public void solvingKeepsBestStarsAndMovesAndShowsPicture() throws Exception {
		tap(240, 290);
		int[] done = {18, 17, 9, 8, 18}, stars = {1, 2, 2, 3, 3}, best = {19, 18, 10, 9, 9};
		for (int i = 0; i < done.length; i++) {
			GameConfig.savegame[0][0][0] = new int[] {1, 0, 2, 3, 4, 5, 6, 7, 8};
			GameConfig.maxMove[0][0][0] = done[i];
			openPicture(0);
			tapTile(0);
			tapTile(1);
			assertEquals(stars[i], GameConfig.star[0][0][0]);
			assertEquals(best[i], GameConfig.bestMove[0][0][0]);
			ViewGroup mainLayout = (ViewGroup) activity.findViewById(R.id.mainLayout);
			assertTrue(mainLayout.getChildAt(mainLayout.getChildCount() - 1) instanceof ThumbGallery);
			back();
		}
	}

	@Test
	public void backMidGameResumesInModeZeroOnly() throws Exception {
		for (int mode = 0; mode < 2; mode++) {
			tap(240, 290 + mode * 120);
			openPicture(0);
			tapTile(0);
			tapTile(1);
			int[] tiles = MainActivity.tenBlocks.tiles.clone();
			back();
			openPicture(0);
			assertEquals(1 - mode, MainActivity.tenBlocks.moves);
			assertEquals(mode == 0, java.util.Arrays.equals(tiles, MainActivity.tenBlocks.tiles));
			back();
			back();
		}
	}

	@Test
	public void backAfterSolvingRestoresPictureScreen() throws Exception {
		tap(240, 290);
		swipe(1);
		openPicture(0);
		solve();
		back();
		idle();
		assertEquals(3, MainActivity.curScene);
		assertEquals(480, activity.getEngine().getCamera().getXMin(), 0);
		assertTrue(SceneMainMenu.bgMusic.isPlaying());
		assertEquals(3, sprites(40, 40));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void backFromPicturesShowsAdUntilSkipped() throws Exception {
		tap(240, 290);
		for (int k = 0; k < 200 && !MainActivity.selectPictureScene.receiverAds; k++)
			idle();
		back();
		assertSame(MainActivity.mainMenuScene.onLoadScene(activity), scene());
		assertEquals(View.VISIBLE, SceneSelectPicture.adViewLayout.getVisibility());
		SceneSelectPicture.adViewLayout.getChildAt(1).performClick();
		assertEquals(View.GONE, SceneSelectPicture.adViewLayout.getVisibility());
	}

	@Test
	public void shareRowsStartTheirActions() {
		tap(240, 530);
		ListView rows = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		rows.performItemClick(null, 0, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShareOnFacebook.class.getName(), started.getComponent().getClassName());
		assertEquals("is integrating stuff.", started.getStringExtra("facebookMessage"));
		rows.performItemClick(null, 1, 0);
		Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Picture Puzzle\n https://example.com/picture-puzzle", email.getStringExtra(Intent.EXTRA_TEXT));
		rows.performItemClick(null, 2, 0);
		assertEquals("Share", shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TITLE));
		shadowOf(activity.getApplication()).checkActivities(true);
		rows.performItemClick(null, 1, 0);
		assertEquals("No application can perform this action.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void recordsSurviveRestart() throws Exception {
		tap(240, 290);
		openPicture(2);
		solve();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		GameConfig.star = null;
		tap(240, 290);
		assertEquals(3, sprites(40, 40));
	}
}
