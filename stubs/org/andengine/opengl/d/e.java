// Stand-in for the AndEngine engine's vertex buffer object manager (not served by any registry):
// nothing is rendered, so it holds nothing.
package org.andengine.opengl.d;

public class e {
}
