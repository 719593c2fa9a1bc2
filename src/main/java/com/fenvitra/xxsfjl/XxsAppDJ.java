/*
 * Connects the game's platform hooks from XxsApp (start-up, login, payment, member centre, quit)
 * to the Downjoy SDK. InitSDK must run before the login, pay, member-centre and quit hooks,
 * because they call the downjoy instance that InitSDK creates. A successful login packs the SDK
 * token and member id into mSid and signals CrazySpriteView.handler. The activity's resume, pause
 * and destroy events are forwarded to the SDK while an instance exists. The anonymous callbacks
 * reach the activity through the shared static xxsdj and coordinate through mWaitingLogin.
 */
package com.fenvitra.xxsfjl;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.downjoy.CallbackListener;
import com.downjoy.Downjoy;
import com.downjoy.DownjoyError;
import com.downjoy.util.Util;

import org.cs.lib.CrazySpriteView;

public class XxsAppDJ extends XxsApp {
	private static final String TAG = XxsAppDJ.class.getCanonicalName();

	private static final int mPlatformID = 88;
	private static final int mPlatformParam1 = 0;
	private static final int mPlatformParam2 = 0;
	
	private Downjoy downjoy;

	/**
	 * Set in onCreate so the SDK callbacks can reach the activity for Toasts and login retries;
	 * null until onCreate runs.
	 */
	public static XxsAppDJ xxsdj = null;
	/**
	 * Stops a second login dialog from opening while one is pending; each login callback clears
	 * it.
	 */
	public static boolean mWaitingLogin = false;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		xxsdj = this;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// downjoy exists only between InitSDK and onDestroy, so forwarding is skipped outside that
		// window.
		if (null != downjoy) {
			downjoy.resume(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (null != downjoy) {
			downjoy.pause();
		}
	}

	public void onDestroy() {
		super.onDestroy();
		if (null != downjoy) {
			// Logout is requested before destroy, and its outcome is shown only as an alert.
			downjoy.logout(this, new CallbackListener() {
				public void onLogoutSuccess() {
					Util.alert(getBaseContext(), "logout ok");
				}
				public void onLogoutError(DownjoyError error) {
					int errorCode = error.getMErrorCode();
					String errorMsg = error.getMErrorMessage();
					Util.alert(getBaseContext(), "onLogoutError:" + errorCode + "|" + errorMsg);
				}
				public void onError(Error error) {
					Util.alert(getBaseContext(), "onError:" + error.getMessage());
				}
			});
		}
		if (null != downjoy) {
			downjoy.destroy();
			downjoy = null;
		}
	}

	@Override
	protected void InitSDK() {
		// The wait dialog is created here only when auto-login is off; LoginSDK then reuses it and
		// only changes its text.
		if (!mEnableAutoLogin && mWaitNetDialog == null) {
			mWaitNetDialog = ProgressDialog.show(xxs, "", "正在连接登录服务器...", true);
			mWaitNetDialog.setCancelable(false);
		}
		
		downjoy = Downjoy.getInstance(this, "YOUR_MERCHANT_ID", "YOUR_APP_ID", "1", "YOUR_APP_KEY");
		downjoy.showDownjoyIconAfterLogined(true);
		downjoy.setInitLocation(7);

		// 3024: SDK initialisation finished
		Message msg = handler.obtainMessage(3024);
		handler.sendMessage(msg);
	}

	@Override
	protected void LoginSDK() {
		if (!isNetworkAvailable()) {
			alertNetworkDisconnect();
			return;
		}
		
		if (null == mWaitNetDialog) {
			mWaitNetDialog = ProgressDialog.show(this, "", "正在登录账户中心", true);
			mWaitNetDialog.setCancelable(false);
		} else {
			mWaitNetDialog.setMessage("正在登录账户中心");
		}
		
		if (!mWaitingLogin) {
			mWaitingLogin = true;
			downjoy.openLoginDialog(this, new CallbackListener() {
				public void onLoginSuccess(Bundle values) {
					mWaitingLogin = false;
					if (null != mWaitNetDialog) {
						mWaitNetDialog.dismiss();
						mWaitNetDialog = null;
					}
					String dlUid = values.getString("dj_mid");
					String dlSid = values.getString("dj_token");
					// The token comes first, then the separator "@#(", then the member id; for
					// example, token "t1" and id "42" give "t1@#(42".
					mSid = dlSid + "@#(" + dlUid;
					// 3003: login result is ready
					Message msg = CrazySpriteView.handler.obtainMessage(3003);
					CrazySpriteView.handler.sendMessage(msg);
				}
				// On failure the state is reset and LoginSDK runs again, so the dialog reopens
				// until the login succeeds or the network check stops it.
				public void onLoginError(DownjoyError error) {
					mWaitingLogin = false;
					if (null != mWaitNetDialog) {
						mWaitNetDialog.dismiss();
						mWaitNetDialog = null;
					}
					mSid = null;
					xxsdj.LoginSDK();
				}
				public void onError(Error error) {
					mWaitingLogin = false;
					if (null != mWaitNetDialog) {
						mWaitNetDialog.dismiss();
						mWaitNetDialog = null;
					}
					mSid = null;
					xxsdj.LoginSDK();
				}
			});
		}
	}

	@Override
	protected void PaySDK(String orderID, String customInfo, String szuid, String waresId, int price, int amount,
			String roleName, String roleID, int roleLevel, int serverid, String ServerName, int gold, int viplevel, String familyname) {
		// The amount charged is price times amount; for example, price 6 and amount 10 give 60,
		// and orderID is the only other argument passed on.
		downjoy.openPaymentDialog(this, price*amount, "金币", orderID, new CallbackListener() {
			public void onPaymentSuccess(String orderNo) {
			}
			public void onPaymentError(DownjoyError error, String orderNo) {
			}
			public void onError(Error error) {
			}
		});
	}

	@Override
	protected void UserCenterSDK() {
		downjoy.openMemberCenterDialog(this, new CallbackListener() {
			// Switching accounts requires a restart, so the game exits after the Toast.
			public void onSwitchAccountAndRestart() {
				Toast.makeText(xxsdj, "账号已注销，请重新启动游戏。", Toast.LENGTH_SHORT).show();
				XxsApp.ExitGame();
			}
			public void onError(Error error) {
			}
		});
	}

	@Override
	protected void QuitSDK() {
		// Only a successful logout exits the game.
		downjoy.logout(this, new CallbackListener() {
			public void onLogoutSuccess() {
				Toast.makeText(xxsdj, "账号已注销，请重新启动游戏。", Toast.LENGTH_SHORT).show();
				XxsApp.ExitGame();
			}
			public void onLogoutError(DownjoyError error) {
			}
			public void onError(Error error) {
			}
		});
	}
	
	@Override
	protected int GetPlatformID() {
		// These constants identify this platform build to XxsApp.
		return mPlatformID;
	}
	
	@Override
	protected int GetParam1() {
		return mPlatformParam1;
	}

	@Override
	protected int GetParam2() {
		return mPlatformParam2;
	}
}
