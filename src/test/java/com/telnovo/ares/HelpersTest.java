/*
 * Robolectric tests of the game's helpers. They cover the input dialog that ares.showInputBox
 * opens, a hand-built PCInputBox and its button handlers, and the network status the game keeps
 * from connectivity broadcasts. Dialogs are taken from ShadowAlertDialog's latest dialog. Native
 * calls are read from ShadowAres.calls after AresTest.idle has drained the main looper.
 */
package com.telnovo.ares;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
	@Test
	public void inputBoxShowsTheGamesText() {
		AresTest.startGame().get().showInputBox();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ShadowAlertDialog shadow = shadowOf(dialog);
		// The expected strings are the ones the game's showInputBox fills in.
		assertEquals("这是标题", shadow.getTitle().toString());
		assertEquals("提示", shadow.getMessage().toString());
		EditText field = (EditText) shadow.getView();
		assertEquals("什么\n东西", field.getText().toString());
		assertEquals("请输入", field.getHint().toString());
		assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		// The positive button is expected to close the dialog without any native call.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AresTest.idle();
		assertFalse(dialog.isShowing());
		assertTrue(ShadowAres.calls.isEmpty());
	}

	@Test
	public void inputBoxSendsTheTextToItsButtonsHandler() {
		AresTest.startGame();
		PCInputBox box = new PCInputBox();
		box.addButton("OK", 0);
		// The second button fills the negative slot, so the negative click must reach handler 42;
		// the first button's handler 0 would send nothing.
		box.addButton("Send", 42);
		box.show();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("hello");
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		AresTest.idle();
		// ShadowAres records the handler, a space, then the JSON built from the field's text.
		assertEquals(Arrays.asList("42 {\"text\":\"hello\"}"), ShadowAres.calls);
	}

	@Test
	public void networkStatusFollowsBroadcastsUntilStop() {
		ActivityController<ares> controller = AresTest.startGame();
		ares game = controller.get();
		ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE));
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI"); // as Android names it; the shadow leaves it null
		connectivity.setActiveNetworkInfo(wifi);
		broadcast(game);
		assertEquals("wifi", game.networkStatus);
		// No active network takes the info == null branch and gives "none".
		connectivity.setActiveNetworkInfo(null);
		broadcast(game);
		assertEquals("none", game.networkStatus);
		// After pause and stop the receiver is expected to be unregistered, so a later wifi
		// broadcast leaves the status at "none".
		controller.pause().stop();
		connectivity.setActiveNetworkInfo(wifi);
		broadcast(game);
		assertEquals("none", game.networkStatus);
	}

	private static void broadcast(Context context) {
		// Robolectric only queues the broadcast; idle delivers it before the caller reads
		// networkStatus.
		context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		AresTest.idle();
	}
}
