/*
 * Builds the overlay shown when a level ends and runs everything that follows from finishing it.
 * The constructor lays out a backdrop and three star sprites. onLevelComplete updates the stored
 * best score and star count for the level, adds the run's counts to cumulative totals, and reports
 * them to Play Games services when the client is connected. It then counts the score up on screen,
 * creates five buttons and may ask the player to rate the game. Retry, menu and next act only
 * after inputEnabled turns true, which a 2.5 s timer does; the achievements and leaderboards
 * buttons ignore it.
 */
package com.ralbelix.levelcomplete;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.platform.jungle.adventures.classic.R;
import com.ralbelix.manager.GameState;
import com.ralbelix.manager.LevelProgress;
import com.ralbelix.scene.GameScene;

import org.andengine.c.f.b_2;
import org.andengine.e.b.a_2;

public final class LevelCompleteScene2 extends org.andengine.c.b.b{
	private float centerX;
	GoogleApiClient apiClient;
	private Activity activity;
	/**
	 * Previous best score for the level, kept as the text read from the stored entry. It stays "0"
	 * when no entry exists, so any positive score counts as a new high.
	 */
	private String highScore = "0";
	/**
	 * Gates the retry, menu and next buttons. It is false until the timer in onLevelComplete
	 * fires, so taps during the first 2.5 s do nothing.
	 */
	boolean inputEnabled = false;
	private org.andengine.c.e.f firstStar, secondStar, thirdStar;
	
	public LevelCompleteScene2(org.andengine.opengl.d.e vbom){
		super(0, 0, GameState.getInstance().cameraWidth, GameState.getInstance().cameraHeight, vbom);
		
		a(org.andengine.g.a.c.a.i);
		
		apiClient = GameState.getInstance().googleApiClient;
		activity = GameState.getInstance().activity;
		
		float SCENE_WIDTH = GameState.getInstance().cameraWidth, SCENE_HEIGHT = GameState.getInstance().cameraHeight;
		// Horizontal anchor for the texts and buttons created in onLevelComplete.
		centerX = SCENE_WIDTH / 2;
		
		org.andengine.c.b.b background = new org.andengine.c.b.b(B() / 2, D() / 2, SCENE_WIDTH, SCENE_HEIGHT, vbom);
		background.a(org.andengine.g.a.c.a.b_3);
		background.h(0.5f);
		c(background);
		
		h(0.0f);
		
		// The stars sit 100 apart at fixed coordinates, not relative to centerX.
		firstStar = new org.andengine.c.e.f(350, 250, GameState.getInstance().starRegion, vbom);
		secondStar = new org.andengine.c.e.f(450, 250, GameState.getInstance().starRegion, vbom);
		thirdStar = new org.andengine.c.e.f(550, 250, GameState.getInstance().starRegion, vbom);
		
		c(firstStar);
		c(secondStar);
		c(thirdStar);
	}
	
