/*
 * Builds the main menu once and reuses it. onLoadResources loads the background, button textures,
 * music and slide sound into fields that the static sound helpers read, so it must run before any
 * of them. onLoadScene restarts the music and recentres the camera. A release over button 0 or 1
 * sets GAME_MODE, runs SceneSelectSubject and switches to the picture screen without unloading
 * anything.
 */
package udc.dragonballwallpaper.activity;

import andengine.game.scenemanager.IScenePattern;
import andengine.game.scenemanager.SceneSwitcher;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Main menu: button i sets GAME_MODE i, the last one shares. It owns the music and sounds.
 */
public class SceneMainMenu implements IScenePattern, IOnSceneTouchListener {
	static Music bgMusic;
	private static Sound slideSound;
	private BaseGameActivity mBaseGame;
	/**
	 * regions[0] is the background and regions[1..3] are the three buttons.
	 */
	private ITextureRegion[] regions = new ITextureRegion[4];
	private Sprite[] buttons = new Sprite[3];
	private Scene scene;

	public SceneMainMenu(BaseGameActivity mBaseGame) {
		this.mBaseGame = mBaseGame;
	}

	public static void playBgMusic() {
		bgMusic.play();
	}

	public static void stopBgMusic() {
		// Pausing keeps the position, so playBgMusic resumes from there.
		bgMusic.pause();
	}

	public static void playSlideSound(float volume) {
		slideSound.setVolume(volume);
		slideSound.play();
	}

	@Override
	public void onLoadResources(BaseGameActivity mBaseGame) {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		for (int i = 0; i < regions.length; i++) {
			// The atlas is 480x800 for the background and 240x80 for each button image.
			BitmapTextureAtlas atlas = new BitmapTextureAtlas(mBaseGame.getTextureManager(), i == 0 ? 480 : 240, i == 0 ? 800 : 80, TextureOptions.BILINEAR);
			// i from 1 to 3 loads button0.png to button2.png.
			regions[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, mBaseGame.getAssets(), i == 0 ? "bg_menu.jpg" : "button" + (i - 1) + ".png", 0, 0);
			atlas.load();
		}
		try {
			bgMusic = MusicFactory.createMusicFromAsset(mBaseGame.getMusicManager(), mBaseGame, "mfx/bg_music.wav");
			slideSound = SoundFactory.createSoundFromAsset(mBaseGame.getSoundManager(), mBaseGame, "mfx/slide.wav");
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public Scene onLoadScene(BaseGameActivity mBaseGame) {
		playBgMusic();
		mBaseGame.getEngine().getCamera().setCenter(MainActivity.initCenterX, MainActivity.initCenterY);
		// The cached scene keeps its buttons; later calls only restart the music and reset the
		// camera.
		if (scene != null)
			return scene;
		scene = new Scene();
		scene.setBackground(new SpriteBackground(new Sprite(0, 0, regions[0], mBaseGame.getVertexBufferObjectManager())));
		scene.setOnSceneTouchListener(this);
		for (int i = 0; i < buttons.length; i++) {
			// Buttons sit at x 120 and y 250, 370 and 490.
			buttons[i] = new Sprite(120, 250 + i * 120, regions[i + 1], mBaseGame.getVertexBufferObjectManager());
			scene.attachChild(buttons[i]);
		}
		return scene;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		for (int i = 0; i < buttons.length; i++) {
			// Only up events inside a button act; downs and moves are still consumed.
			if (!pSceneTouchEvent.isActionUp() || !buttons[i].contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()))
				continue;
			if (i == 2)
				ShareDialog.createShareOption(mBaseGame, mBaseGame.getString(R.string.app_name)).show();
			else {
				GameConfig.GAME_MODE = i;
				// Only its constructor is needed here; the object is not kept.
				new SceneSelectSubject(mBaseGame);
				MainActivity.curScene = 3;
				// false keeps the menu's textures and audio, which the static helpers and a later
				// return rely on.
				SceneSwitcher.switchScene(mBaseGame, MainActivity.selectPictureScene, false);
			}
		}
		return true;
	}

	@Override
	public void onUnloadResources(BaseGameActivity mBaseGame) {
	}
}
