/*
 * Plays the game under Robolectric. Each test creates the activity, which builds the engine and
 * the world-0 menu. Play is driven by calling loadLevel and onLevelFinished directly and by
 * tapping scene points through the engine, and the main looper's clock is advanced so the engine's
 * frames and timers run. Results are read from the scene tree's texts and star tiles, the "levels"
 * and "play_games" preferences, the Play Games maps, and the ad and sound counters. GameState and
 * the Play Games maps are static, so startGame resets what the tests change before each activity
 * is built.
 */
package com.ralbelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;

import com.google.android.gms.games.Games;
import com.ralbelix.levelcomplete.LevelCompleteScene;
import com.ralbelix.levelcomplete.LevelCompleteScene2;
import com.ralbelix.levelcomplete.ParallaxLayer;
import com.ralbelix.manager.GameState;
import com.ralbelix.manager.LevelProgress;
import com.ralbelix.scene.GameScene;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	// The result overlay is laid at the camera's centre + 80, (600, 432); it is the camera's size,
	// 1200 by 704, so its own origin is the scene point (0, 80). These are its buttons' centres in the scene.
	private static final float[] RETRY = {400, 60}, MENU = {600, 60}, NEXT = {800, 60};
	/**
	 * These two buttons sit near the top of the overlay; with Play Games turned off, the test
	 * expects the achievements button elsewhere.
	 */
	private static final float[] ACHIEVEMENTS = {540, 600}, LEADERBOARDS = {660, 600};

	private GameActivity activity;
	private GameState state;

	@Before
	public void startGame() {
		// GameState and the Play Games stand-in outlive an activity, as in a running process.
		state = GameState.getInstance();
		state.currentWorld = 0;
		state.rateLater = false;
		state.playServicesDisabled = false;
		Games.Leaderboards.best.clear();
		Games.Achievements.steps.clear();
		// setup() runs onCreate, which gives a new engine, a new unconnected client and the menu
		// of world 0.
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	@Test
	public void menuOfWorldZeroLoadsTheLevelOfItsButton() {
		assertEquals(levelNumbers(1, 20), texts(state.engine.j()));

		// Level 3 is i = 2, so the tap lands at (600, 560).
		tapLevelButton(3);

		GameScene scene = (GameScene) state.engine.j();
		assertEquals(3, scene.level);
		assertTrue(state.gameRunning);
		assertFalse(state.levelFinished);
	}

	@Test
	public void finishedLevelStoresItsBestCountsUpAndLightsTheStars() {
		// 850 of 1000 earns three stars, stored as "850,3;" under points0 for world 0. At first
		// only star one is lit (tile 0) and the other two are dark (tile 1).
		finishLevel(1, 850, 1000, 0, 0, 0, 0);
		LevelCompleteScene2 overlay = overlay(LevelCompleteScene2.class);
		List<String> texts = texts(overlay);
		assertEquals("Level complete", texts.get(0));
		assertEquals(List.of(0, 1, 1), stars(overlay));

		// Half a second in, the shown score is still counting up, so only its digits are kept and
		// compared.
		idle(0.5);
		int shown = Integer.parseInt(texts(overlay).get(1).replaceAll("\\D", ""));
		assertTrue(shown > 0 && shown < 850);

		// After three seconds in all, the count has ended, the result is stored, all three stars
		// are lit, and the high-score sound has played once.
		idle(2.5);
		assertEquals("850,3;", prefs("levels").getString("points0", null));
		assertTrue(state.levelFinished);
		texts = texts(overlay);
		assertEquals("Score\t\t\t\n850", texts.get(1));
		assertEquals("New highscore!", texts.get(2));
		assertEquals(List.of(0, 0, 0), stars(overlay));
		assertEquals(1, state.highScoreSound.plays);

		// Level 2 has no earlier entry, so a score of 30 is still a new high score; bests are kept
		// per level.
		finishLevel(2, 30, 1000, 0, 0, 0, 0);
		idle(3);
		assertEquals(List.of("Level complete", "Score\t\t\t\n30", "New highscore!"), texts(overlay(LevelCompleteScene2.class)));
	}

	@Test
	public void retryNextAndMenuLeadWhereTheySay() {
		// Level 21 is in world 1, which is why the menu later lists 21 to 40.
		finishLevel(21, 500, 1000, 0, 0, 0, 0);
		GameScene played = (GameScene) state.engine.j();
		idle(3);
		tap(RETRY);
		GameScene retried = (GameScene) state.engine.j();
		assertNotSame(played, retried);
		assertEquals(21, retried.level);
		assertTrue(state.gameRunning);

		retried.onLevelFinished(500, 1000, 0, 0, 0, 0);
		idle(3);
		tap(NEXT);
		assertEquals(22, ((GameScene) state.engine.j()).level);

		((GameScene) state.engine.j()).onLevelFinished(500, 1000, 0, 0, 0, 0);
		idle(3);
		tap(MENU);
		assertEquals(1, state.currentWorld);
		assertFalse(state.gameRunning);
		// Leaving for the menu clears the level regions.
		assertNull(state.retryRegion);
		assertEquals(levelNumbers(21, 40), texts(state.engine.j()));
	}

	@Test
	public void playGamesButtonsConnectThenOpenTheirScreensDuringTheFirstSeconds() {
		finishLevel(1, 500, 1000, 0, 0, 0, 0);
		ShadowActivity shadow = shadowOf(activity);

		// The client starts unconnected in each activity. The first tap only connects, and no
		// screen opens until a tap made while connected.
		tap(ACHIEVEMENTS);
		assertTrue(state.googleApiClient.isConnected());
		assertNull(shadow.getNextStartedActivityForResult());

		tap(ACHIEVEMENTS);
		ShadowActivity.IntentForResult opened = shadow.getNextStartedActivityForResult();
		assertEquals(1234567, opened.requestCode);
		assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", opened.intent.getAction());

		tap(LEADERBOARDS);
		opened = shadow.getNextStartedActivityForResult();
		assertEquals(123456, opened.requestCode);
		assertEquals("com.google.android.gms.games.SHOW_LEADERBOARDS", opened.intent.getAction());
	}

	@Test
	public void adShowsAfterTheDelayAndRatingOkOpensTheStorePage() {
		finishLevel(1, 500, 1000, 0, 0, 0, 0);
		assertEquals(0, activity.interstitialAd.shows);
		// The ad does not show at the finish but after the three-second idle.
		idle(3);
		assertEquals(1, activity.interstitialAd.shows);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you like the game? Please rate it.", shadowOf(dialog).getMessage().toString());
		// The first finish of a session opens the rating prompt. OK starts the store intent and
		// stores gameRated.
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=com.platform.jungle.adventures.classic", store.getDataString());
		assertTrue(prefs("levels").getBoolean("gameRated", false));
	}

	@Test
	public void lastLevelShowsTheGameFinishedScreenWhoseMenuButtonReturnsToWorldThree() {
		finishLevel(80, 900, 1000, 0, 0, 0, 0);
		assertEquals(List.of("Congratulations!", "You have finished all levels."), texts(overlay(LevelCompleteScene.class)));
		// Level 80 is stored under points3, because worlds are blocks of 20 and 80 falls in the
		// fourth.
		assertEquals("900,3;", prefs("levels").getString("points3", null));
		tap(ACHIEVEMENTS);
		assertTrue(state.googleApiClient.isConnected());

		tap(MENU);
		assertEquals(3, state.currentWorld);
		assertEquals(levelNumbers(61, 80), texts(state.engine.j()));
	}

	@Test
	public void gameFinishedScreenStoresAndSubmitsByTheSameRules() {
		// Levels 61 to 79 at 100 of 1000 get one star each, and level 80 at 700 gets two. Nothing
		// reaches Play Games while unconnected.
		for (int level = 61; level < 80; level++) finishLevel(level, 100, 1000, 0, 0, 0, 0);
		finishLevel(80, 700, 1000, 0, 0, 0, 0);
		assertTrue(prefs("levels").getString("points3", "").endsWith(";100,1;700,2;"));
		assertTrue(Games.Leaderboards.best.isEmpty());
		state.googleApiClient.connect();
		// 800 beats 700 and replaces the entry with three stars, while 500 leaves it as it is.
		finishLevel(80, 800, 1000, 3, 0, 0, 0);
		finishLevel(80, 500, 1000, 2, 0, 0, 0);
		assertTrue(prefs("levels").getString("points3", "").endsWith(";100,1;800,3;"));

		// Totals count every finish, whether or not it was connected or a best: 19 × 100 + 700 +
		// 800 + 500 = 3900. Leaderboards get the running total, and the coin achievement grows by
		// each connected finish's own coins, 3 + 2.
		assertEquals(3900L, (long) Games.Leaderboards.best.get("placeholder-leaderboard-total-score"));
		assertEquals(5, prefs("play_games").getInt("coinsCollectedGP", 0));
		assertEquals(5L, (long) Games.Leaderboards.best.get("placeholder-leaderboard-collected-coins"));
		assertEquals(3, Games.Achievements.steps.size());
		assertEquals(5, (int) Games.Achievements.steps.get("placeholder-achievement-100-coins"));
	}

	@Test
	public void parallaxTilesShiftByAFifthOfTheCameraMoveOnTheNextFrame() {
		tapLevelButton(1);
		// An extra layer with no arguments is attached so that its tiles are the ones recorded in
		// the frame.
		state.engine.j().c(new ParallaxLayer());
		idle(0.1);
		assertEquals(List.of(0f, 399f, 798f), tileXs());

		// The centre moves 100 to the right of 600, and the tiles move left by 100 / 5 = 20 on the
		// next frame, with a fourth tile coming into view.
		state.camera.a(700, 352);
		idle(0.02);
		assertEquals(List.of(-20f, 379f, 778f, 1177f), tileXs());
	}

	@Test
	public void starsFollowTheThresholdsOfAFirstAndOfABeatenEntry() {
		// Against 1000: 599 gives one star, 600 and 750 give two, and 800 gives three.
		finishLevel(1, 599, 1000, 0, 0, 0, 0);
		finishLevel(2, 600, 1000, 0, 0, 0, 0);
		finishLevel(3, 750, 1000, 0, 0, 0, 0);
		finishLevel(4, 800, 1000, 0, 0, 0, 0);
		assertEquals("599,1;600,2;750,2;800,3;", prefs("levels").getString("points0", null));

		// A better score replaces the entry with its new stars; a worse one leaves the stored
		// entry unchanged.
		finishLevel(1, 800, 1000, 0, 0, 0, 0);
		finishLevel(2, 500, 1000, 0, 0, 0, 0);
		assertEquals("800,3;600,2;750,2;800,3;", prefs("levels").getString("points0", null));

		finishLevel(21, 750, 1000, 0, 0, 0, 0);
		assertEquals("750,2;", prefs("levels").getString("points1", null));
	}

	@Test
	public void totalsAddUpAndGoToPlayGamesOnlyWhenConnected() {
		// The totals build up before any connection. Once connected: scores 100 + 200 + 300 = 600,
		// coins 5 + 7 + 6 = 18, enemies 2 + 4 = 6, blocks 3 + 1 = 4, hidden 1 + 2 = 3.
		finishLevel(1, 100, 1000, 5, 2, 3, 1);
		finishLevel(21, 200, 1000, 7, 4, 1, 2);
		assertTrue(Games.Leaderboards.best.isEmpty());

		state.googleApiClient.connect();
		finishLevel(2, 300, 1000, 6, 0, 0, 0);
		SharedPreferences totals = prefs("play_games");
		assertEquals(600, totals.getInt("totalScoreGP", 0));
		assertEquals(18, totals.getInt("coinsCollectedGP", 0));
		assertEquals(6, totals.getInt("enemiesKilledGP", 0));
		assertEquals(4, totals.getInt("blocksDestroyedGP", 0));
		assertEquals(3, totals.getInt("hiddenBlocksGP", 0));
		assertEquals(2, totals.getInt("levelsFinishedGP", 0));

		assertEquals(6, Games.Leaderboards.best.size());
		assertEquals(600L, (long) Games.Leaderboards.best.get("placeholder-leaderboard-total-score"));
		assertEquals(18L, (long) Games.Leaderboards.best.get("placeholder-leaderboard-collected-coins"));
		assertEquals(2L, (long) Games.Leaderboards.best.get("placeholder-leaderboard-finished-levels"));
		assertEquals(3, Games.Achievements.steps.size());
		// The achievement gets only this finish's 6 coins, while the coin leaderboard gets the
		// total of 18.
		assertEquals(6, (int) Games.Achievements.steps.get("placeholder-achievement-100-coins"));
	}

	@Test
	public void resultButtonsActOnlyOnAReleaseAfterAPressOnceInputOpens() {
		finishLevel(1, 500, 1000, 0, 0, 0, 0);
		GameScene scene = (GameScene) state.engine.j();
		idle(3);
		// A release with no press before it does nothing, even after input has opened.
		state.engine.a(RETRY[0], RETRY[1], MotionEvent.ACTION_UP);
		assertSame(scene, state.engine.j());

		scene.onLevelFinished(500, 1000, 0, 0, 0, 0);
		idle(1);
		// A tap within the first second changes nothing, but its press is still recorded: the lone
		// release at three seconds then retries.
		tap(RETRY);
		assertSame(scene, state.engine.j());
		idle(2);
		state.engine.a(RETRY[0], RETRY[1], MotionEvent.ACTION_UP);
		assertNotSame(scene, state.engine.j());
	}

	@Test
	public void ratingPromptLaterWaitsForTheNextSessionNeverEndsIt() {
		finishLevel(1, 500, 1000, 0, 0, 0, 0);
		// Later sets rateLater without storing gameRated, so the next finish in the same session
		// shows no second prompt.
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(state.rateLater);
		assertFalse(prefs("levels").getBoolean("gameRated", false));
		finishLevel(2, 500, 1000, 0, 0, 0, 0);
		assertEquals(1, ShadowDialog.getShownDialogs().size());

		// Clearing the flag acts as a new session. Never then stores gameRated, so the level 4
		// finish adds no dialog.
		state.rateLater = false;
		finishLevel(3, 500, 1000, 0, 0, 0, 0);
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
		assertTrue(prefs("levels").getBoolean("gameRated", false));
		finishLevel(4, 500, 1000, 0, 0, 0, 0);
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void withPlayGamesOffThereIsNoPromptAndItsButtonsAreAside() {
		state.playServicesDisabled = true;
		finishLevel(1, 500, 1000, 0, 0, 0, 0);
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		tap(ACHIEVEMENTS);
		assertFalse(state.googleApiClient.isConnected());
		// With Play Games off, the achievements button answers only at x -1000, off the screen.
		tap(new float[] {-1000, 600});
		assertTrue(state.googleApiClient.isConnected());
	}

	@Test
	public void onlyABeatenBestIsANewHighWithItsSound() {
		finishLevel(1, 500, 1000, 0, 0, 0, 0);
		idle(3);
		// 400 does not beat 500, so the text shows the stored best and the sound count stays at
		// one.
		finishLevel(1, 400, 1000, 0, 0, 0, 0);
		idle(3);
		assertEquals("Highscore 500", texts(overlay(LevelCompleteScene2.class)).get(2));
		assertEquals(1, state.highScoreSound.plays);

		finishLevel(1, 600, 1000, 0, 0, 0, 0);
		idle(3);
		assertEquals("New highscore!", texts(overlay(LevelCompleteScene2.class)).get(2));
		assertEquals(2, state.highScoreSound.plays);
	}

	/** Loads the level as its menu button does and finishes it. */
	private void finishLevel(int level, int score, int maxScore, int coins, int enemies, int blocks, int hidden) {
		// loadLevel recreates the level regions on every call, just as a menu tap does.
		LevelProgress.getInstance().loadLevel(state.engine, level);
		((GameScene) state.engine.j()).onLevelFinished(score, maxScore, coins, enemies, blocks, hidden);
	}

	private void tapLevelButton(int level) {
		// Mirrors the menu layout for any world: level 23 gives i = 2 and the point (600, 560).
		int i = (level - 1) % 20;
		tap(new float[] {200 + (i % 5) * 200, 560 - (i / 5) * 140});
	}

	/**
	 * The buttons act on a press followed by a release, so a tap sends both at the same point.
	 */
	private void tap(float[] point) {
		state.engine.a(point[0], point[1], MotionEvent.ACTION_DOWN);
		state.engine.a(point[0], point[1], MotionEvent.ACTION_UP);
	}

	private static void idle(double seconds) {
		// Advancing the main looper's clock runs every engine frame due in that time, one every 16
		// ms, along with the timers driven by those frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	private SharedPreferences prefs(String name) {
		return activity.getSharedPreferences(name, 0);
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Runs the tasks that the click posted, so the listener's effects can be checked straight
		// after.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private <T> T overlay(Class<T> type) {
		// Returns the first match among the current scene's direct children, in the order they
		// were attached.
		for (org.andengine.c.a_2 child : state.engine.j().children) if (type.isInstance(child)) return type.cast(child);
		throw new AssertionError("no " + type.getSimpleName());
	}

	/** The texts below an entity, in the order they were attached. */
	private static List<String> texts(org.andengine.c.a_2 entity) {
		List<String> texts = new ArrayList<String>();
		// Walks depth-first, so a parent's text comes before its children's.
		for (org.andengine.c.a_2 child : entity.children) {
			if (child instanceof org.andengine.c.f.b_2) texts.add(((org.andengine.c.f.b_2) child).text.toString());
			texts.addAll(texts(child));
		}
		return texts;
	}

	private static List<Integer> stars(org.andengine.c.a_2 overlay) {
		List<Integer> tiles = new ArrayList<Integer>();
		// Only direct children of the overlay are collected, in the order they were attached.
		for (org.andengine.c.a_2 child : overlay.children) if (child instanceof org.andengine.c.e.f) tiles.add(((org.andengine.c.e.f) child).aM);
		return tiles;
	}

	private static List<String> levelNumbers(int first, int last) {
		List<String> numbers = new ArrayList<String>();
		for (int level = first; level <= last; level++) numbers.add(String.valueOf(level));
		return numbers;
	}

	private List<Float> tileXs() {
		List<Float> xs = new ArrayList<Float>();
		// Positions recorded during the last frame only, because each frame starts a new GL state.
		for (float[] at : state.engine.g().drawn) xs.add(at[0]);
		return xs;
	}
}
