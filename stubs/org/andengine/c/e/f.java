// Stand-in for the AndEngine engine's tiled sprite (not served by any registry): a sprite showing one
// tile of its region.
package org.andengine.c.e;

public class f extends c {
	/** The current tile. */
	public int aM;

	public f(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
}
