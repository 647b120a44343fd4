// Stand-in for Google Play services' API client (Play Games is not served by any registry here):
// connecting always succeeds, at once.
package com.google.android.gms.common.api;

public class GoogleApiClient {
	private boolean connected;

	public boolean isConnected() {
		return connected;
	}

	public void connect() {
		// Connects at once; Play services connects asynchronously through callbacks.
		connected = true;
	}
}
