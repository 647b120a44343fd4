// Stand-in for the AndEngine engine's font (not served by any registry): nothing is rendered, so no
// glyphs are loaded.
package org.andengine.opengl.b;

public class a {
}
