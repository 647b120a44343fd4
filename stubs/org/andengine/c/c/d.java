// Stand-in for the AndEngine engine's touch area (not served by any registry): what a scene hands touches to.
package org.andengine.c.c;

/**
 * Returning null off the area replaces AndEngine's separate contains check.
 */
public interface d {
	/** The scene point in the area's own coordinates, or null when it lies off the area. */
	float[] d(float pSceneX, float pSceneY);

	/** Takes a touch at the point in the area's own coordinates; true when handled. */
	boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
