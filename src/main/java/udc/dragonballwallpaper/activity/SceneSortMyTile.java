/*
 * Runs one swap puzzle. onLoadResources captures the mode, subject and picture and slices the
 * picture into n x n tiles. onLoadScene restores a saved board or deals a shuffle, with one sprite
 * per piece, and taps then swap pairs of positions. Solving records stars and best moves, persists
 * every record and overlays the full picture; back removes that overlay or saves the unfinished
 * board.
 */
package udc.dragonballwallpaper.activity;

import andengine.game.scenemanager.IScenePattern;
import andengine.game.scenemanager.SceneSwitcher;

import android.graphics.BitmapFactory;
import android.view.KeyEvent;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;
import org.android.datastore.LocalStore;

/**
 * The puzzle of PICTURE_CHOICE in n x n pieces, n = 3 + GAME_MODE: tiles[position] is the piece
 * shown there. Tapping two tiles swaps them and counts a move.
 */
public class SceneSortMyTile implements IScenePattern, IOnSceneTouchListener {
	private BaseGameActivity mBaseGame;
	private TiledTextureRegion pieceRegion;
	private Sprite[] pieces;
	private ThumbGallery gallery;
	/**
	 * selected is the first tapped position, -1 for none.
	 */
	private int mode, subject, picture, n, selected;
	int[] tiles;
	int moves;

	public SceneSortMyTile(BaseGameActivity mBaseGame) {
		this.mBaseGame = mBaseGame;
	}

	private String picturePath() {
		// Numbers are 1-based on disk: subject 0 and picture 4 give picture1/picture5.jpg.
		return "picture" + (subject + 1) + "/picture" + (picture + 1) + ".jpg";
	}

	@Override
	public void onLoadResources(BaseGameActivity mBaseGame) {
		mode = GameConfig.GAME_MODE;
		subject = SceneSelectSubject.SUBJECT_CHOICE;
		picture = SceneSelectPicture.PICTURE_CHOICE;
		n = 3 + mode;
		// Reset because the factory's base path is static and the menu set it to gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(mBaseGame.getTextureManager(), 480, 600, TextureOptions.BILINEAR);
		pieceRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, mBaseGame.getAssets(), picturePath(), 0, 0, n, n);
		atlas.load();
	}

	@Override
	public Scene onLoadScene(BaseGameActivity mBaseGame) {
		int[] saved = GameConfig.savegame[mode][subject][picture];
		selected = -1;
		gallery = null;
		if (saved != null) {
			// A clone, so play changes the saved array only when saveGame stores the board.
			tiles = saved.clone();
			// Moves resume from the count saved with the board.
			moves = GameConfig.maxMove[mode][subject][picture];
		} else {
			tiles = new int[n * n];
			for (int i = 0; i < tiles.length; i++)
				tiles[i] = i;
			do {
				// A Fisher–Yates shuffle, redone while the deal comes out already solved.
				for (int i = tiles.length - 1; i > 0; i--)
					swap(i, (int) (Math.random() * (i + 1)));
			} while (isSolved());
			moves = 0;
		}
		Scene scene = new Scene();
		scene.setOnSceneTouchListener(this);
		pieces = new Sprite[tiles.length];
		for (int i = 0; i < tiles.length; i++) {
			// pieces is indexed by piece, not by position, so a swap only repositions two sprites.
			pieces[tiles[i]] = new Sprite(0, 0, pieceRegion.getTextureRegion(tiles[i]), mBaseGame.getVertexBufferObjectManager());
			scene.attachChild(pieces[tiles[i]]);
			place(i);
		}
		mBaseGame.getEngine().getCamera().setCenter(MainActivity.initCenterX, MainActivity.initCenterY);
		AlertView.cancelLoading();
		return scene;
	}

	private void swap(int a, int b) {
		int piece = tiles[a];
		tiles[a] = tiles[b];
		tiles[b] = piece;
	}

	private void place(int position) {
		// With n 3 and 160x200 pieces, position 5 is column 2, row 1, at (320, 200).
		pieces[tiles[position]].setPosition(position % n * pieceRegion.getWidth(), position / n * pieceRegion.getHeight());
	}

	private boolean isSolved() {
		for (int i = 0; i < tiles.length; i++)
			if (tiles[i] != i)
				return false;
		return true;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Pieces are laid out from scene (0, 0), so scene x and y divided by the piece size give
		// the cell.
		int column = (int) (pSceneTouchEvent.getX() / pieceRegion.getWidth()), row = (int) (pSceneTouchEvent.getY() / pieceRegion.getHeight());
		// Only downs count; touches are ignored while the solved overlay is up or when they fall
		// below the board.
		if (!pSceneTouchEvent.isActionDown() || gallery != null || row >= n || column >= n)
			return true;
		int position = row * n + column;
		// The first tap selects; a second tap on the same cell cancels without a move.
		if (selected < 0) {
			selected = position;
			return true;
		}
		if (selected != position) {
			swap(selected, position);
			place(selected);
			place(position);
			moves++;
			if (isSolved())
				onSolved();
		}
		selected = -1;
		return true;
	}

	private void onSolved() {
		int[] star = GameConfig.star[mode][subject], bestMove = GameConfig.bestMove[mode][subject];
		// For n 3, up to 9 moves give 3 stars, up to 18 give 2 and more give 1; max keeps the best
		// ever.
		star[picture] = Math.max(star[picture], moves <= n * n ? 3 : moves <= 2 * n * n ? 2 : 1);
		// 0 means never solved, so the first solve always records.
		if (bestMove[picture] == 0 || moves < bestMove[picture])
			bestMove[picture] = moves;
		// Clearing the saved board makes the next visit deal a fresh shuffle.
		saveGame(null, 0);
		ViewGroup mainLayout = mBaseGame.findViewById(R.id.mainLayout);
		gallery = new ThumbGallery(mBaseGame);
		try (InputStream in = mBaseGame.getAssets().open(picturePath())) {
			gallery.setBitmap(BitmapFactory.decodeStream(in), mainLayout.getWidth(), mainLayout.getHeight());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		mainLayout.addView(gallery);
	}

	// game is null once solved; the keys are those SceneSelectSubject reads
	private void saveGame(int[] game, int gameMoves) {
		GameConfig.savegame[mode][subject][picture] = game;
		GameConfig.maxMove[mode][subject][picture] = gameMoves;
		// Keys look like picturepuzzle_dava0_star; all four arrays are written whole, covering
		// every mode and picture.
		String key = MainActivity.PREF_FILE_NAME + "_dava" + 0;
		LocalStore.setObject(key + "_star", GameConfig.star, mBaseGame);
		LocalStore.setObject(key + "_bestmove", GameConfig.bestMove, mBaseGame);
		LocalStore.setObject(key + "_savegame", GameConfig.savegame, mBaseGame);
		LocalStore.setObject(key + "_maxmove", GameConfig.maxMove, mBaseGame);
	}

	public void onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return;
		// The solve already saved, so closing the overlay saves nothing.
		if (gallery != null)
			((ViewGroup) gallery.getParent()).removeView(gallery);
		else
			saveGame(tiles, moves);
		MainActivity.curScene = 3;
		SceneSwitcher.switchScene(mBaseGame, MainActivity.selectPictureScene, false);
	}

	@Override
	public void onUnloadResources(BaseGameActivity mBaseGame) {
	}
}
