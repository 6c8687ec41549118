/*
 * Stand-in for TingYun's (com.networkbench) NBSJSONObjectInstrumentation, the traced way to parse a
 * JSONObject. Without the agent it parses with org.json directly.
 */
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public class NBSJSONObjectInstrumentation {

    public static JSONObject init(String json) throws JSONException {
        return new JSONObject(json);
    }
}
