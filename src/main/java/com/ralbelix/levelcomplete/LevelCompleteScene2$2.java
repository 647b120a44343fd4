package com.ralbelix.levelcomplete;

import com.ralbelix.manager.GameState;
import com.ralbelix.manager.LevelProgress;
import com.ralbelix.scene.GameScene;

import org.andengine.e.b.a_2;

/**
 * Menu button on the result screen.
 */
final class LevelCompleteScene2$2 extends org.andengine.c.e.c {
	final LevelCompleteScene2 owner;
	final GameState gameState;
  final int level;
  final GameScene gameScene;
  boolean touched = false;
  
  LevelCompleteScene2$2(LevelCompleteScene2 levelCompleteScene, float x, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vbom, GameState state, int levelNumber, GameScene scene)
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
      gameState.camera.a(0.0F, 1200.0F, 704.0F);
      gameState.camera.p  = null;
      
      gameState.camera.a(600.0F, 240.0F);
      
      // World index is (level - 1) / 20. Level 20 gives 0 and level 21 gives 1, matching the prefs
      // grouping.
      GameState.getInstance().currentWorld = ((level - 1) / 20);
      
      GameState.getInstance();
      // Game resources are unloaded before the scene is dropped and the menu loads.
      GameState.unloadGameResources();
      gameScene.k();
      GameState.getInstance().gameRunning = false;
      
      LevelProgress.getInstance().loadMenu(gameState.engine);
    }
    
    return true;
  }
}
