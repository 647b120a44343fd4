// Stand-in for the AndEngine engine's shape (not served by any registry): an entity with a size.
// Its draw renders nothing; it records in the frame's GL state where it was drawn.
package org.andengine.c.d;

public class a extends org.andengine.c.a_2 {
	public a(float pX, float pY, float pWidth, float pHeight) {
		b(pX, pY);
		width = pWidth;
		height = pHeight;
	}

	/** Width. */
	public float B() {
		return width;
	}

	/** Scaled width. */
	public float C() {
		return width * scale;
	}

	/** Height. */
	public float D() {
		return height;
	}

	/** Scaled height. */
	public float E() {
		return height * scale;
	}

	/** Draws the shape: records the current translation. */
	public void a(org.andengine.opengl.util.c pGL, org.andengine.b.a.b pCamera) {
		pGL.drawn.add(new float[] {pGL.x, pGL.y});
	}

	/** The scene point in this shape's own coordinates, or null when it lies off the shape. */
	public float[] d(float pSceneX, float pSceneY) {
		float[] local = e(pSceneX, pSceneY);
		return local[0] >= 0 && local[0] <= width && local[1] >= 0 && local[1] <= height ? local : null;
	}
}
