/*
 * One platform action: it gets the whole request object and returns the reply string to the
 * caller.
 */
package com.telnovo.ares;

import org.json.JSONException;
import org.json.JSONObject;

public interface BasePlatformToolActionListener {
	String run(JSONObject param) throws JSONException;
}
