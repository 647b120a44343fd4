// Stand-in for the AndEngine engine's colour (not served by any registry).
package org.andengine.g.a.c;

public class a {
	/** Transparent. */
	public static final a i = new a(0, 0, 0, 0);
	/** Black. */
	public static final a b_3 = new a(0, 0, 0, 1);

	public final float red, green, blue, alpha;

	public a(float pRed, float pGreen, float pBlue, float pAlpha) {
		red = pRed;
		green = pGreen;
		blue = pBlue;
		alpha = pAlpha;
	}
}
