// Stand-in for the native game library (libgame, the game's C++/Lua side), which is not here.
// A Robolectric shadow of ares, registered for every run in robolectric.properties: it answers
// ares' native methods by recording and printing each call, so a run shows what the game's
// script side receives.
package com.telnovo.ares;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(ares.class)
public class ShadowAres extends ShadowActivity {
	/** Each call as the function name or handler, followed by a space and the string if any. */
	public static final List<String> calls = new ArrayList<String>();

	private static void record(String call) {
		System.out.println("native game: " + call);
		calls.add(call);
	}

	@Implementation
	protected static void nativeExecuteGlobalFunction(String functionName) {
		record(functionName);
	}

	@Implementation
	protected static void nativeExecuteGlobalFunctionWithString(String functionName, String value) {
		record(functionName + " " + value);
	}

	@Implementation
	protected static void nativePurgeCacheData() {
		record("nativePurgeCacheData");
	}

	@Implementation
	protected static void nativeExecuteFunctionByHandler(int handler) {
		record(String.valueOf(handler));
	}

	@Implementation
	protected static void nativeExecuteFunctionByHandlerWithString(int handler, String jsonString) {
		record(handler + " " + jsonString);
	}
}
