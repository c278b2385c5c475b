package com.telnovo.ares;

/**
 * Registers the DorreVik-backed tool under the "AndroidPlatformTool" name.
 */
public class BasePlatformToolInit {
	public static void init() {
		BasePlatformTool.addActionListener("AndroidPlatformTool", new AndroidPlatformTool(new PlatformToolDorreVik()));
	}
}
