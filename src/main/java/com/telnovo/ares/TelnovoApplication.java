package com.telnovo.ares;

import android.app.Application;

public class TelnovoApplication extends Application {
	// The logged-in member id, set by PlatformToolDorreVik's login and put into charge's ext.
	public static String pid;

	@Override
	public void onCreate() {
		super.onCreate();
		BasePlatformToolInit.init();
	}
}
