// Stand-in for the AndEngine engine's timer callback (not served by any registry).
package org.andengine.b.b.b;

public interface a {
	void a(b pTimerHandler);
}
