// Stand-in for the AndEngine engine's text (not served by any registry): a shape holding its text.
package org.andengine.c.f;

public class b_2 extends org.andengine.c.d.a {
	public CharSequence text;

	public b_2(float pX, float pY, org.andengine.opengl.b.a pFont, CharSequence pText, c pOptions, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		text = pText;
	}

	/** Sets the text. */
	public void a(CharSequence pText) {
		// Stores text of any length, while AndEngine's Text throws once the text exceeds its
		// character maximum.
		text = pText;
	}
}
