/*
 * A GLSurfaceView that is its own renderer, so the engine's native calls run on the GL thread: the
 * first surface size initialises the engine, later sizes resize it, and each frame renders
 * natively. A static handler, made on the constructing thread, passes XxsApp.mSid to the engine
 * when message 3003 arrives.
 */
package org.cs.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;

import com.fenvitra.xxsfjl.XxsApp;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game's surface. It renders itself through the engine and hands the engine the login result.
 */
public class CrazySpriteView extends GLSurfaceView implements GLSurfaceView.Renderer {
	/**
	 * Replaced by each new view; null until the first one is built.
	 */
	public static Handler handler;

	private boolean mInited = false;

	public CrazySpriteView(Context context) {
		super(context);
		setRenderer(this);
		handler = new Handler() {
			public void handleMessage(Message msg) {
				// 3003: login result is ready
				if (msg.what == 3003) {
					CrazySpriteLib.nativeOnLoginComplete(XxsApp.mSid);
				}
			}
		};
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}

	public void onSurfaceChanged(GL10 gl, int w, int h) {
		if (mInited) {
			CrazySpriteLib.nativeResize(w, h);
		} else {
			// If nativeInit returns false, the next size change tries to initialise again instead
			// of resizing.
			mInited = CrazySpriteLib.nativeInit(w, h);
		}
	}

	public void onDrawFrame(GL10 gl) {
		CrazySpriteLib.nativeRender();
	}
}
