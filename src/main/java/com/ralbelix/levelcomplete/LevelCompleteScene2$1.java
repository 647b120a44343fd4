package com.ralbelix.levelcomplete;

import com.ralbelix.manager.GameState;
import com.ralbelix.manager.LevelProgress;
import com.ralbelix.scene.GameScene;

import org.andengine.e.b.a_2;

/**
 * Retry button on the result screen.
 */
final class LevelCompleteScene2$1 extends org.andengine.c.e.c {
   final LevelCompleteScene2 owner;
   final GameState gameState;
  final GameScene gameScene;
  final int level;
  boolean touched = false;
  
  LevelCompleteScene2$1(LevelCompleteScene2 levelCompleteScene, float x, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vbom, GameState state, GameScene scene, int levelNumber)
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
   
    // A press only arms the button. A release acts only after a press on it and once the owner's
    // inputEnabled is set.
    if (pSceneTouchEvent.e()) {
      if (GameState.getInstance().clickSound != null) GameState.getInstance().clickSound.e();
      
      touched = true;
    }
    else if ((pSceneTouchEvent.f()) && (touched) && (owner.inputEnabled))
    {
      // play the same level again
      gameState.camera.a(0.0F, 1200.0F, 704.0F);
      gameState.camera.p  = null;
      
      gameState.camera.a(600.0F, 352.0F);
      
      gameScene.k();
      
      GameState.getInstance().gameRunning = false;
      // Restarts the same level number. Unlike the other buttons, game resources are not unloaded
      // first.
      LevelProgress.getInstance().restartLevel(gameState.engine, level);
    }
    
    return true;
  }
}
