/*
 * Stand-in for NetworkBench's JSONObject instrumentation (not available): no monitoring here,
 * it hands on to org.json.JSONObject.
 */
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public class NBSJSONObjectInstrumentation {

    public static JSONObject init(String json) throws JSONException {
        return new JSONObject(json);
    }
}
