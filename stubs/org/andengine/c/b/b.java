// Stand-in for the AndEngine engine's rectangle (not served by any registry): a shape with a colour.
package org.andengine.c.b;

public class b extends org.andengine.c.d.a {
	public org.andengine.g.a.c.a color;

	public b(float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		// The buffer manager is ignored; AndEngine's rectangle builds its vertex buffer with it.
		super(pX, pY, pWidth, pHeight);
	}

	/** Sets the colour. */
	public void a(org.andengine.g.a.c.a pColor) {
		color = pColor;
	}
}
