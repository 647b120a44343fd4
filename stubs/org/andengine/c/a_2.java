// Stand-in for the AndEngine engine's entity (not served by any registry): a node of the scene tree
// with a position, scale, alpha, children and update handlers. It renders nothing.
package org.andengine.c;

import java.util.ArrayList;

public class a_2 {
	public a_2 parent;
	public final ArrayList<a_2> children = new ArrayList<a_2>();
	private final ArrayList<org.andengine.b.b.b.b> handlers = new ArrayList<org.andengine.b.b.b.b>();
	/** The centre, in the parent's coordinates, whose origin is the parent's bottom-left corner, y up. */
	public float x, y;
	protected float width, height;
	public float scale = 1, alpha = 1;

	/** Attaches a child. */
	public void c(a_2 pChild) {
		// A child that already has a parent is just attached here again; AndEngine throws in that
		// case.
		pChild.parent = this;
		children.add(pChild);
	}

	/** Sets the position of the centre. */
	public void b(float pX, float pY) {
		x = pX;
		y = pY;
	}

	/** Sets the scale, about the centre. */
	public void g(float pScale) {
		scale = pScale;
	}

	/** Sets the alpha. */
	public void h(float pAlpha) {
		alpha = pAlpha;
	}

	/** Registers an update handler. */
	public void a(org.andengine.b.b.b.b pHandler) {
		handlers.add(pHandler);
	}

	/** Clears the update handlers. */
	public void Q() {
		handlers.clear();
	}

	/** The frame's update: the update handlers, then the children's. Handlers may change the list while they run. */
	protected void a(float pSecondsElapsed) {
		for (org.andengine.b.b.b.b handler : new ArrayList<org.andengine.b.b.b.b>(handlers)) handler.a(pSecondsElapsed);
		for (a_2 child : new ArrayList<a_2>(children)) child.a(pSecondsElapsed);
	}

	/** The frame's draw of this entity. */
	public void a_(org.andengine.opengl.util.c pGL, org.andengine.b.a.b pCamera) {
		b(pGL, pCamera);
	}

	/** Draws the children, each translated to its bottom-left corner. */
	public void b(org.andengine.opengl.util.c pGL, org.andengine.b.a.b pCamera) {
		for (a_2 child : children) {
			pGL.v.b();
			pGL.a(child.x - child.width / 2, child.y - child.height / 2);
			child.a_(pGL, pCamera);
			pGL.v.c();
		}
	}

	/** The scene point in this entity's own coordinates (origin at its bottom-left corner), through its parents' positions and scales. */
	public float[] e(float pSceneX, float pSceneY) {
		float[] point = parent == null ? new float[] {pSceneX, pSceneY} : parent.e(pSceneX, pSceneY);
		return new float[] {(point[0] - x) / scale + width / 2, (point[1] - y) / scale + height / 2};
	}
}
