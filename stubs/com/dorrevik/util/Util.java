// Stand-in for the DorreVik sign-in and billing SDK, which is not rebuilt here: the logged-in
// member id is kept in the app's preferences, and toasts are plain Toasts.
package com.dorrevik.util;

import android.content.Context;
import android.widget.Toast;

public class Util {
	private static final String PREFS = "dorrevik";

	public static void setLogined(Context context, String memberId) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("member_id", memberId).apply();
	}

	public static boolean isLogined(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("member_id", null) != null;
	}

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
