package com.telnovo.ares;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands an action to the tool method named by its "method": "init", "login" or "charge".
 * Any other method gives "".
 */
public class AndroidPlatformTool implements BasePlatformToolActionListener {
	private IAndoidPlatformTool tool;
	public AndroidPlatformTool(IAndoidPlatformTool tool) {
		this.tool = tool;
	}
	@Override
	public String run(JSONObject param) throws JSONException {
		String method = param.optString("method");
		if (method.equals("init")) {
			return tool.init(param);
		} else if (method.equals("login")) {
			return tool.login(param);
		} else if (method.equals("charge")) {
			return tool.charge(param);
		}
		return "";
	}
}
