/*
 * Builds the process-wide GameState when the activity is created. It fills in the camera, an
 * engine over that camera, the engine's buffer manager, the font, the two sounds, the Play
 * services client and the interstitial. It then starts the engine's frames and hands control to
 * LevelProgress, which makes the current world's level menu the engine's scene. showAd posts the
 * ad's show to the UI thread, so code running elsewhere can call it.
 */
package com.ralbelix;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.ralbelix.manager.GameState;
import com.ralbelix.manager.LevelProgress;

/**
 * The game's activity: sets up the engine and the shared state, then shows the menu.
 */
public class GameActivity extends Activity {
	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The singleton outlives the activity, so every onCreate replaces these fields with new
		// objects.
		GameState state = GameState.getInstance();
		state.activity = this;
		// A camera at (0, 0) sized 1200 by 704 gets its centre at (600, 352).
		state.camera = new org.andengine.b.a.b(0, 0, state.cameraWidth, state.cameraHeight);
		state.engine = new org.andengine.b.c(state.camera);
		state.vbom = state.engine.h();
		state.font = new org.andengine.opengl.b.a();
		state.clickSound = new org.andengine.a.b.a();
		state.highScoreSound = new org.andengine.a.b.a();
		state.googleApiClient = new GoogleApiClient();
		interstitialAd = new InterstitialAd();
		// Starting the frames only posts the first one, so the menu set on the next line is
		// already the scene when that frame runs.
		state.engine.f();
		LevelProgress.getInstance().loadMenu(state.engine);
	}

	public void showAd() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				interstitialAd.show();
			}
		});
	}
}
