/*
 * Switches the engine's current scene between a world's level menu and a level. Each menu button
 * calls loadLevel, which creates the level regions in GameState and then goes through
 * restartLevel. restartLevel on its own reuses regions that are already loaded, so it needs an
 * earlier loadLevel, because GameScene reads the parallax region in its constructor.
 */
package com.ralbelix.manager;

import com.ralbelix.scene.GameScene;

import org.andengine.e.b.a_2;

/**
 * Moves between the menu and the levels.
 */
public final class LevelProgress {
	private static final LevelProgress INSTANCE = new LevelProgress();

	public static LevelProgress getInstance() {
		return INSTANCE;
	}

	/** Loads the game resources and starts the level. */
	public void loadLevel(org.andengine.b.c engine, int level) {
		GameState.getInstance().loadGameResources();
		restartLevel(engine, level);
	}

	/** Starts the level with the game resources already loaded. */
	public void restartLevel(org.andengine.b.c engine, int level) {
		// The flags are reset before the new scene becomes current, so a finished flag from the
		// previous run never carries over.
		GameState.getInstance().gameRunning = true;
		GameState.getInstance().levelFinished = false;
		engine.a(new GameScene(level));
	}

	/** Shows the menu of world currentWorld: a button for each of its 20 levels. */
	public void loadMenu(final org.andengine.b.c engine) {
		GameState state = GameState.getInstance();
		state.levelButtonRegion = new org.andengine.opengl.c.c.c(120, 120, 1);
		org.andengine.c.c.e menu = new org.andengine.c.c.e();
		for (int i = 0; i < 20; i++) {
			// The world picks the block of 20: world 1 with i = 0 gives level 21, and world 3 with
			// i = 19 gives level 80.
			final int level = state.currentWorld * 20 + i + 1;
			// Five columns 200 apart and four rows 140 apart, with row 0 at the top: i = 7 gives
			// (600, 420), and the last row sits at y 140.
			org.andengine.c.e.c button = new org.andengine.c.e.c(200 + (i % 5) * 200, 560 - (i / 5) * 140, state.levelButtonRegion, state.vbom) {
				// A button acts only on a later touch after it has itself seen the first kind of
				// touch, so a touch that merely ends over it does nothing.
				boolean touched = false;

				@Override
				public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.e()) {
						// The sound is played only when one was created.
						if (GameState.getInstance().clickSound != null) GameState.getInstance().clickSound.e();
						touched = true;
					} else if (pSceneTouchEvent.f() && touched) {
						loadLevel(engine, level);
					}
					// Returning true for every touch stops the scene from offering it to buttons
					// registered earlier.
					return true;
				}
			};
			button.c(new org.andengine.c.f.b_2(60, 60, state.font, String.valueOf(level), new org.andengine.c.f.c(org.andengine.g.a.a.a.CENTER), state.vbom));
			menu.c(button);
			// Only registered touch areas receive taps from the scene, so without this call the
			// button would be drawn but would never respond.
			menu.a((org.andengine.c.c.d) button);
		}
		// The menu replaces whatever scene was current; nothing here clears that old scene.
		engine.a(menu);
	}
}
