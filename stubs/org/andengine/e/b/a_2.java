// Stand-in for the AndEngine engine's touch event (not served by any registry).
package org.andengine.e.b;

import android.view.MotionEvent;

public class a_2 {
	private final int action;

	/** The action is MotionEvent.ACTION_DOWN or ACTION_UP. */
	public a_2(int pAction) {
		action = pAction;
	}

	/** A press. */
	public boolean e() {
		return action == MotionEvent.ACTION_DOWN;
	}

	/** A release. */
	public boolean f() {
		return action == MotionEvent.ACTION_UP;
	}
}
