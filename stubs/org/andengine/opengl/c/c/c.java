// Stand-in for the AndEngine engine's texture region (not served by any registry): the size of a
// tile, and how many tiles it has. No texture is loaded.
package org.andengine.opengl.c.c;

public class c {
	public final float width, height;
	public final int tileCount;

	public c(float pWidth, float pHeight, int pTileCount) {
		width = pWidth;
		height = pHeight;
		tileCount = pTileCount;
	}
}
