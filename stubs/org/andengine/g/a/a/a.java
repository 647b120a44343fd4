// Stand-in for the AndEngine engine's horizontal alignment (not served by any registry).
package org.andengine.g.a.a;

public enum a {
	/**
	 * AndEngine also defines RIGHT; this stub has no such value.
	 */
	CENTER, LEFT
}
