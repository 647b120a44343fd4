// Stand-in for the AndEngine engine's text options (not served by any registry). Nothing is rendered,
// so the alignment is not kept.
package org.andengine.c.f;

public class c {
	public c(org.andengine.g.a.a.a pAlign) {
	}
}
