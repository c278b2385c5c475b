/*
 * Robolectric tests of the ares activity. Each test starts the game through startGame, then drives
 * it with lifecycle calls, back-key presses or public fields. It checks views, dialogs, started
 * intents, the process-kill flag and the native calls that ShadowAres records. ShadowAres.calls is
 * static and shared between tests, so startGame clears it first. idle drains the main looper so
 * that posted work, such as a dialog closing, has run before the assertions.
 */
package com.telnovo.ares;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import com.telnovo.hebe.dangle.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AresTest {
	/** Starts the game as Android does, on a device with an ANDROID_ID, with no native calls yet. */
	static ActivityController<ares> startGame() {
		ShadowAres.calls.clear();
		// emulatorWithoutAndroidIdKillsItsProcess skips this step and expects startup to kill the
		// process.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
		// setup runs create, start, post-create, resume and visible, so the returned activity is
		// already in the foreground.
		return Robolectric.buildActivity(ares.class).setup();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startShowsTheGame() {
		ares game = startGame().get();
		Cocos2dxGLSurfaceView view = game.findViewById(R.id.game_gl_surfaceview);
		assertSame(game.findViewById(R.id.textField), view.getTextField());
		// Both the platform tool and the static shared instance must point at this activity, since
		// helpers such as PCInputBox reach the game only through ares.getSharedAres().
		assertSame(game, game.mPlatformTool.sharedAres);
		assertSame(game, ares.getSharedAres());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void emulatorWithoutAndroidIdKillsItsProcess() {
		// No ANDROID_ID is put here, so startup is expected to kill the process.
		Robolectric.buildActivity(ares.class).setup();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void sdkProductKillsItsProcess() {
		String product = Build.PRODUCT;
		// PRODUCT is a static final field, so it is set by reflection and restored in finally to
		// keep the real value for later tests in the same JVM.
		ReflectionHelpers.setStaticField(Build.class, "PRODUCT", "sdk");
		try {
			startGame();
			assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		} finally {
			ReflectionHelpers.setStaticField(Build.class, "PRODUCT", product);
		}
	}

	@Test
	public void loadingFrameFollowsTheShowCount() {
		ares game = startGame().get();
		View frame = game.findViewById(R.id.loadingFrame);
		View image = game.findViewById(R.id.loadingImage);
		// The count works as shows minus hides: the first show reveals the frame, and only a
		// second show reveals the image.
		game.showProgress(1);
		assertEquals(View.VISIBLE, frame.getVisibility());
		assertEquals(View.GONE, image.getVisibility());
		game.showProgress(2);
		assertEquals(View.VISIBLE, image.getVisibility());
		// After two shows, the first hide leaves the frame visible and the second hides both
		// views.
		game.showProgress(0);
		assertEquals(View.VISIBLE, frame.getVisibility());
		game.showProgress(0);
		assertEquals(View.GONE, frame.getVisibility());
		assertEquals(View.GONE, image.getVisibility());
		// A third hide finds the count already at 0 and leaves it there instead of going to -1.
		game.showProgress(0);
		assertEquals(0, game.loadingShowCount);
	}

	@Test
	public void backKeyGoesToTheLuaCallbackAlone() {
		ares game = startGame().get();
		// With a Lua callback name set, the back key is expected only to call that global
		// function, with no quit dialog and no started activity.
		game.luaCallbackOnClickBackButton = "onBackButton";
		game.onBackKeyPressed();
		assertEquals(Arrays.asList("onBackButton"), ShadowAres.calls);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void quitDialogQuitsOnlyOnItsPositiveButton() {
		ares game = startGame().get();
		final List<String> quit = new ArrayList<String>();
		game.quitListener = param -> { quit.add("quit"); return ""; };
		game.openUrlbeforeQuit = "http://localhost/bye";
		game.onBackKeyPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button is expected only to close the dialog, without running quitListener
		// or finishing.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertTrue(quit.isEmpty());
		assertFalse(game.isFinishing());

		game.onBackKeyPressed();
		// The positive button is expected to open openUrlbeforeQuit in a viewer, run quitListener,
		// finish the activity and kill the process.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		Intent url = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, url.getAction());
		assertEquals("http://localhost/bye", url.getDataString());
		assertEquals(Arrays.asList("quit"), quit);
		assertTrue(game.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void hideAndUnknownActionsGoHome() {
		ares game = startGame().get();
		for (String action : new String[] {"hide", "unknown"}) {
			// Both "hide" and an unrecognized action are expected to start the home screen rather
			// than finish the game.
			game.backButtonAction = action;
			game.onBackKeyPressed();
			Intent home = shadowOf(game).getNextStartedActivity();
			assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		}
		assertFalse(game.isFinishing());
	}

	@Test
	public void lifecycleRunsItsListeners() {
		ActivityController<ares> controller = startGame();
		ares game = controller.get();
		final List<String> ran = new ArrayList<String>();
		game.onPauseListener = param -> { ran.add("pause"); return ""; };
		game.onResumeListener = param -> { ran.add("resume"); return ""; };
		game.finishListener = param -> { ran.add("stop"); return ""; };
		ActivityManager manager = (ActivityManager) game.getSystemService(Context.ACTIVITY_SERVICE);
		// With no running processes reported, the test expects isAppForeground to be false once
		// the activity has stopped.
		shadowOf(manager).setProcesses(Collections.<ActivityManager.RunningAppProcessInfo>emptyList());
		// Two pauses around one resume check that each event runs its listener every time and in
		// order; stop is expected to run finishListener.
		controller.pause().resume().pause().stop();
		assertEquals(Arrays.asList("pause", "resume", "pause", "stop"), ran);
		assertFalse(game.isAppForeground);
	}

	@Test
	public void lowMemoryPurgesAndResultsReachTheListener() {
		ares game = startGame().get();
		game.onLowMemory();
		assertEquals(Arrays.asList("nativePurgeCacheData"), ShadowAres.calls);
		final List<Integer> results = new ArrayList<Integer>();
		// onActivityResult is expected to pass its arguments on to this listener; only the request
		// code is recorded here.
		game.activityResultListener = (requestCode, resultCode, data) -> results.add(requestCode);
		game.onActivityResult(7, Activity.RESULT_OK, new Intent());
		assertEquals(Arrays.asList(7), results);
	}
}
