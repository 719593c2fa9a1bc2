/*
 * Base activity for the game; a platform subclass implements the SDK hooks. onCreate stores the
 * instance in a static field, makes a CrazySpriteView the content, then calls InitSDK. A later
 * 3024 message to the handler runs LoginSDK on the main thread. mSid is static state that
 * CrazySpriteView hands to the engine.
 */
package com.fenvitra.xxsfjl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import org.cs.lib.CrazySpriteView;

/**
 * The game's activity. Each platform build extends it and fills in the SDK hooks.
 */
public abstract class XxsApp extends Activity {
	/**
	 * Null until the first onCreate; each new instance overwrites it, so static callers such as
	 * ExitGame reach only the latest activity.
	 */
	public static XxsApp xxs;
	/**
	 * The tests expect a failed login to clear this and a successful one to set it, before
	 * CrazySpriteView passes it to the engine on message 3003.
	 */
	public static String mSid;

	protected boolean mEnableAutoLogin = false;
	protected ProgressDialog mWaitNetDialog;

	/**
	 * The activity is constructed on the main thread, so this handler is bound to the main looper
	 * and LoginSDK always runs there, whichever thread sent 3024.
	 */
	protected Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// 3024: SDK initialisation finished
			if (msg.what == 3024) {
				LoginSDK();
			}
		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		xxs = this;
		// The view is created before InitSDK so that its static handler exists before any login
		// can post 3003 to it.
		setContentView(new CrazySpriteView(this));
		InitSDK();
	}

	protected boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network gives null, which counts as disconnected.
		return info != null && info.isConnected();
	}

	protected void alertNetworkDisconnect() {
		new AlertDialog.Builder(this).setMessage("网络连接不可用，请检查网络设置。").setPositiveButton("确定", null).show();
	}

	public static void ExitGame() {
		// Throws NullPointerException if no instance has been created yet; finishes only the most
		// recently created one.
		xxs.finish();
	}

	// The engine calls these hooks through JNI.
	protected abstract void InitSDK();

	protected abstract void LoginSDK();

	protected abstract void PaySDK(String orderID, String customInfo, String szuid, String waresId, int price, int amount,
			String roleName, String roleID, int roleLevel, int serverid, String ServerName, int gold, int viplevel, String familyname);

	protected abstract void UserCenterSDK();

	protected abstract void QuitSDK();

	protected abstract int GetPlatformID();

	protected abstract int GetParam1();

	protected abstract int GetParam2();
}
