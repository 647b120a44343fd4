/*
 * Holds the one instance that the activity fills on creation and that the menu, levels and result
 * screens read and write. It carries the engine objects, the texture regions and the progress
 * flags. loadGameResources creates the level regions and the static unloadGameResources clears
 * them again, so those regions exist only between the two calls. levelButtonRegion and the sounds
 * are left to the menu loader and the activity.
 */
package com.ralbelix.manager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.ralbelix.GameActivity;

/**
 * What the game's parts share: the engine and camera, the resources and the game's flags.
 */
public final class GameState {
	private static final GameState INSTANCE = new GameState();

	public GameActivity activity;
	public org.andengine.b.c engine;
	public org.andengine.b.a.b camera;
	public org.andengine.opengl.d.e vbom;
	public org.andengine.opengl.b.a font;
	/**
	 * The camera is built from these two values in onCreate, so changing them resizes the camera
	 * and everything that is placed by its centre.
	 */
	public float cameraWidth = 1200, cameraHeight = 704;
	public GoogleApiClient googleApiClient;
	public org.andengine.a.b.a clickSound, highScoreSound;
	/** The star has two tiles: 0 lit, 1 dark. */
	public org.andengine.opengl.c.c.c starRegion, retryRegion, menuRegion, nextRegion, achievementsRegion, leaderboardsRegion, parallaxRegion, levelButtonRegion;
	public boolean levelFinished, gameRunning, playServicesDisabled, rateLater;
	public int currentWorld;

	public static GameState getInstance() {
		return INSTANCE;
	}

	/** Loads the result screens' and the background's regions. */
	public void loadGameResources() {
		starRegion = new org.andengine.opengl.c.c.c(90, 90, 2);
		retryRegion = new org.andengine.opengl.c.c.c(150, 150, 1);
		menuRegion = new org.andengine.opengl.c.c.c(150, 150, 1);
		nextRegion = new org.andengine.opengl.c.c.c(150, 150, 1);
		achievementsRegion = new org.andengine.opengl.c.c.c(150, 150, 1);
		leaderboardsRegion = new org.andengine.opengl.c.c.c(150, 150, 1);
		// Its height of 704 equals the camera height, so one tile of the background covers the
		// screen vertically.
		parallaxRegion = new org.andengine.opengl.c.c.c(400, 704, 1);
	}

	/**
	 * Static, and it acts on INSTANCE; levelButtonRegion, the font and the sounds keep their
	 * values.
	 */
	public static void unloadGameResources() {
		INSTANCE.starRegion = INSTANCE.retryRegion = INSTANCE.menuRegion = INSTANCE.nextRegion = null;
		INSTANCE.achievementsRegion = INSTANCE.leaderboardsRegion = INSTANCE.parallaxRegion = null;
	}
}
