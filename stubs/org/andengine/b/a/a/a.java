// Stand-in for the AndEngine engine's HUD (not served by any registry): only its type is named.
package org.andengine.b.a.a;

public class a {
}
