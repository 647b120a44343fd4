// Stand-in for the AndEngine engine's GL state (not served by any registry): one a frame, holding
// only the translation that draws apply, its stack, and where the frame's shapes were drawn.
package org.andengine.opengl.util;

import java.util.ArrayDeque;
import java.util.ArrayList;

public class c {
	public float x, y;
	public final ArrayList<float[]> drawn = new ArrayList<float[]>();
	public final a v = new a();

	/** Translates. */
	public void a(float pX, float pY) {
		x += pX;
		y += pY;
	}

	/** The translation stack. */
	public final class a {
		private final ArrayDeque<float[]> stack = new ArrayDeque<float[]>();

		/** Push. */
		public void b() {
			stack.push(new float[] {x, y});
		}

		/** Pop. */
		public void c() {
			// Popping an empty stack throws NoSuchElementException from ArrayDeque here, while
			// AndEngine throws its own underflow exception.
			float[] top = stack.pop();
			x = top[0];
			y = top[1];
		}
	}
}
