// Stand-in for the AndEngine engine's sound (not served by any registry): playing it counts the plays.
package org.andengine.a.b;

public class a {
	public int plays;

	/** Plays the sound. */
	public void e() {
		// Only counts; AndEngine's sound plays audio.
		plays++;
	}
}
