package com.ralbelix.levelcomplete;

import com.google.android.gms.games.Games;
import com.ralbelix.manager.GameState;

import org.andengine.e.b.a_2;

/**
 * Achievements button. It ignores inputEnabled, so it works during the 2.5 s delay.
 */
final class LevelCompleteScene2$4 extends org.andengine.c.e.c {
	final LevelCompleteScene2 owner;
	boolean touched = false;

	LevelCompleteScene2$4(LevelCompleteScene2 levelCompleteScene, float x, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vbom) {
		super(x, 520.0F, textureRegion, vbom);
		owner = levelCompleteScene;
	}

	@Override
	public final boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

		if (pSceneTouchEvent.e()) {
			if (GameState.getInstance().clickSound != null) GameState.getInstance().clickSound.e();

			touched = true;
		} else if (pSceneTouchEvent.f() && touched) {
			// When not connected, the tap only starts connecting, and a later tap opens the list.
			// Result code 1234567.
			if (GameState.getInstance().googleApiClient.isConnected()) GameState.getInstance().activity.startActivityForResult(Games.Achievements.getAchievementsIntent(owner.apiClient), 1234567);
			else GameState.getInstance().googleApiClient.connect();
		}
		
		return true;
	}
}
