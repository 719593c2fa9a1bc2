/*
 * Declares the Java side of the game engine's JNI bridge: static native methods for start-up,
 * resizing, rendering, touch input, text entry, storage paths, login results, game events and
 * pack-unzip progress. The static initializer loads the native library when the class is first
 * used, before any of these methods can run.
 */
package org.cs.lib;

public class CrazySpriteLib {
	static {
		// If the library cannot be loaded, class initialization fails with UnsatisfiedLinkError.
		System.loadLibrary("iosgame");
	}

	public static native boolean nativeInit(int w, int h);

	public static native void nativeResize(int w, int h);

	/**
	 * The three pointer methods pass a pointer id with each coordinate pair, so the engine can
	 * tell simultaneous touches apart.
	 */
	public static native void nativePointerDragged(int id, int x, int y);

	public static native void nativePointerPressed(int id, int x, int y);

	public static native void nativePointerReleased(int id, int x, int y);

	public static native void nativeGuiControlCancelFocus();

	/**
	 * The text arrives as raw bytes, so the caller decides the encoding.
	 */
	public static native void nativeSetEditboxText(byte[] bytes);

	public static native void nativeOnBackKeyDown();

	public static native void nativeRender();

	public static native boolean nativeCheckSafeFinish();

	public static native void nativeDone();

	public static native void nativeReload();

	public static native void nativeSetDefaultPath(String path);

	public static native void nativeSetPaths(String sdcard);

	public static native void nativeSetPersistencePath(String savepath);

	public static native String nativeGetMessage();

	public static native void nativeNotifyRepairComplete();

	public static native void nativeCancelUpdateApk();

	public static native void nativeOnLoginComplete(String lua_params);

	public static native void nativeSendResult(String result);

	public static native void nativeSendGameEvent(String event,String param);

	public static native int nativeGetPackFileAmount();

	public static native void nativeSetUnzipPackProgress(float progress);

	public static native boolean nativeCheckExitNoticeAvailable();
}
