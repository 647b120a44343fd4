/*
 * Draws a list of tiled texture strips whose start offset shifts as the camera moves, producing a
 * parallax backdrop. The per-frame update turns the change in camera centre into cameraOffset,
 * scaled by scaleFactor, and also advances scrollOffset by scrollSpeed. The draw pass hands the
 * chosen offset to each strip's drawTiles, which repeats the strip's region from just left of zero
 * until the limit is reached. The static horizontal flag is shared by every instance and is also
 * read by TiledStrip's constructor.
 */
package com.ralbelix.levelcomplete;

import android.annotation.SuppressLint;

import java.util.ArrayList;

import org.andengine.c.a_2;

@SuppressLint("WrongCall")
public final class ParallaxLayer extends a_2 {
   /**
    * Mirrors the size of segments and grows only through addSegment; the draw loop iterates up to
    * this count.
    */
   private int segmentCount;
   private final ArrayList<ParallaxLayer.TiledStrip> segments;
   protected float scrollOffset;
   protected float cameraOffset;
   protected float scrollSpeed;
  /**
   * Fraction of camera movement applied to cameraOffset; 0.2 moves the layer one fifth as far as
   * the camera.
   */
  protected float scaleFactor = 0.2F;
   /**
    * A value of 0 tells drawTiles to take its extent from the camera instead.
    */
   private float limit = 0.0F;
   private boolean followCamera = false;
   private org.andengine.b.a.b camera;
   private float lastCameraCenter;
   private float delta;
   /**
    * Static, so setting it in one layer's constructor affects every layer and every later
    * TiledStrip.
    */
   private static boolean horizontal = true;

   public ParallaxLayer(org.andengine.b.a.b camera, int limit) {
      this.segments = new ArrayList<ParallaxLayer.TiledStrip>();
      this.camera = camera;
      this.followCamera = true;
      this.limit = limit;
      horizontal = true;
      this.lastCameraCenter = camera.m();
   }

   /**
    * This layer does not follow the camera and has no camera, so the update step never reads one.
    */
   public ParallaxLayer() {
      this.segments = new ArrayList<ParallaxLayer.TiledStrip>();
   }

   @Override
   @SuppressLint("WrongCall")
   public final void a_(org.andengine.opengl.util.c pGL, org.andengine.b.a.b pCamera) {
      super.b(pGL, pCamera);
      float currentScrollOffset = this.scrollOffset;
      float currentCameraOffset = this.cameraOffset;
      ArrayList<ParallaxLayer.TiledStrip> strips = this.segments;

      for(int index = 0; index < this.segmentCount; ++index) {
         // TiledStrip.horizontal is always true, so strips draw with cameraOffset.
         if(strips.get(index).horizontal) {
            strips.get(index).drawTiles(pGL, pCamera, currentCameraOffset, this.limit, horizontal);
         } else {
            strips.get(index).drawTiles(pGL, pCamera, currentScrollOffset, this.limit, horizontal);
         }
      }

   }

   @Override
   protected final void a(float pSecondsElapsed) {
      float cameraCenter;
      // When not following, the centre stays at lastCameraCenter, so the offset never changes.
      if(!this.followCamera) {
         cameraCenter = this.lastCameraCenter;
      } else if(horizontal) {
         cameraCenter = this.camera.m();
      } else {
         cameraCenter = this.camera.n();
      }

      // shift the layer by a fraction of the camera movement
      if(this.followCamera && this.lastCameraCenter != cameraCenter) {
         // Example: lastCameraCenter 400 and cameraCenter 500 give delta -100, so cameraOffset
         // moves by -20 at scaleFactor 0.2.
         this.delta = this.lastCameraCenter - cameraCenter;
         this.lastCameraCenter = cameraCenter;
         this.cameraOffset += this.delta * this.scaleFactor;
         this.delta = 0.0F;
      }

      // Grows by scrollSpeed per second of elapsed time, independent of the camera.
      this.scrollOffset += this.scrollSpeed * pSecondsElapsed;
      super.a(pSecondsElapsed);
   }

   public final void addSegment(ParallaxLayer.TiledStrip segment) {
      this.segments.add(segment);
      ++this.segmentCount;
   }

   public static final class TiledStrip {
      /**
       * Multiplier on the offset passed to drawTiles; larger values make the strip move faster.
       */
      final float offset;
      final org.andengine.c.d.a textureRegion;
      final boolean horizontal;
      final float tileSize;

      public TiledStrip(float offset, org.andengine.c.d.a textureRegion) {
         this.offset = offset;
         this.textureRegion = textureRegion;
         this.horizontal = true;
         // Tile length along the layout axis, fixed from the static flag at construction.
         this.tileSize = ParallaxLayer.horizontal?textureRegion.C():textureRegion.E();
      }

      /**
       * Draws the strip as a row or column of repeated tiles, starting at or left of zero and
       * stopping once the running position reaches limit.
       */
      public final void drawTiles(org.andengine.opengl.util.c pGL, org.andengine.b.a.b pCamera, float pOffset, float limit, boolean horizontal) {
            pGL.v.b();
            float lTiledHorizontalOffset;
            // A limit of 0 is replaced by a camera value for the current axis.
            if(limit == 0.0F) {
                if(horizontal) {
                    limit = pCamera.i();
                } else {
                    limit = pCamera.j();
                }
            }
            
            // move the start offset to the first tile edge at or left of zero
            for(lTiledHorizontalOffset = this.offset * pOffset % this.tileSize; lTiledHorizontalOffset > 0.0F; lTiledHorizontalOffset -= this.tileSize) {
            }
            // With offset 1, pOffset 300 and tileSize 256, the start is 44 % 256 = 44, shifted to
            // -212. For a limit of 800, tiles are drawn at positions -212, 44, 300 and 556, and
            // the count stops at 812.
            if(horizontal){
                pGL.a(lTiledHorizontalOffset, 0.0F);
                do {
                    this.textureRegion.a(pGL, pCamera);
                    // Each step advances tileSize - 1, so neighbouring tiles overlap by one pixel.
                    // The do-while always draws at least one tile.
                    pGL.a(this.tileSize - 1.0F, 0.0F);
                    lTiledHorizontalOffset += this.tileSize;
                } while(lTiledHorizontalOffset < limit);
            } else {
                pGL.a(0.0F, lTiledHorizontalOffset);
                do {
                    this.textureRegion.a(pGL, pCamera);
                    pGL.a(0.0F, this.tileSize - 1.0F);
                    lTiledHorizontalOffset += this.tileSize;
                } while(lTiledHorizontalOffset < limit);
            }
            pGL.v.c();
         }
   }
}
