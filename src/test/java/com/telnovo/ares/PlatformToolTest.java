/*
 * Robolectric tests of the platform actions that ares.doPlatformAction routes to
 * AndroidPlatformTool. The helpers login and pay drive the sign-in and payment dialogs through
 * their buttons. Each test then checks the PlatformToolCallback strings that ShadowAres records,
 * TelnovoApplication.pid or the latest toast. Login, charge and the error cases each have their
 * own test.
 */
package com.telnovo.ares;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import com.dorrevik.Dorrevik;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlatformToolTest {
	/**
	 * chargeIsUnpaidUntilTheTestPays expects the payment text to carry ext "1001_3_777_9", built
	 * from transaction 1001, section 3, member 777 and product 9, and the price 6 shown as the
	 * float 6.0.
	 */
	static final String CHARGE = "{\"action\":\"AndroidPlatformTool\",\"method\":\"charge\",\"product_name\":\"Gems\",\"transaction_id\":\"1001\",\"section_id\":\"3\",\"product_id\":\"9\",\"price\":6}";

	static String platform(String method) {
		return ares.doPlatformAction("{\"action\":\"AndroidPlatformTool\",\"method\":\"" + method + "\"}");
	}

	/** Runs init and login, and answers the login dialog with memberId. */
	static void login(String memberId) {
		AresTest.startGame();
		platform("init");
		platform("login");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(memberId);
		// The dialog's positive button fails the login for an empty id and otherwise reports
		// success with that id.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AresTest.idle();
	}

	static void pay() {
		ares.doPlatformAction(CHARGE);
		// The payment dialog pays only after Dorrevik.setPaying(true); otherwise this click gives
		// a charge FAIL.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AresTest.idle();
	}

	@Test
	public void loginSendsTheMemberIdToTheGame() {
		login("777");
		assertEquals(Arrays.asList("PlatformToolCallback {\"method\":\"login\",\"event\":\"SUCCESS\",\"username\":\"777\"}"), ShadowAres.calls);
		assertEquals("777", TelnovoApplication.pid);
	}

	@Test
	public void emptyIdOrCancelFailsTheLogin() {
		// An empty id and a cancelled dialog are both expected to give the same FAIL callback,
		// with no username.
		login("");
		platform("login");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		AresTest.idle();
		String fail = "PlatformToolCallback {\"method\":\"login\",\"event\":\"FAIL\"}";
		assertEquals(Arrays.asList(fail, fail), ShadowAres.calls);
	}

	@Test
	public void chargeBeforeLoginOnlyAsksForIt() {
		AresTest.startGame();
		platform("init");
		// Charging before login is expected to return "", toast "please login" and make no native
		// call.
		assertEquals("", ares.doPlatformAction(CHARGE));
		assertEquals("please login", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowAres.calls.isEmpty());
	}

	@Test
	public void chargeIsUnpaidUntilTheTestPays() {
		login("777");
		// Clearing drops the login callback, so only the two charge outcomes remain to compare.
		ShadowAres.calls.clear();
		pay();
		CharSequence message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
		assertTrue(message.toString().contains("1001_3_777_9"));
		assertTrue(message.toString().contains("6.0"));
		Dorrevik.setPaying(true);
		try {
			pay();
		} finally {
			// setPaying is static, so it is reset in finally to keep later tests unpaid.
			Dorrevik.setPaying(false);
		}
		assertEquals(Arrays.asList("PlatformToolCallback {\"method\":\"charge\",\"event\":\"FAIL\"}",
				"PlatformToolCallback {\"method\":\"charge\",\"event\":\"SUCCESS\",\"transaction_id\":\"1001\"}"), ShadowAres.calls);
	}

	@Test
	public void badRequestsReturnEmptyWithoutCallbacks() {
		login("777");
		ShadowAres.calls.clear();
		// Each request is expected to return "" without a callback: a charge with no price, an
		// unregistered action, a method AndroidPlatformTool does not route, and text that is not
		// JSON.
		assertEquals("", ares.doPlatformAction(CHARGE.replace(",\"price\":6", "")));
		assertEquals("", ares.doPlatformAction("{\"action\":\"Unknown\"}"));
		assertEquals("", platform("logout"));
		assertEquals("", ares.doPlatformAction("not json"));
		assertTrue(ShadowAres.calls.isEmpty());
	}
}
