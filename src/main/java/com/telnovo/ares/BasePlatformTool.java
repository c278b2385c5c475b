package com.telnovo.ares;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the game's platform actions: the listener registered under a JSON object's "action"
 * gets the whole object, and its result goes back to the caller.
 */
public class BasePlatformTool {
	private static Map<String, BasePlatformToolActionListener> actionListeners = new HashMap<String, BasePlatformToolActionListener>();
	
	public ares sharedAres;
	
	public static void addActionListener(String name, BasePlatformToolActionListener listener) {
		actionListeners.put(name, listener);
	}
	
	/**
	 * An unknown action, bad JSON or a missing key gives "", so no exception reaches the native
	 * caller.
	 */
	public String doAction(String json) {
		try {
			JSONObject param = new JSONObject(json);
			BasePlatformToolActionListener listener = actionListeners.get(param.optString("action"));
			if (listener != null) {
				return listener.run(param);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}
}
