/*
 * A level's scene. It is built with a parallax background that holds one sprite of the level's
 * parallax region, so that region must already be loaded. When gameplay reports the end of the
 * level, onLevelFinished lays a result overlay over this scene: the game-finished screen for level
 * 80 and the level-complete screen for every other level.
 */
package com.ralbelix.scene;

import com.ralbelix.levelcomplete.LevelCompleteScene;
import com.ralbelix.levelcomplete.LevelCompleteScene2;
import com.ralbelix.levelcomplete.ParallaxLayer;
import com.ralbelix.manager.GameState;

/**
 * A level: its parallax background, and the result overlay laid over it when the level ends.
 */
public class GameScene extends org.andengine.c.c.e {
	/** The last level: four worlds of 20. */
	private static final int LAST_LEVEL = 80;

	public final int level;

	public GameScene(int level) {
		this.level = level;
		GameState state = GameState.getInstance();
		ParallaxLayer background = new ParallaxLayer(state.camera, 0);
		background.addSegment(new ParallaxLayer.TiledStrip(1, new org.andengine.c.e.c(0, 0, state.parallaxRegion, state.vbom)));
		c(background);
	}

	/** Called by the gameplay when the level is finished. */
	public void onLevelFinished(int score, int maxScore, int coins, int enemiesKilled, int blocksDestroyed, int hiddenBlocksFound) {
		GameState state = GameState.getInstance();
		// Only an exact match takes the game-finished path; any other number, including one above
		// 80, gets the ordinary overlay.
		if (level == LAST_LEVEL) {
			new LevelCompleteScene(state.vbom).showResults(this, state.camera, level, score, maxScore, coins, enemiesKilled, blocksDestroyed, hiddenBlocksFound);
		} else {
			new LevelCompleteScene2(state.vbom).onLevelComplete(this, state.camera, level, score, maxScore, coins, enemiesKilled, blocksDestroyed, hiddenBlocksFound);
		}
	}
}
