// Stand-in for the cocos2d-x engine's activity, which is not rebuilt here: a plain Activity
// that only keeps the package name the game gives it. It renders nothing.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
	private String packageName;

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
