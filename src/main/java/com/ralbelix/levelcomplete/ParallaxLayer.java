package com.ralbelix.levelcomplete;

import android.annotation.SuppressLint;

import java.util.ArrayList;

import org.andengine.c.a_2;

@SuppressLint("WrongCall")
public final class ParallaxLayer extends a_2 {
   private int segmentCount;
   private final ArrayList<ParallaxLayer.TiledStrip> segments;
   protected float offsetX;
   protected float offsetY;
   protected float scrollSpeed;
  protected float scaleFactor = 0.2F;
   private float yOffset = 0.0F;
   private boolean followCamera = false;
   private org.andengine.b.a.b camera;
   private float lastWidth;
   private float delta;
   /**
    * Static, so it is shared by every layer. Each camera constructor resets it to true, and
    * TiledStrip reads it when built.
    */
   private static boolean horizontal = true;

   public ParallaxLayer(org.andengine.b.a.b camera, int yOffset) {
      this.segments = new ArrayList<ParallaxLayer.TiledStrip>();
      this.camera = camera;
      this.followCamera = true;
      this.yOffset = yOffset;
      horizontal = true;
      // Starting from the current camera value means the first update causes no shift.
      this.lastWidth = camera.m();
   }

   public ParallaxLayer() {
      this.segments = new ArrayList<ParallaxLayer.TiledStrip>();
   }

   @Override
   @SuppressLint("WrongCall")
   public final void a_(org.andengine.opengl.util.c pGL, org.andengine.b.a.b pCamera) {
      super.b(pGL, pCamera);
      float currentOffsetX = this.offsetX;
      float currentOffsetY = this.offsetY;
      ArrayList<ParallaxLayer.TiledStrip> strips = this.segments;

      // segmentCount is kept equal to segments.size() by addSegment.
      for(int index = 0; index < this.segmentCount; ++index) {
         // TiledStrip.horizontal is always true, so strips draw with offsetY.
         if(strips.get(index).horizontal) {
            strips.get(index).drawTiles(pGL, pCamera, currentOffsetY, this.yOffset, horizontal);
         } else {
            strips.get(index).drawTiles(pGL, pCamera, currentOffsetX, this.yOffset, horizontal);
         }
      }

   }

   @Override
   protected final void a(float pSecondsElapsed) {
      float width;
      if(!this.followCamera) {
         width = this.lastWidth;
      } else if(horizontal) {
         width = this.camera.m();
      } else {
         width = this.camera.n();
      }

      // shift the layer by a fraction of the camera movement
      if(this.followCamera && this.lastWidth != width) {
         // Example: lastWidth 400 and width 500 give delta -100, so offsetY moves by -20 at
         // scaleFactor 0.2.
         this.delta = this.lastWidth - width;
         this.lastWidth = width;
         this.offsetY += this.delta * this.scaleFactor;
         this.delta = 0.0F;
      }

      // scrollSpeed is in units per second.
      this.offsetX += this.scrollSpeed * pSecondsElapsed;
      super.a(pSecondsElapsed);
   }

   public final void addSegment(ParallaxLayer.TiledStrip segment) {
      this.segments.add(segment);
      ++this.segmentCount;
   }

   public static final class TiledStrip {
      final float offset;
      final org.andengine.c.d.a textureRegion;
      final boolean horizontal;
      final float tileSize;

      public TiledStrip(float offset, org.andengine.c.d.a textureRegion) {
         this.offset = offset;
         this.textureRegion = textureRegion;
         this.horizontal = true;
         // Tile size is taken once, at construction, from whichever axis the static flag selects
         // at that moment.
         this.tileSize = ParallaxLayer.horizontal?textureRegion.C():textureRegion.E();
      }

      public final void drawTiles(org.andengine.opengl.util.c pGL, org.andengine.b.a.b pCamera, float pOffset, float yOffset, boolean horizontal) {
            pGL.v.b();
            float lTiledHorizontalOffset;
            // A limit of 0 means tiles run to the camera bound.
            if(yOffset == 0.0F) {
                if(horizontal) {
                    yOffset = pCamera.i();
                } else {
                    yOffset = pCamera.j();
                }
            }
            
            // move the start offset to the first tile edge at or left of zero
            for(lTiledHorizontalOffset = this.offset * pOffset % this.tileSize; lTiledHorizontalOffset > 0.0F; lTiledHorizontalOffset -= this.tileSize) {
            }
            if(horizontal){
                pGL.a(lTiledHorizontalOffset, 0.0F);
                do {
                    this.textureRegion.a(pGL, pCamera);
                    // Each step is one unit short of a tile, so neighbours overlap by 1.
                    pGL.a(this.tileSize - 1.0F, 0.0F);
                    lTiledHorizontalOffset += this.tileSize;
                } while(lTiledHorizontalOffset < yOffset);
            } else {
                pGL.a(0.0F, lTiledHorizontalOffset);
                do {
                    this.textureRegion.a(pGL, pCamera);
                    pGL.a(0.0F, this.tileSize - 1.0F);
                    lTiledHorizontalOffset += this.tileSize;
                } while(lTiledHorizontalOffset < yOffset);
            }
            pGL.v.c();
         }
   }
}
