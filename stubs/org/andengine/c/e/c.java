// Stand-in for the AndEngine engine's sprite (not served by any registry): a shape the size of its
// texture region, and a touch area that handles nothing unless a subclass does.
package org.andengine.c.e;

public class c extends org.andengine.c.d.a implements org.andengine.c.c.d {
	public c(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		// The buffer manager is ignored; AndEngine's sprite builds its vertex buffer with it.
		super(pX, pY, pTextureRegion.width, pTextureRegion.height);
	}

	@Override
	public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
