// Stand-in for the AndEngine engine's timer handler (not served by any registry): an update handler
// that calls back once its seconds have passed, or every period with auto-reset.
package org.andengine.b.b.b;

public class b {
	private final float seconds;
	private final boolean autoReset;
	private final a callback;
	private float elapsed;
	private boolean fired;

	public b(float pSeconds, a pCallback) {
		this(pSeconds, false, pCallback);
	}

	public b(float pSeconds, boolean pAutoReset, a pCallback) {
		seconds = pSeconds;
		autoReset = pAutoReset;
		callback = pCallback;
	}

	/** The frame's update. */
	public void a(float pSecondsElapsed) {
		if (fired) return;
		elapsed += pSecondsElapsed;
		if (elapsed >= seconds) {
			elapsed -= seconds;
			fired = !autoReset;
			callback.a(this);
		}
	}
}