	/**
	 * currentLevel starts at 1. Level n is stored in group "points" + (n-1)/20 at slot (n-1)%20;
	 * for example, level 23 is slot 2 of "points1". maxScore sets the 60 % and 80 % star
	 * thresholds.
	 */
	public void onLevelComplete(final GameScene scene, org.andengine.b.a.b camera, final int currentLevel, final int score, final int maxScore, final int coinNumber, final int enemyKilled, final int blocks, final int hiddenBlocks){
		inputEnabled = false;
		
		// Fires once after 2.5 s. It shows an ad only when the string resource reads "true", then
		// enables the navigation buttons.
		a(new org.andengine.b.b.b.b(2.5f, new org.andengine.b.b.b.a(){
			@Override
			public void a(org.andengine.b.b.b.b pTimerHandler) {
				if (GameState.getInstance().activity.getString(R.string.show_ad_in_level_complete_scene).equals("true")){
					GameState.getInstance().activity.showAd();
				}
				
				inputEnabled = true;
			}
		}));
		
		GameState.getInstance().levelFinished = true;
		int starPointCount;

		final SharedPreferences prefs = GameState.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
		// The default is the empty string. Splitting "" yields one empty element, which the checks
		// below treat as a group with no entries.
		String points = prefs.getString("points" + ((currentLevel-1)/20), "");
		String[] pointsArray = points.split(";");
		String[] pnts;
		highScore = "0";
		
		SharedPreferences playGames = GameState.getInstance().activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = playGames.edit();
		
		// Score, coins, enemies and blocks add this run's counts to the stored totals.
		int totalScore = playGames.getInt("totalScoreGP", 0) + score;
		int totalCoins = playGames.getInt("coinsCollectedGP", 0) + coinNumber;
		int totalEnemies = playGames.getInt("enemiesKilledGP", 0) + enemyKilled;
		int totalBlocks = playGames.getInt("blocksDestroyedGP", 0) + blocks;
		int totalHiddenBlocks = playGames.getInt("hiddenBlocksGP", 0) + hiddenBlocks;
		
		// Counts stored entries in groups points0 to points3. These strings are read as stored
		// before this call writes its own entry at the end.
		int totalLevels = 0;
		
		for (int i=0; i<4; i++){
			String pointsLev = prefs.getString("points" + i, "");
			// This guard is needed because "".split(";") has length 1 and would count one phantom
			// level.
			if (!pointsLev.equals("")){
				String[] pnts2 = pointsLev.split(";");
				totalLevels += pnts2.length;
			}
		}
		
		// The totals are saved locally whether or not the client is connected, so the next
		// connected run submits the full cumulative values.
		editor.putInt("levelsFinishedGP", totalLevels);
		editor.putInt("totalScoreGP", totalScore);
		editor.putInt("coinsCollectedGP", totalCoins);
		editor.putInt("enemiesKilledGP", totalEnemies);
		editor.putInt("blocksDestroyedGP", totalBlocks);
		editor.putInt("hiddenBlocksGP", totalHiddenBlocks);
		editor.commit();
		
		// Leaderboards receive the cumulative totals, while achievements are incremented by this
		// run's counts only.
		if (apiClient != null && apiClient.isConnected()){
			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_total_score), totalScore);
			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_collected_coins), totalCoins);
			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_destroyed_blocks), totalBlocks);
			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_killed_enemies), totalEnemies);
			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_finished_levels), totalLevels);
			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_hidden_blocks_found), totalHiddenBlocks);
			
			// Each tiered achievement in a group receives the same increment. The guard skips the
			// calls when the run added nothing.
			if (coinNumber > 0){
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_100_coins_collected), coinNumber);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_1000_coins_collected), coinNumber);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_10000_coins_collected), coinNumber);
			}
			
			if (enemyKilled > 0){
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_10_enemies_killed), enemyKilled);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_100_enemies_killed), enemyKilled);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_1000_enemies_killed), enemyKilled);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_5000_enemies_killed), enemyKilled);
			}
			
			if (hiddenBlocks > 0){
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_5_hidden_blocks_found), hiddenBlocks);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_10_hidden_blocks_found), hiddenBlocks);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_25_hidden_blocks_found), hiddenBlocks);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_50_hidden_blocks_found), hiddenBlocks);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_100_hidden_blocks_found), hiddenBlocks);
			}
			
		}
		
		// each "pointsN" entry holds "score,stars;" for up to 20 levels
		if (pointsArray.length >= ((currentLevel-1)%20)+1){
			// The slot lies inside the stored list here. An empty first element means the group
			// string is empty; otherwise the slot holds "score,stars".
			if (!pointsArray[0].equals("")){
				// pnts[0] is the stored score and pnts[1] the stored star count.
				pnts = pointsArray[(currentLevel-1)%20].split(",");
				highScore = pnts[0];
				
				// Only a higher score rewrites the entry. Here, with maxScore 1000, 600 gives 2
				// stars and 800 gives 3.
				if (score > Integer.valueOf(highScore)){
					// Float math keeps fractional thresholds. With maxScore 7, 60 % is 4.2, so a
					// score of 4 earns 1 star; integer division would give 4 and award 2.
					if (score >= (maxScore*6.0f) / 10)
						if (score >= (maxScore*8.0f)/10)
							starPointCount = 3;
						else starPointCount = 2;
					else starPointCount = 1;
					
					// Only this slot changes. The loop rebuilds the whole string with a ';' after
					// every entry, matching the stored format.
					pointsArray[(currentLevel-1)%20] = score + "," + starPointCount;
					
					points = "";
					for (int i = 0, leng = pointsArray.length; i<leng; i++) points += pointsArray[i] + ";";
				}
			} else {
				if (score >= (maxScore*6.0f) / 10)
					if (score >= (maxScore*8.0f)/10)
						starPointCount = 3;
					else starPointCount = 2;
				else starPointCount = 1;

				// This is the first entry of an empty group, so it becomes slot 0.
				points += score + "," + starPointCount + ";";
			}
		} else {
			if (score >= (maxScore*6.0f) / 10)
				if (score >= (maxScore*8.0f)/10)
					starPointCount = 3;
				else starPointCount = 2;
			else starPointCount = 1;

			// The slot lies past the stored list. The entry is appended at the end, so it lands at
			// this slot only when every earlier slot already exists.
			points += score + "," + starPointCount + ";";
		}
		// Written on every path. When the high score was not beaten, points still equals the text
		// that was read.
		prefs.edit().putString("points" + ((currentLevel-1)/20), points).commit();

		firstStar.aM = 0;
		secondStar.aM = 1;
		thirdStar.aM = 1;

		
		b_2 levelCompleteText = new b_2(centerX, 400, GameState.getInstance().font, GameState.getInstance().activity.getString(R.string.levelcomplete), new org.andengine.c.f.c(org.andengine.g.a.a.a.CENTER), GameState.getInstance().vbom);
		levelCompleteText.g(0.85f);
		c(levelCompleteText);
		
		final b_2 scoreText = new b_2(centerX - 150, 260, GameState.getInstance().font, "00000000000000000000", new org.andengine.c.f.c(org.andengine.g.a.a.a.LEFT), GameState.getInstance().vbom);
		scoreText.g(0.85f);
		scoreText.a("0");
		c(scoreText);
		
		final b_2 highscoreText = new b_2(centerX, 130, GameState.getInstance().font, "00000000000000000000", new org.andengine.c.f.c(org.andengine.g.a.a.a.LEFT), GameState.getInstance().vbom);
		highscoreText.g(0.7f);
		highscoreText.a("");
		c(highscoreText);
		
		// counts the shown score up and lights the stars on the way
		scoreText.a(new org.andengine.b.b.b.b(0.05f, true, new org.andengine.b.b.b.a() {
			// Adds score/40 every 0.05 s, at least 1, so it reaches the score in about 40 ticks
			// (about 2 s). For a score of 4000 the step is 100.
			int step = Math.max(1, score / 40);
			// The stars compare against this running counter, not the final score, so they light
			// one by one as it passes 60 % and then 80 % of maxScore.
			int counter = 0;
			
			@Override
			public void a(org.andengine.b.b.b.b pTimerHandler) {
				counter += step;
				if (counter >= (maxScore*6.0f) / 10){
					secondStar.aM = 0;
					if (counter >= (maxScore*8.0f)/10) thirdStar.aM = 0;
				}
				// Final tick. For a score of 4010 the step is 100; the counter reaches 4000 after
				// 40 ticks, overshoots to 4100 on the 41st and is cut back to 4010. highScore
				// still holds the previous best, so the comparison tells whether this run beat it.
				if (counter > score){
					counter = score;
					
					if(score >  Integer.parseInt(highScore)){
						// The sound plays through a one-shot 0.5 s timer on this scene rather than
						// at once.
						LevelCompleteScene2.this.a(new org.andengine.b.b.b.b(0.5f, new org.andengine.b.b.b.a() {
							@Override
							public void a(org.andengine.b.b.b.b pTimerHandler) {
								if (GameState.getInstance().highScoreSound != null) GameState.getInstance().highScoreSound.e();
							}
						}));
						
						highscoreText.a(GameState.getInstance().activity.getString(R.string.newhigh));
					} else {
						highscoreText.a(GameState.getInstance().activity.getString(R.string.highscore) + " " + Integer.parseInt(highScore));
					}
					scoreText.Q();
				}
				
				// Set on every tick, including the final one, so the last value shown is exactly
				// score.
				scoreText.a(GameState.getInstance().activity.getString(R.string.score) + "\t\t\t\n" +  counter);
			}
		}));
		
		GameState state = GameState.getInstance();
		org.andengine.opengl.d.e vbo = state.vbom;
		
		// The three navigation buttons sit at centerX -200, 0 and +200; their constructors fix y
		// at -20.
		RetryButton getBackLevel = new RetryButton(this, centerX - 200, state.retryRegion, vbo, state, scene, currentLevel);
		MenuButton goToMenu = new MenuButton(this, centerX, state.menuRegion, vbo, state, currentLevel, scene);
		NextButton goToNextLevel = new NextButton(this, centerX + 200, state.nextRegion, vbo, state, scene, currentLevel);
		
		float achievementX = centerX - 60;
		float leaderboardX = centerX + 60;
		
		// With play services disabled, both buttons are still created but placed at x -1000, left
		// of this scene's 0 to cameraWidth span.
		if (GameState.getInstance().playServicesDisabled){
			achievementX = -1000;
			leaderboardX = -1000;
		}
		
		org.andengine.c.e.c achievements = new AchievementsButton(this, achievementX, state.achievementsRegion, vbo);
		org.andengine.c.e.c leaderboards = new LeaderboardsButton(this, leaderboardX, state.leaderboardsRegion, vbo);

		c(getBackLevel); c(goToMenu); c(goToNextLevel);
		
		achievements.g(0.6f); leaderboards.g(0.6f);

		c(achievements); c(leaderboards);

		scene.a((org.andengine.c.c.d) getBackLevel); scene.a((org.andengine.c.c.d) goToMenu); scene.a((org.andengine.c.c.d) goToNextLevel);
		scene.a((org.andengine.c.c.d) achievements); scene.a((org.andengine.c.c.d) leaderboards);
		
		camera.a((org.andengine.b.a.a.a) null);
		camera.p = null;
		
		b(camera.m(),  camera.n() + 80.0f);
		
		scene.a((org.andengine.c.c.d) firstStar);
		
		scene.c(this);
		
		// The prompt appears only while the game is unrated, play services are enabled and "Later"
		// was not chosen earlier in this process.
		if (!prefs.getBoolean("gameRated", false) && !GameState.getInstance().playServicesDisabled && !GameState.getInstance().rateLater){
			// Android dialogs must be built on the UI thread, so the dialog is posted there.
			GameState.getInstance().activity.runOnUiThread(new Runnable() {
				  @Override
				  public void run() {
					  AlertDialog.Builder builder = new AlertDialog.Builder(activity);

					  builder.setMessage(GameState.getInstance().activity.getString(R.string.rate));

					  // "Later" sets only the in-memory GameState flag. The prompt returns after
					  // the app restarts.
					  builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
						  @Override
						  public void onClick(DialogInterface dialog, int id) {
							  dialog.cancel();
							  GameState.getInstance().rateLater = true;
						  }
					  });

					  // Persists gameRated, then opens the app's store page through a market URI
					  // built from the package name.
					  builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						  @Override
						  public void onClick(DialogInterface dialog, int id) {
							  prefs.edit().putBoolean("gameRated", true).commit();
							  Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + GameState.getInstance().activity.getPackageName()));
							  GameState.getInstance().activity.startActivity(i);
						  }
					  });

					  // "Never" persists gameRated without opening anything, so the prompt stops
					  // for good.
					  builder.setNeutralButton("Never", new DialogInterface.OnClickListener() {
						  @Override
						  public void onClick(DialogInterface dialog, int id) {
							  prefs.edit().putBoolean("gameRated", true).commit();
						  }
					  });

					  builder.show();
				  }
			  });
		}
	}

	/**
	 * All five buttons follow one pattern. The first event branch only plays the click sound and
	 * sets touched. The action runs on a later event that passes the second test, and only after
	 * touched is set. Retry, menu and next also wait for the owner's inputEnabled. Each handler
	 * returns true for every event.
	 */
	static final class RetryButton extends org.andengine.c.e.c {
		final LevelCompleteScene2 owner;
		final GameState gameState;
		final GameScene gameScene;
		final int level;
		boolean touched = false;

		RetryButton(LevelCompleteScene2 levelCompleteScene, float x, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vbom, GameState state, GameScene scene, int levelNumber)
		{
			super(x, -20.0F, textureRegion, vbom);
			owner = levelCompleteScene;
			gameState = state;
			gameScene = scene;
			level = levelNumber;
		}

		@Override
		public final boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
		{
			super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

			if (pSceneTouchEvent.e()) {
				if (GameState.getInstance().clickSound != null) GameState.getInstance().clickSound.e();

				touched = true;
			}
			else if ((pSceneTouchEvent.f()) && (touched) && (owner.inputEnabled))
			{
				// play the same level again
				gameState.camera.a(0.0F, gameState.cameraWidth, gameState.cameraHeight);
				gameState.camera.p  = null;

				gameState.camera.a(600.0F, 352.0F);

				gameScene.k();

				GameState.getInstance().gameRunning = false;
				// Restarts the same level number. Unlike menu and next, this button does not
				// unload the game resources first.
				LevelProgress.getInstance().restartLevel(gameState.engine, level);
			}

			return true;
		}
	}

	/**
	 * Same touch pattern as RetryButton. Its action returns to the menu.
	 */
	static final class MenuButton extends org.andengine.c.e.c {
		final LevelCompleteScene2 owner;
		final GameState gameState;
		final int level;
		final GameScene gameScene;
		boolean touched = false;

		MenuButton(LevelCompleteScene2 levelCompleteScene, float x, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vbom, GameState state, int levelNumber, GameScene scene)
		{
			super(x, -20.0F, textureRegion, vbom);
			owner = levelCompleteScene;
			gameState = state;
			level = levelNumber;
			gameScene = scene;
		}

		@Override
		public final boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
		{
			super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

			if (pSceneTouchEvent.e()) {
				if (GameState.getInstance().clickSound != null) GameState.getInstance().clickSound.e();

				touched = true;
			}
			else if ((pSceneTouchEvent.f()) && (touched) && (owner.inputEnabled))
			{
				// leave to the menu, opened at the world of the finished level
				gameState.camera.a((org.andengine.b.a.a.a) null);
				gameState.camera.a(0.0F, gameState.cameraWidth, gameState.cameraHeight);
				gameState.camera.p  = null;

				gameState.camera.a(600.0F, 240.0F);

				// Sets the world group of the finished level so the menu opens there; for example,
				// level 25 gives world 1.
				GameState.getInstance().currentWorld = ((level - 1) / 20);

				// Resources are unloaded before the game scene call and before loadMenu, in that
				// order.
				GameState.unloadGameResources();
				gameScene.k();
				GameState.getInstance().gameRunning = false;

				LevelProgress.getInstance().loadMenu(gameState.engine);
			}

			return true;
		}
	}

	/**
	 * Same touch pattern as RetryButton. Its action loads the following level.
	 */
	static final class NextButton extends org.andengine.c.e.c {
		final LevelCompleteScene2 owner;
		final GameState gameState;
		final GameScene gameScene;
		final int level;
		boolean touched = false;

		NextButton(LevelCompleteScene2 levelCompleteScene, float x, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vbom, GameState state, GameScene scene, int levelNumber)
		{
			super(x, -20.0F, textureRegion, vbom);
			owner = levelCompleteScene;
			gameState = state;
			gameScene = scene;
			level = levelNumber;
		}

		@Override
		public final boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
		{
			super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

			if (pSceneTouchEvent.e()) {
				if (GameState.getInstance().clickSound != null) GameState.getInstance().clickSound.e();

				touched = true;
			}
			else if ((pSceneTouchEvent.f()) && (touched) && (owner.inputEnabled))
			{
				// go on with the next level
				gameState.camera.a(0.0F, gameState.cameraWidth, gameState.cameraHeight);
				gameState.camera.p  = null;

				gameState.camera.a(600.0F, 352.0F);

				GameState.unloadGameResources();
				gameScene.k();

				GameState.getInstance().gameRunning = false;
				// Loads level + 1. After level 20, this loads 21, the first slot of the next
				// group.
				LevelProgress.getInstance().loadLevel(gameState.engine, level + 1);
			}

			return true;
		}
	}

	/**
	 * The achievements and leaderboards buttons sit at y 520 and check only touched, not
	 * inputEnabled.
	 */
	static final class AchievementsButton extends org.andengine.c.e.c {
		final LevelCompleteScene2 owner;
		boolean touched = false;

		AchievementsButton(LevelCompleteScene2 levelCompleteScene, float x, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vbom) {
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
				// The achievements screen opens only when the client is connected. Otherwise the
				// tap starts a connection, and a later tap opens the screen. The two screens use
				// distinct request codes, 1234567 here and 123456 for leaderboards.
				if (GameState.getInstance().googleApiClient.isConnected()) GameState.getInstance().activity.startActivityForResult(Games.Achievements.getAchievementsIntent(owner.apiClient), 1234567);
				else GameState.getInstance().googleApiClient.connect();
			}

			return true;
		}
	}

	static final class LeaderboardsButton extends org.andengine.c.e.c {
		final LevelCompleteScene2 owner;
		boolean touched = false;

		LeaderboardsButton(LevelCompleteScene2 levelCompleteScene, float x, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vbom) {
			super(x, 520.0F, textureRegion, vbom);
			owner = levelCompleteScene;
		}

		@Override
		public final boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

			if (pSceneTouchEvent.e()) {
				if (GameState.getInstance().clickSound != null) GameState.getInstance().clickSound.e();

				touched = true;
			} else if ((pSceneTouchEvent.f()) && (touched)){
				// Same connect-or-open rule as the achievements button, but both the check and the
				// intent use the GameState client.
				if (GameState.getInstance().googleApiClient.isConnected()) GameState.getInstance().activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(GameState.getInstance().googleApiClient), 123456);
				else GameState.getInstance().googleApiClient.connect();
			}

			return true;
		}
	}
}
