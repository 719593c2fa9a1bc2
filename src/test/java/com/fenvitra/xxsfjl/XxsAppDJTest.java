/*
 * Robolectric tests that launch XxsAppDJ through the app's launcher intent and drive it by
 * pressing the positive button of the latest dialog, then idling the main looper so posted
 * messages and callbacks run. They cover login through to the engine's session string, the
 * no-network and already-pending cases, payment, account switch, quit, destroy and the platform
 * identity. Static fields such as XxsApp.mSid and XxsAppDJ.mWaitingLogin outlive each activity, so
 * the tests set or reset them explicitly.
 */
package com.fenvitra.xxsfjl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import org.cs.lib.CrazySpriteView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XxsAppDJTest {
	/**
	 * Toast text expected whenever the activity ends after a logout.
	 */
	private static final String EXIT = "账号已注销，请重新启动游戏。";

	@Before
	public void clearPendingLogin() {
		// The flag outlives the activity; a value left true by another test would stop the launch
		// from opening its login dialog.
		XxsAppDJ.mWaitingLogin = false;
	}

	private static ActivityController<XxsAppDJ> launch() {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(XxsAppDJ.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(XxsAppDJ.class, intent).setup();
	}

	/**
	 * Returns the pressed dialog so callers can compare it with the next one or read its message.
	 */
	private static AlertDialog click() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void startShowsTheViewAndOpensLogin() {
		XxsAppDJ app = launch().get();
		assertTrue(((ViewGroup) app.findViewById(android.R.id.content)).getChildAt(0) instanceof CrazySpriteView);
		assertTrue(app.mWaitNetDialog.isShowing());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.edit).isShown());
	}

	@Test
	public void loginRetriesAnEmptyAccountThenHandsTheSessionToTheEngine() {
		XxsAppDJ app = launch().get();
		XxsApp.mSid = "stale";
		// An empty account fails: mSid must be cleared and a fresh login dialog shown.
		AlertDialog empty = click();
		assertNull(XxsApp.mSid);
		AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(empty, retry);
		((EditText) retry.findViewById(android.R.id.edit)).setText("42");
		retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Only one task runs, so the 3003 message is still queued for the next check; idle then
		// delivers it.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertTrue(CrazySpriteView.handler.hasMessages(3003));
		shadowOf(Looper.getMainLooper()).idle();
		// The session is the 36-character token, then @#(, then the account, e.g. ...@#(42.
		assertTrue(XxsApp.mSid, XxsApp.mSid.matches("[-0-9a-f]{36}@#\\(42"));
		assertNull(app.mWaitNetDialog);
	}

	@Test
	public void loginWithoutNetworkAlertsAndOpensNoDialog() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		launch();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("网络"));
		assertFalse(XxsAppDJ.mWaitingLogin);
	}

	@Test
	public void loginWhilePendingOpensNoSecondDialog() {
		XxsAppDJ app = launch().get();
		AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
		// A second call while login is pending must leave the same dialog on top.
		app.LoginSDK();
		assertSame(login, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void payShowsTheTotalAndEndsUnpaid() {
		XxsAppDJ app = launch().get();
		// Price 6 times amount 10 must reach the payment dialog as 60.
		app.PaySDK("order7", "", "", "", 6, 10, "", "", 1, 1, "", 0, 0, "");
		assertEquals("60 金币\norder7", shadowOf(click()).getMessage().toString());
	}

	@Test
	public void switchingTheAccountExits() {
		XxsAppDJ app = launch().get();
		app.UserCenterSDK();
		click();
		assertEquals(EXIT, ShadowToast.getTextOfLatestToast());
		assertTrue(app.isFinishing());
	}

	@Test
	public void quitLogsOutAndExits() {
		XxsAppDJ app = launch().get();
		app.QuitSDK();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(EXIT, ShadowToast.getTextOfLatestToast());
		assertTrue(app.isFinishing());
	}

	@Test
	public void destroyLogsOut() {
		// The logout callback is posted to the main looper, so the test idles before reading the
		// toast.
		launch().destroy();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("logout ok", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void platformIdentityIs88() {
		XxsAppDJ app = launch().get();
		assertArrayEquals(new int[] {88, 0, 0}, new int[] {app.GetPlatformID(), app.GetParam1(), app.GetParam2()});
	}
}
