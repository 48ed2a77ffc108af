/*
 * Runs the picture-selection scene: a paged 3 by 3 grid of thumbnail buttons, each with three star
 * sprites showing the score stored for that picture under the current mode and subject.
 * onLoadResources builds the textures and the first page, onLoadScene restores the camera,
 * refreshes changed stars and creates the Scene on its first call, and insertPictureIntoPage
 * appends the next page. A tap on an item, seen through the click detector, clears that picture's
 * saved game and switches to the puzzle scene. The back key returns to the main menu and may
 * reveal a full-screen ad overlay that the constructor builds on the UI thread.
 */
package udc.dragonballwallpaper.activity;

import andengine.customlib.menulist.MenuListItem;
import andengine.customlib.menulist.PageMenuList;
import andengine.game.scenemanager.IScenePattern;
import andengine.game.scenemanager.SceneSwitcher;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class SceneSelectPicture implements IScenePattern ,IOnSceneTouchListener, ClickDetector.IClickDetectorListener{
	private final int CAMERA_WIDTH = 480;
	private final int CAMERA_HEIGHT = 800;
	private BitmapTextureAtlas bgAtlas;
	/**
	 * The background atlas matches the 480 by 800 camera, so the background sprite covers the
	 * whole view.
	 */
	int bgWidth = CAMERA_WIDTH, bgHeight = CAMERA_HEIGHT;
	ITextureRegion bgRegion;
	private BaseGameActivity mBaseGame;
	private float curCenterX, curCenterY;
	private Scene scene;
	private ClickDetector mClickDetector;
	/**
	 * Set while a picture choice is being handled, so onSceneTouchEvent stops feeding touches to
	 * the page list; onLoadScene clears it on each entry.
	 */
	boolean isClick;
	static SpriteBackground bgSpriteBackground;
	private BitmapTextureAtlas starAtlas;
	private TiledTextureRegion starRegion;
	private PageMenuList pageMenuList;
	private int buttonWidth = 112,buttonHeight = 140;
	/**
	 * The star image holds two tiles side by side (two columns, one row), so each tile is 40 by 38
	 * pixels.
	 */
	private int starWidth = 80,starHeight = 38;
	/**
	 * Stays true until the first onLoadScene builds the scene; after that both onLoadResources and
	 * onLoadScene skip rebuilding and reuse what exists.
	 */
	boolean isLoadNewResource = true;
	private int lRow = 3, lColumn = 3;
	/**
	 * Star count currently drawn for each picture index, sized NUMBER_IMAGE; onLoadScene compares
	 * it with GameConfig.star to find items whose sprites must be rebuilt.
	 */
	private int[] saveStar;
	/**
	 * lastPictureInNextPage is the exclusive end of the loaded picture indexes, nine after the
	 * first page; firstPictureInNextPage is the start of the page added most recently.
	 */
	private int lastPictureInNextPage = lRow*lColumn, firstPictureInNextPage = 0;
	public static int PICTURE_CHOICE;
	
	/**
	 * Static so the static activeAd and inactiveAd helpers can reach the overlay and the ad view.
	 */
	static AdView interstitial;
	static RelativeLayout adViewLayout;

	
	/**
	 * The worker thread only posts addAdView's work to the UI thread, where the views have to be
	 * created.
	 */
	public SceneSelectPicture(BaseGameActivity mBaseGame){
		this.mBaseGame = mBaseGame;
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				addAdView();
			}
		}).start();
	}
	/**
	 * Builds a black full-screen overlay inside mainLayout holding a centred ad view and a SKIP
	 * button at the bottom, leaves it hidden and disabled, then requests an ad.
	 */
	private void addAdView(){
		mBaseGame.runOnUiThread(new Runnable() {
		      public void run() {
				adViewLayout = new RelativeLayout(mBaseGame);
				adViewLayout.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				adViewLayout.setBackgroundColor(Color.BLACK);
				RelativeLayout mainLayout = mBaseGame.findViewById(R.id.mainLayout);
				mainLayout.addView(adViewLayout);
				
				DisplayMetrics metrics = new DisplayMetrics();
				mBaseGame.getWindowManager().getDefaultDisplay().getMetrics(metrics);
				// The ad is at most 300 by 250 but shrinks to fit the screen; on a screen 240
				// pixels wide the width becomes 240.
				int minWidth = Math.min(300, metrics.widthPixels);
				int minHeight = Math.min(250, metrics.heightPixels);
				AdSize adSize = new AdSize(minWidth, minHeight);
				interstitial = new AdView(mBaseGame, adSize, "YOUR_AD_UNIT_ID");
				adViewLayout.addView(interstitial);
				// The cast holds because adding the child to a RelativeLayout gave it
				// RelativeLayout.LayoutParams, so this must come after addView; the same applies
				// to the skip button below.
				RelativeLayout.LayoutParams layoutParamsAdView = (RelativeLayout.LayoutParams) interstitial.getLayoutParams();
				layoutParamsAdView.addRule(RelativeLayout.CENTER_IN_PARENT);
				
				Button skipButton = new Button(mBaseGame);
				skipButton.setText("SKIP");
				skipButton.setTextSize(30);
				skipButton.setBackgroundColor(Color.WHITE);
				adViewLayout.addView(skipButton);
				adViewLayout.setEnabled(false);
				adViewLayout.setVisibility(View.GONE);
				
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) skipButton.getLayoutParams();
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				
				skipButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						inactiveAd();
					}
				});
				
				AdRequest adRequest = new AdRequest();
				interstitial.loadAd(adRequest);
				
				
				// receivedAds becomes true only when this ad view got an ad; the back key shows
				// the overlay only then. Leaving the app or dismissing the ad hides the overlay
				// again.
				interstitial.setAdListener(new AdListener() {

					@Override
					public void onReceiveAd(Ad arg0) {
						if(arg0 == interstitial){
							receivedAds = true;
						}
					}

					@Override
					public void onPresentScreen(Ad arg0) {
					}
					
					@Override
					public void onLeaveApplication(Ad arg0) {
						inactiveAd();
					}
					
					@Override
					public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
					}
					
					@Override
					public void onDismissScreen(Ad arg0) {
						inactiveAd();
					}
				});
		      }
		});
	}
	/**
	 * adViewLayout is assigned in addAdView, so these two helpers depend on that having run.
	 */
	static void inactiveAd(){
		adViewLayout.setEnabled(false);
		adViewLayout.setVisibility(View.GONE);
	}
	static void activeAd(){
		adViewLayout.setEnabled(true);
		adViewLayout.setVisibility(View.VISIBLE);
	}
	@Override
	public void onClick(ClickDetector pClickDetector, int pButtonID, float pX,
			float pY) {
		// A negative value means the page list registered no item under the touch; resetting it
		// keeps a later click from reusing the old choice.
		if(pageMenuList.getItemClicked() >= 0){
			isClick = true;
			PICTURE_CHOICE = pageMenuList.getItemClicked();
			pageMenuList.resetItemClick();
			SceneMainMenu.stopBgMusic();
			SceneMainMenu.playSlideSound(0.5f);
			// Sets this subject's saved-game entry for the chosen picture under first index 1 to
			// null before the puzzle scene is entered.
			GameConfig.savegame[1][SceneSelectSubject.SUBJECT_CHOICE][PICTURE_CHOICE] = null;
			playGame();
		}
	}
	/**
	 * Shows the loading view, then switches scenes on a worker thread. The puzzle scene is created
	 * once and reused through MainActivity.puzzleScene. The camera centre is saved so onLoadScene
	 * can restore it on return.
	 */
	private void playGame() {
		AlertView.showLoading();
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				MainActivity.curScene = 5;
				curCenterX = mBaseGame.getEngine().getCamera().getCenterX();
				curCenterY = mBaseGame.getEngine().getCamera().getCenterY();
				if(MainActivity.puzzleScene == null)
					MainActivity.puzzleScene = new SceneSortMyTile(mBaseGame);
				SceneSwitcher.switchScene(mBaseGame, MainActivity.puzzleScene, false);
			}
		}).start();
	}
	/**
	 * The click detector sees every touch, the page list only while no choice is in progress, and
	 * returning true consumes every touch.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		mClickDetector.onTouchEvent(pSceneTouchEvent);
		if(!isClick)
			pageMenuList.onSceneTouchEvent(pScene, pSceneTouchEvent);
		return true;
	}
	/**
	 * Written by the ad listener when this ad view receives an ad; read by onKeyDown and
	 * onLoadScene.
	 */
	protected boolean receivedAds;
	/**
	 * Only the back key is handled. Resetting the saved camera centre to the initial one means the
	 * next onLoadScene puts the camera back at its starting view instead of the page left.
	 */
	public void onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			isClick = true;
			SceneMainMenu.playSlideSound(0.5f);
			MainActivity.curScene = 2;
			curCenterX = MainActivity.initCenterX;
			curCenterY = MainActivity.initCenterY;
			// onUnloadResources has an empty body, so textures and the scene stay loaded.
			// isLoadNewResource stays false, and a later visit reuses them.
			onUnloadResources(mBaseGame);
			SceneSwitcher.switchScene(mBaseGame, MainActivity.mainMenuScene, false, false);
			isClick = false;
			if(receivedAds)
				activeAd();
		} 
	}
	/**
	 * Appends the next page of up to nine items to the page list. With NUMBER_IMAGE of 20, the
	 * first call loads 9 to 17, the second 18 and 19, and a third does nothing because
	 * lastPictureInNextPage equals 20.
	 */
	public void insertPictureIntoPage(){
		if(lastPictureInNextPage !=GameConfig.NUMBER_IMAGE){
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
			int starRecord;
			BitmapTextureAtlas buttonAtlas;
			ITextureRegion buttonRegions;
			firstPictureInNextPage = lastPictureInNextPage;
			lastPictureInNextPage = Math.min(firstPictureInNextPage + lRow*lColumn, GameConfig.NUMBER_IMAGE);
			for (int i = firstPictureInNextPage; i < lastPictureInNextPage; i++) {
				buttonAtlas = new BitmapTextureAtlas(mBaseGame.getTextureManager(), buttonWidth, buttonHeight, TextureOptions.BILINEAR);
				starRecord = GameConfig.star[GameConfig.GAME_MODE][SceneSelectSubject.SUBJECT_CHOICE][i];
				saveStar[i] = starRecord;
				// The asset base path is shared static state of the factory, so it is set to the
				// subject's icon folder before each createFromAsset call.
				BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("icon" + (SceneSelectSubject.SUBJECT_CHOICE+1) + "/");
				buttonRegions = BitmapTextureAtlasTextureRegionFactory.createFromAsset(buttonAtlas, mBaseGame.getAssets(), "icon"+(i+1)+".jpg", 0, 0);
				buttonAtlas.load();
				Sprite[] sprites = new Sprite[3];
				for (int j = 0; j < sprites.length; j++) {
					// Tile 1 is used for the first starRecord sprites and tile 0 for the rest; a
					// record of 2 gives tiles 1, 1, 0.
					if(starRecord > j)
						sprites[j] = new Sprite(0, 0, starRegion.getTextureRegion(1), mBaseGame.getVertexBufferObjectManager());
					else sprites[j] = new Sprite(0, 0, starRegion.getTextureRegion(0), mBaseGame.getVertexBufferObjectManager());
				}
				MenuListItem menuListItem = new MenuListItem(buttonAtlas, buttonRegions, sprites);
				menuListItem.setEntitySize(starRegion.getWidth(), starRegion.getHeight());
				// Items go straight into the page list's columns, not through onCreateResources as
				// the first page does.
				pageMenuList.getColumns().add(menuListItem);
			}
		}
	}
	@Override
	public void onLoadResources(BaseGameActivity mBaseGame) {
		// Skipped once the scene exists, so returning to this scene does not reload textures or
		// add the first page again.
		if(isLoadNewResource){
			curCenterX = MainActivity.initCenterX;
			curCenterY = MainActivity.initCenterY;
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
			bgAtlas = new BitmapTextureAtlas(mBaseGame.getTextureManager(), bgWidth, bgHeight, TextureOptions.BILINEAR);
			bgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgAtlas, mBaseGame.getAssets(), "bg_game_1.jpg", 0, 0);
			bgAtlas.load();
			mClickDetector = new ClickDetector(this);
			saveStar = new int[GameConfig.NUMBER_IMAGE];
			ArrayList<MenuListItem> columns = new ArrayList<MenuListItem>();
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
			int starRecord;
			BitmapTextureAtlas selectButtonAtlas;
			ITextureRegion buttonRegions;
			// The star texture and the page list are created once per instance and kept across
			// reloads.
			if(pageMenuList == null){
				starAtlas = new BitmapTextureAtlas(mBaseGame.getTextureManager(), starWidth, starHeight, TextureOptions.BILINEAR);
				starRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(starAtlas, mBaseGame.getAssets(), "star.png", 0, 0, 2, 1);
				starAtlas.load();
				pageMenuList = new PageMenuList(mBaseGame,this,mBaseGame.getEngine().getCamera(),
						lRow, lColumn);
				pageMenuList.setPadding(40, 20);
			}
			// only the first page is loaded here; later pages come from insertPictureIntoPage()
			for (int i = 0; i < lRow*lColumn; i++) {
				selectButtonAtlas = new BitmapTextureAtlas(mBaseGame.getTextureManager(), buttonWidth, buttonHeight, TextureOptions.BILINEAR);
				starRecord = GameConfig.star[GameConfig.GAME_MODE][SceneSelectSubject.SUBJECT_CHOICE][i];
				saveStar[i] = starRecord;
				BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("icon" + (SceneSelectSubject.SUBJECT_CHOICE+1) + "/");
				buttonRegions = BitmapTextureAtlasTextureRegionFactory.createFromAsset(selectButtonAtlas, mBaseGame.getAssets(), "icon"+(i+1)+".jpg", 0, 0);
				selectButtonAtlas.load();
				Sprite[] sprites = new Sprite[3];
				for (int j = 0; j < sprites.length; j++) {
					if(starRecord > j)
						sprites[j] = new Sprite(0, 0, starRegion.getTextureRegion(1), mBaseGame.getVertexBufferObjectManager());
					else sprites[j] = new Sprite(0, 0, starRegion.getTextureRegion(0), mBaseGame.getVertexBufferObjectManager());
				}
				MenuListItem menuListItem = new MenuListItem(selectButtonAtlas, buttonRegions, sprites);
				menuListItem.setEntitySize(starRegion.getWidth(), starRegion.getHeight());
				columns.add(menuListItem);
			}
			pageMenuList.onCreateResources(columns);
		}
	}

	@Override
	public Scene onLoadScene(BaseGameActivity mBaseGame) {
		mBaseGame.runOnUiThread(new Runnable() {
		      public void run() {
		  		// The ad is requested again on each entry until one is received; interstitial is
		  		// checked for null because the UI thread assigns it after construction.
		  		if(!receivedAds && interstitial!=null)
		  			interstitial.loadAd(new AdRequest());
		      }
		});
		isClick = false;
		mBaseGame.getEngine().getCamera().setCenter(curCenterX, curCenterY);
		SceneMainMenu.playBgMusic();
		int starRecord;
		// refresh the star sprites of every loaded picture whose record changed since the last visit
		for (int i = 0; i < lastPictureInNextPage; i++) {
			starRecord = GameConfig.star[GameConfig.GAME_MODE][SceneSelectSubject.SUBJECT_CHOICE][i];
			// On the first call saveStar was just filled from these same records, so nothing
			// differs and the not-yet-created scene is not touched.
			if(saveStar[i] != starRecord){
				saveStar[i] = starRecord;
				pageMenuList.getMenuListItem(i).detachEntity(scene);
				Sprite[] sprites = new Sprite[3];
				for (int j = 0; j < sprites.length; j++) {
					if(starRecord > j)
						sprites[j] = new Sprite(0, 0, starRegion.getTextureRegion(1), mBaseGame.getVertexBufferObjectManager());
					else sprites[j] = new Sprite(0, 0, starRegion.getTextureRegion(0), mBaseGame.getVertexBufferObjectManager());
				}
				pageMenuList.getMenuListItem(i).setEntities(sprites);
				pageMenuList.getMenuListItem(i).attachEntity(scene);
			}
		}
		AlertView.cancelLoading();
		// After the first call the cached scene is returned with its refreshed stars.
		if(!isLoadNewResource)
			return scene;
		isLoadNewResource = false;
		scene = new Scene();
		scene.setOnSceneTouchListener(this);
		Sprite sprite = new Sprite(0, 0, bgRegion, mBaseGame.getVertexBufferObjectManager());
		bgSpriteBackground = new SpriteBackground(sprite);
		scene.setBackground(bgSpriteBackground);
		pageMenuList.setPosition(30, 70);
		// The position is set before onCreateScene, which attaches the page list's items to the
		// new scene.
		pageMenuList.onCreateScene(scene,mBaseGame ,true,true);
		return scene;
	}

	@Override
	public void onUnloadResources(BaseGameActivity mBaseGame) {
	}
}
