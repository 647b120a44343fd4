// Stand-in for the AndEngine engine's scene (not served by any registry): the root entity that the
// engine updates and draws each frame, and that hands touches to its registered touch areas.
package org.andengine.c.c;

import java.util.ArrayList;

public class e extends org.andengine.c.a_2 {
	private final ArrayList<d> touchAreas = new ArrayList<d>();

	/** Registers a touch area. */
	public void a(d pTouchArea) {
		touchAreas.add(pTouchArea);
	}

	/** Leaves the scene: clears its children and touch areas. */
	public void k() {
		children.clear();
		touchAreas.clear();
	}

	/** Gives the touch at the scene point to the touch areas containing it, the last registered first, until one handles it. */
	public boolean a(float pSceneX, float pSceneY, org.andengine.e.b.a_2 pSceneTouchEvent) {
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			d area = touchAreas.get(i);
			float[] local = area.d(pSceneX, pSceneY);
			// Only registered areas are asked here; AndEngine's scene also tries child scenes and
			// a scene touch listener.
			if (local != null && area.a(pSceneTouchEvent, local[0], local[1])) return true;
		}
		return false;
	}

	/** One frame: the update, then the draw. */
	public void a(float pSecondsElapsed, org.andengine.opengl.util.c pGL, org.andengine.b.a.b pCamera) {
		a(pSecondsElapsed);
		a_(pGL, pCamera);
	}
}
