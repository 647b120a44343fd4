/*
 * Records a finished level's results and builds the results overlay shown over the game scene. The
 * constructor sizes the scene to the GameState camera and adds a half-transparent overlay. Each
 * showResults call adds the run's counters to running totals in the "play_games" preferences and,
 * when Google Play Games is connected, submits those totals and increments achievements. It then
 * saves the level's best score and star rating in the "levels" preferences and builds buttons
 * whose handlers go to retry, the main menu, the next level, or the Play Games screens. Shared
 * state moves through the GameState singleton, and scene changes go through LevelProgress.
 */
package com.ralbelix.levelcomplete;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.platform.jungle.adventures.classic.R;
import com.ralbelix.manager.GameState;
import com.ralbelix.manager.LevelProgress;
import com.ralbelix.scene.GameScene;

import org.andengine.c.f.b_2;
import org.andengine.e.b.a_2;

public final class LevelCompleteScene extends org.andengine.c.b.b {

	/**
	 * Stored best score for the level as text; reset to "0" at the start of each showResults call
	 * and overwritten only when the level already has a saved entry.
	 */
	private String bestScore = "0";
	private org.andengine.c.e.f background;
	/**
	 * Becomes true in showResults; the retry, main-menu and next-level handlers check it before
	 * acting.
	 */
	boolean levelCompleted = false;
	private float centerX;
	/**
	 * Reference taken from GameState at construction, so if GameState later holds a different
	 * client, this field still points to the old one.
	 */
	GoogleApiClient googleApiClient;
	private Activity activity;
	
