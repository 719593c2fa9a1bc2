/* Stand-in for the Downjoy SDK, a sign-in and billing service that can't be had here. */
package com.downjoy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import java.util.UUID;

public class Downjoy {
	private static Downjoy instance = null;

	/**
	 * Every argument is ignored in this stub, while the real SDK is configured by them.
	 */
	public static Downjoy getInstance(Context context, String merchantId, String appId, String serverSeqNum, String appKey) {
		if (instance == null) {
			instance = new Downjoy();
		}
		return instance;
	}

	public void showDownjoyIconAfterLogined(boolean show) {
	}

	public void setInitLocation(int location) {
	}

	public void resume(Activity activity) {
	}

	public void pause() {
	}

	public void destroy() {
		instance = null;
	}

	public void openLoginDialog(Activity activity, final CallbackListener listener) {
		final EditText account = new EditText(activity);
		account.setId(android.R.id.edit);
		new AlertDialog.Builder(activity).setTitle("当乐账号").setView(account).setCancelable(false)
				.setPositiveButton("登录", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						String mid = account.getText().toString();
						if (mid.isEmpty()) {
							listener.onLoginError(new DownjoyError(1, "账号不能为空"));
							return;
						}
						Bundle values = new Bundle();
						values.putString("dj_mid", mid);
						values.putString("dj_token", UUID.randomUUID().toString());
						listener.onLoginSuccess(values);
					}
				}).show();
	}

	public void openPaymentDialog(Activity activity, int money, String productName, final String orderNo, final CallbackListener listener) {
		new AlertDialog.Builder(activity).setMessage(money + " " + productName + "\n" + orderNo)
				.setPositiveButton("支付", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Pressing pay always reports an error here and never calls
						// onPaymentSuccess, unlike the real SDK, which can complete a charge.
						listener.onPaymentError(new DownjoyError(2, "未支付"), orderNo);
					}
				}).show();
	}

	public void openMemberCenterDialog(Activity activity, final CallbackListener listener) {
		new AlertDialog.Builder(activity).setTitle("会员中心")
				.setPositiveButton("切换账号", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.onSwitchAccountAndRestart();
					}
				}).show();
	}

	public void logout(Context context, final CallbackListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onLogoutSuccess();
			}
		});
	}
}
