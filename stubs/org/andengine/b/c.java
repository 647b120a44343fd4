// Stand-in for the AndEngine engine itself (not served by any registry): once started it runs a frame
// on the main looper every 1/60 s (the current scene's update, then its draw), and it takes touches
// as scene points. It renders nothing.
package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class c {
	private final org.andengine.b.a.b camera;
	private final org.andengine.opengl.d.e vertexBufferObjectManager = new org.andengine.opengl.d.e();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private org.andengine.c.c.e scene;
	private org.andengine.opengl.util.c gl;
	private long lastFrame;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			gl = new org.andengine.opengl.util.c();
			if (scene != null) scene.a((now - lastFrame) / 1000f, gl, camera);
			lastFrame = now;
			// Integer division makes the delay 16 ms. Frames run on the main looper, whereas
			// AndEngine updates on its own thread and draws on the GL thread.
			handler.postDelayed(this, 1000 / 60);
		}
	};

	public c(org.andengine.b.a.b pCamera) {
		camera = pCamera;
	}

	/** The vertex buffer object manager. */
	public org.andengine.opengl.d.e h() {
		return vertexBufferObjectManager;
	}

	/** Sets the current scene. */
	public void a(org.andengine.c.c.e pScene) {
		scene = pScene;
	}

	/** The current scene. */
	public org.andengine.c.c.e j() {
		return scene;
	}

	/** The last frame's GL state. */
	public org.andengine.opengl.util.c g() {
		return gl;
	}

	/** Starts running frames. */
	public void f() {
		lastFrame = SystemClock.uptimeMillis();
		handler.post(frame);
	}

	/** A touch at the scene point; the action is MotionEvent.ACTION_DOWN or ACTION_UP. */
	public boolean a(float pSceneX, float pSceneY, int pAction) {
		return scene != null && scene.a(pSceneX, pSceneY, new org.andengine.e.b.a_2(pAction));
	}
}
