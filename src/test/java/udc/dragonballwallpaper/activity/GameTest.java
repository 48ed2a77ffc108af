/*
 * Drives the real activity with touches dispatched to the render view and checks scene child
 * counts, camera position, GameConfig records and dialogs. Coordinates are camera coordinates,
 * since the engine used here adds the camera offset without scaling. Asynchronous steps such as
 * posted callbacks are flushed by idling the main looper until the scene changes.
 */
package udc.dragonballwallpaper.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.android.datastore.LocalStore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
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

	private void touch(int action, float x, float y, long time) {
		activity.findViewById(R.id.renderView).dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
	}

	private void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y, 0);
		// The up comes at the same point, so the press never reaches swipe distance.
		touch(MotionEvent.ACTION_UP, x, y, 50);
	}

	private void menu(int button) {
		// Buttons start at y 250, 370 and 490, so adding 40 hits their middle.
		tap(240, 290 + button * 120);
	}

	private void swipe(int left) {
		touch(MotionEvent.ACTION_DOWN, 240, 400, 0);
		// left 1 moves the finger left by 100 and then 200: the move clears the pressed item and
		// the up goes to the next page.
		touch(MotionEvent.ACTION_MOVE, 240 - left * 100, 400, 100);
		touch(MotionEvent.ACTION_UP, 240 - left * 200, 400, 500);
	}

	private void idle() throws InterruptedException {
		Thread.sleep(20);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void openPicture(int i) throws InterruptedException {
		Scene picker = scene();
		// Three columns 152 apart and rows 198 apart, starting from (86, 140): picture 4 is at
		// (238, 338).
		tap(86 + i % 3 * 152, 140 + i / 3 * 198);
		// Waits up to 200 rounds for the switch, since opening a picture need not be immediate.
		for (int k = 0; k < 200 && scene() == picker; k++)
			idle();
		idle();
	}

	private void tapTile(int position) {
		// A 3 x 3 board of 160x200 cells; position 4 is tapped at (240, 300).
		tap(position % 3 * 160 + 80, position / 3 * 200 + 100);
	}

	private void solveSaved(int picture, int moves) throws InterruptedException {
		// The board is one swap from solved, so tapping 0 then 1 solves it in moves + 1.
		GameConfig.savegame[0][0][picture] = new int[] {1, 0, 2, 3, 4, 5, 6, 7, 8};
		GameConfig.maxMove[0][0][picture] = moves;
		openPicture(picture % 9);
		tapTile(0);
		tapTile(1);
	}

	private void back() {
		// 4 is KeyEvent.KEYCODE_BACK.
		activity.onKeyDown(4, null);
	}

	private int filledStars() {
		int count = 0;
		// Counts children whose region starts past texture x 0, which the tests take to be filled
		// stars.
		for (int i = 0; i < scene().getChildCount(); i++)
			if (((TextureRegion) ((Sprite) scene().getChildByIndex(i)).getTextureRegion()).getTextureX() > 0)
				count++;
		return count;
	}

	@Test
	public void startsOnMainMenuWithMusic() {
		assertEquals(2, MainActivity.curScene);
		// The background is not a child, so the three children are the three buttons.
		assertEquals(3, scene().getChildCount());
		assertTrue(SceneMainMenu.bgMusic.isPlaying());
	}

	@Test
	public void modeButtonShowsStoredStarsOfThatMode() {
		int[][][] star = new int[2][1][20];
		star[1][0][4] = 2;
		LocalStore.setObject(MainActivity.PREF_FILE_NAME + "_dava0_star", star, activity);
		menu(0);
		// 36 = 9 items, each a button and three stars; mode 0 has none filled.
		assertEquals(36, scene().getChildCount());
		assertEquals(0, filledStars());
		back();
		menu(1);
		assertEquals(2, filledStars());
	}

	@Test
	public void swipesAppendPages() {
		menu(0);
		// Each left swipe on the last page loads more: 18 items, then 20, then no more; there are
		// four sprites per item, and the camera stops at page 2.
		int[] shown = {18, 20, 20};
		for (int i = 0; i < 3; i++) {
			swipe(1);
			assertEquals(shown[i] * 4, scene().getChildCount());
			assertEquals(Math.min(i + 1, 2) * 480, activity.getEngine().getCamera().getXMin(), 0);
		}
	}

	@Test
	public void tappingPictureOpensItsPuzzle() throws Exception {
		menu(1);
		openPicture(4);
		assertEquals(5, MainActivity.curScene);
		assertEquals(16, MainActivity.puzzleScene.tiles.length);
		assertFalse(SceneMainMenu.bgMusic.isPlaying());
		assertNotNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void solvingKeepsBestStarsAndMovesAndShowsPicture() throws Exception {
		menu(0);
		// Solving at 19, 18, 10 and 9 moves makes the star max go 1, 2, 2, 3 and the best fall 19,
		// 18, 10, 9.
		int[] before = {18, 17, 9, 8}, stars = {1, 2, 2, 3}, best = {19, 18, 10, 9};
		for (int i = 0; i < 4; i++) {
			solveSaved(0, before[i]);
			assertEquals(stars[i], GameConfig.star[0][0][0]);
			assertEquals(best[i], GameConfig.bestMove[0][0][0]);
			assertTrue(((ViewGroup) activity.findViewById(R.id.mainLayout)).getChildAt(2) instanceof ThumbGallery);
			back();
		}
	}

	@Test
	public void backMidGameResumesInModeZeroOnly() throws Exception {
		for (int mode = 0; mode < 2; mode++) {
			menu(mode);
			openPicture(0);
			tapTile(0);
			tapTile(1);
			int[] tiles = MainActivity.puzzleScene.tiles;
			back();
			openPicture(0);
			// Mode 0 resumes its one move; mode 1 reopens with none.
			assertEquals(1 - mode, MainActivity.puzzleScene.moves);
			if (mode == 0)
				assertArrayEquals(tiles, MainActivity.puzzleScene.tiles);
			back();
			// Two backs go from puzzle to pictures, then from pictures to menu.
			back();
		}
	}

	@Test
	public void backAfterSolvingRestoresPictureScreen() throws Exception {
		menu(0);
		// Left, left, right leaves page 1 (camera x 480), where picture 9 is slot 0.
		swipe(1);
		swipe(1);
		swipe(-1);
		solveSaved(9, 0);
		back();
		idle();
		assertEquals(480, activity.getEngine().getCamera().getXMin(), 0);
		assertTrue(SceneMainMenu.bgMusic.isPlaying());
		assertEquals(3, filledStars());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void backFromPicturesShowsAdUntilSkipped() throws Exception {
		menu(0);
		for (int k = 0; k < 200 && !MainActivity.selectPictureScene.receivedAds; k++)
			idle();
		back();
		assertEquals(2, MainActivity.curScene);
		assertEquals(View.VISIBLE, SceneSelectPicture.adViewLayout.getVisibility());
		// Child 1 is taken to be the control that hides the ad.
		SceneSelectPicture.adViewLayout.getChildAt(1).performClick();
		assertEquals(View.GONE, SceneSelectPicture.adViewLayout.getVisibility());
	}

	@Test
	public void shareRowsStartTheirActions() {
		menu(2);
		ListView rows = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		ShadowActivity started = shadowOf(activity);
		rows.performItemClick(null, 0, 0);
		assertEquals("is integrating stuff.", started.getNextStartedActivity().getStringExtra("facebookMessage"));
		rows.performItemClick(null, 1, 0);
		Intent email = started.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Picture Puzzle\n https://example.com/picture-puzzle", email.getStringExtra(Intent.EXTRA_TEXT));
		rows.performItemClick(null, 2, 0);
		assertEquals("Share", started.getNextStartedActivity().getStringExtra(Intent.EXTRA_TITLE));
		// From here on, a start with no matching activity fails, so row 1 shows the error dialog.
		shadowOf(activity.getApplication()).checkActivities(true);
		rows.performItemClick(null, 1, 0);
		assertEquals("No application can perform this action.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void recordsSurviveRestart() throws Exception {
		menu(0);
		solveSaved(2, 0);
		// A fresh activity in the same process; the stars then come from what saveGame wrote.
		start();
		menu(0);
		assertEquals(3, filledStars());
	}
}
