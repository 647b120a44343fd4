// Stand-in for the AndEngine engine's touch area (not served by any registry): what a scene hands touches to.
package org.andengine.c.c;

public interface d {
	/** Whether the scene point lies on this area. */
	boolean d(float pSceneX, float pSceneY);

	/** The scene point in the area's own coordinates. */
	float[] e(float pSceneX, float pSceneY);

	/** Takes a touch at the point in the area's own coordinates; true when handled. */
	boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