	public LevelCompleteScene(final org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(0, 0, GameState.getInstance().cameraWidth, GameState.getInstance().cameraHeight, vertexBufferObjectManager);
		a(org.andengine.g.a.c.a.i);
		googleApiClient = GameState.getInstance().googleApiClient;
		activity = GameState.getInstance().activity;
		
		final float WIDTH = GameState.getInstance().cameraWidth;
		final float HEIGHT = GameState.getInstance().cameraHeight;
		
		// Horizontal anchor for the results layout; the retry and next buttons sit 200 units to
		// either side of it.
		centerX = WIDTH / 2;
		
		// semi-transparent overlay dimming the screen; the background field itself stays unset
		final org.andengine.c.b.b overlay = new org.andengine.c.b.b(B() / 2, D() / 2, WIDTH, HEIGHT, vertexBufferObjectManager);
		overlay.a(org.andengine.g.a.c.a.b_3);
		overlay.h(0.5f);
		c(overlay);
		h(0);
	}
	/**
	 * The score counters are added to the stored totals on every call, so calling this twice for
	 * one completion counts that run twice.
	 */
	public final void showResults(final GameScene scene, final org.andengine.b.a.b worldCamera, final int levelNo, int score, int maxScore, int coinsCollected, int enemiesKilled, int blocksDestroyed, int hiddenBlocksFound){
		levelCompleted = true;
		
		GameState.getInstance().levelFinished = true;
		bestScore = "0";
		SharedPreferences p = GameState.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
		// Worlds hold 20 levels each and share one string per world under "points" plus the world
		// index; levelNo 23 reads "points1" and uses slot index 2. An empty string splits to [""],
		// which has length 1, so the check further down also tests result[0].
		String preferences = p.getString("points" + ((levelNo - 1) / 20), "");
		String[] result = preferences.split(";");
		
		SharedPreferences pref = GameState.getInstance().activity.getSharedPreferences("play_games", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		
		// Running totals are the stored value (0 if absent) plus this run's counts; they are
		// written back below with commit(), which writes synchronously.
		int totalScoreGP = pref.getInt("totalScoreGP", 0) + score;
		int coinsCollectedGP = pref.getInt("coinsCollectedGP", 0) + coinsCollected;
		int enemiesKilledGP = pref.getInt("enemiesKilledGP", 0) + enemiesKilled;
		int blocksDestroyedGP = pref.getInt("blocksDestroyedGP", 0) + blocksDestroyed;
		int hiddenBlocksFoundGP = pref.getInt("hiddenBlocksGP", 0) + hiddenBlocksFound;
		int levelsFinished = 0;
		
		// count finished levels over all four worlds
		for (int i = 0; i < 4; i++) {
			String levelPoints = p.getString("points" + i, "");
			if (!levelPoints.equals("")) {
				levelsFinished += levelPoints.split(";").length;
			}
		}
		
		editor.putInt("levelsFinishedGP", levelsFinished);
		editor.putInt("totalScoreGP", totalScoreGP);
		editor.putInt("coinsCollectedGP", coinsCollectedGP);
		editor.putInt("enemiesKilledGP", enemiesKilledGP);
		editor.putInt("blocksDestroyedGP", blocksDestroyedGP);
		editor.putInt("hiddenBlocksGP", hiddenBlocksFoundGP);
		editor.commit();
		
		// Leaderboards receive the cumulative totals, while the achievements below are incremented
		// by this run's counts only.
		if (googleApiClient != null && googleApiClient.isConnected()) {
			Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_total_score), totalScoreGP);
			Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_collected_coins), coinsCollectedGP);
			Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_destroyed_blocks), blocksDestroyedGP);
			Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_killed_enemies), enemiesKilledGP);
			Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_finished_levels), levelsFinished);  
			Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_hidden_blocks_found), hiddenBlocksFoundGP);
			
			// Each block runs only for a count above zero, so a run with nothing collected makes
			// no achievement calls.
			if (coinsCollected > 0) {
			 	Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_100_coins_collected), coinsCollected);
			 	Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_1000_coins_collected), coinsCollected);
			 	Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_10000_coins_collected), coinsCollected);
			}
			if (enemiesKilled > 0) {
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_10_enemies_killed), enemiesKilled);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_100_enemies_killed), enemiesKilled);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_1000_enemies_killed), enemiesKilled);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_5000_enemies_killed), enemiesKilled);
			}
			if (hiddenBlocksFound > 0) {
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_5_hidden_blocks_found), hiddenBlocksFound);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_10_hidden_blocks_found), hiddenBlocksFound);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_25_hidden_blocks_found), hiddenBlocksFound);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_50_hidden_blocks_found), hiddenBlocksFound);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_100_hidden_blocks_found), hiddenBlocksFound);
			}
		}
 		
		// each world stores "score,stars;" per level; append a new entry or improve the stored one
		if ((((levelNo - 1) % 20) + 1) > result.length || result[0].equals("")) {
			int stars = 1;
			// Stars for a first completion: 1 below 60% of maxScore, 2 from 60%, and 3 from 80%.
			// With maxScore 1000, a score of 600 earns 2 stars and 800 earns 3.
			if (score >= maxScore * 6.0f / 10.0f) {
				stars = 2;
				if (score >= maxScore * 8.0f / 10.0f) {
					stars = 3;
				}
			}
			preferences += score + "," + stars + ";";
		} else {
			// The saved score is the text before the comma. Integer.valueOf throws
			// NumberFormatException if that text is not a number.
			bestScore = result[(levelNo - 1) % 20].split(",")[0];
			if (score > Integer.valueOf(bestScore)) {
				int stars = 1;
				if (score >= maxScore * 6.0f / 10.0f) {
					stars = 2;
					if (score >= maxScore * 8.0f / 10.0f) {
						stars = 3;
					}
				}
				result[(levelNo - 1) % 20] = score + "," + stars;
		 
				// Rebuilds the world string with a ";" after every entry, matching the format the
				// append branch produces.
				preferences = "";
				for (String s : result) {
					preferences += s + ";";
				}
			}
		}
		
		p.edit().putString("points" + ((levelNo - 1) / 20), preferences).commit();
		
		final b_2 titleText = new b_2(centerX, 400, GameState.getInstance().font, GameState.getInstance().activity.getString(R.string.game_finished_title), new org.andengine.c.f.c(org.andengine.g.a.a.a.CENTER), GameState.getInstance().vbom);		
		titleText.g(0.75f);
		
		final b_2 finishedText = new b_2(centerX, 220, GameState.getInstance().font, GameState.getInstance().activity.getString(R.string.game_finished), new org.andengine.c.f.c(org.andengine.g.a.a.a.CENTER), GameState.getInstance().vbom);		
		finishedText.g(0.6f);
		
		c(titleText);
		c(finishedText);
		
		final GameState s = GameState.getInstance();
		final org.andengine.opengl.d.e vbom = s.vbom;
		
		// Each button handler sets touchPressed on a touch event for which e() is true. It acts on
		// a later event for which f() is true, and only if touchPressed is already set and the
		// level is completed.
		org.andengine.c.e.c menuRetry = new org.andengine.c.e.c(centerX - 200, -20, s.retryRegion, vbom) {
			boolean touchPressed = false;
			@Override
			public final boolean a(final a_2 pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.a(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (pTouchEvent.e()) {
					if (GameState.getInstance().clickSound != null) {
						GameState.getInstance().clickSound.e();
					}
					touchPressed = true;
				} else if (pTouchEvent.f()) {
					if (touchPressed && levelCompleted) {
						// The retry path resets the camera and calls restartLevel without calling
						// GameState.unloadGameResources, unlike the main-menu and next-level
						// paths.
						s.camera.a(0, s.cameraWidth, s.cameraHeight);
						s.camera.p = null;
						s.camera.a(600, 352);
						scene.k();
						GameState.getInstance().gameRunning = false;
						LevelProgress.getInstance().restartLevel(s.engine, levelNo);
					}
				}
				return true;
			}
			};
			
			org.andengine.c.e.c menuMainMenu = new org.andengine.c.e.c(centerX, -20, s.menuRegion, vbom) {
				boolean touchPressed = false;
				@Override
				public final boolean a(final a_2 pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					super.a(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					if (pTouchEvent.e()) {
						if (GameState.getInstance().clickSound != null) {
							GameState.getInstance().clickSound.e();
						}
						touchPressed = true;
					} else if (pTouchEvent.f()) {
						if (touchPressed && levelCompleted) {
							s.camera.a((org.andengine.b.a.a.a)null);
							s.camera.a(0, s.cameraWidth, s.cameraHeight);
							s.camera.p = null;
							s.camera.a(600, 240);
							// Sets the current world to the one the finished level belongs to,
							// using the same 20-levels-per-world division as the preference key.
							GameState.getInstance().currentWorld = (levelNo-1) / 20;
							GameState.unloadGameResources();
							scene.k();
							GameState.getInstance().gameRunning = false;
							LevelProgress.getInstance().loadMenu(s.engine);
						}
					}
					return true;
				}
				};
				
			org.andengine.c.e.c menuNextLevel = new org.andengine.c.e.c(centerX + 200, -20, s.nextRegion, vbom) {
				boolean touchPressed = false;
				@Override
				public final boolean a(final a_2 pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					super.a(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					if (pTouchEvent.e()) {
						if (GameState.getInstance().clickSound != null) {
							GameState.getInstance().clickSound.e();
						}
						touchPressed = true;
					} else if (pTouchEvent.f()) {
						if (touchPressed && levelCompleted) {
							s.camera.a(0, s.cameraWidth, s.cameraHeight);
							s.camera.p = null;
							s.camera.a(600, 352);
							GameState.unloadGameResources();
							scene.k();
							GameState.getInstance().gameRunning = false;
							// The next level is always levelNo + 1; this handler does not check
							// for the last level of a world or of the game.
							LevelProgress.getInstance().loadLevel(s.engine, levelNo + 1);
						}
					}
					return true;
				}
				};
				
		float	posAchievementX = centerX - 60,
				posLeaderboardX = centerX + 60;
		
		// move the Play Games buttons off screen
		if (GameState.getInstance().playServicesDisabled) {
			posAchievementX = -1000;
			posLeaderboardX = -1000;
		}
		
		org.andengine.c.e.c achievements = new org.andengine.c.e.c(posAchievementX, 520, s.achievementsRegion, vbom) {
			boolean touchPressed = false;
			@Override
			public final boolean a(final a_2 pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.a(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (pTouchEvent.e()) {
					if (GameState.getInstance().clickSound != null) {
						GameState.getInstance().clickSound.e();
					}
					touchPressed = true;
				} else if (pTouchEvent.f()) {
					// These handlers do not check levelCompleted. When Play Games is not
					// connected, a tap only starts a connection, and a later tap is needed to open
					// the screen.
					if (touchPressed) {
						if (GameState.getInstance().googleApiClient.isConnected()) {
							// The integer is the request code passed to startActivityForResult.
							GameState.getInstance().activity.startActivityForResult(Games.Achievements.getAchievementsIntent(googleApiClient), 1234567);
						} else {
							GameState.getInstance().googleApiClient.connect();
						}
					}
				}
				return true;
			}
			};
			org.andengine.c.e.c leaderboards = new org.andengine.c.e.c(posLeaderboardX, 520, s.leaderboardsRegion, vbom) {
				boolean touchPressed = false;
				@Override
				public final boolean a(final a_2 pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					super.a(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					if (pTouchEvent.e()) {
						if (GameState.getInstance().clickSound != null) {
							GameState.getInstance().clickSound.e();
						}
						touchPressed = true;
					} else if (pTouchEvent.f()) {
						if (touchPressed) {
							if (GameState.getInstance().googleApiClient.isConnected()) {
								GameState.getInstance().activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(GameState.getInstance().googleApiClient), 123456);
							} else {
								GameState.getInstance().googleApiClient.connect();
							}
						}
					}
					return true;
				}
				};
				
				c(menuMainMenu);
				achievements.g(0.6f);
				leaderboards.g(0.6f);
					
				c(achievements);
				c(leaderboards);
				
				scene.a((org.andengine.c.c.d) menuMainMenu);
				scene.a((org.andengine.c.c.d) achievements);
				scene.a((org.andengine.c.c.d) leaderboards);
				
				// Clears the world camera's field p before the overlay's position is set from the
				// world camera's values.
				worldCamera.a((org.andengine.b.a.a.a)null);
				worldCamera.p = null;
				
				b(worldCamera.m(), worldCamera.n() + 80);
		
		if (background != null) {
			scene.a((org.andengine.c.c.d) background);
		}
		scene.c(this);
	}
}
