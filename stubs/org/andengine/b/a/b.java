// Stand-in for the AndEngine engine's camera (not served by any registry): the part of the scene
// that is shown, by its centre and size.
package org.andengine.b.a;

public class b {
	private float centerX, centerY;
	private final float width, height;
	/** The entity that the camera chases; the stand-in does not move after it. */
	public org.andengine.c.a_2 p;

	public b(float pX, float pY, float pWidth, float pHeight) {
		width = pWidth;
		height = pHeight;
		a(pX + pWidth / 2, pY + pHeight / 2);
	}

	/** Centre x. */
	public float m() {
		return centerX;
	}

	/** Centre y. */
	public float n() {
		return centerY;
	}

	/** Sets the centre. */
	public void a(float pCenterX, float pCenterY) {
		centerX = pCenterX;
		centerY = pCenterY;
	}

	/** Width. */
	public float i() {
		return width;
	}

	/** Height. */
	public float j() {
		return height;
	}

	/** Sets the bounds; the stand-in keeps the centre where it is set. */
	public void a(float pMinX, float pMaxX, float pMaxY) {
	}

	/** Sets the HUD; the stand-in draws none. */
	public void a(org.andengine.b.a.a.a pHUD) {
	}
}
