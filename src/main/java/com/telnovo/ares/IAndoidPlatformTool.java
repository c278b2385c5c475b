/*
 * The three operations that AndroidPlatformTool routes by "method", each taking the full request
 * and returning its reply.
 */
package com.telnovo.ares;

import org.json.JSONException;
import org.json.JSONObject;

public interface IAndoidPlatformTool {
	String init(JSONObject param) throws JSONException;
	String login(JSONObject param) throws JSONException;
	String charge(JSONObject param) throws JSONException;
}
