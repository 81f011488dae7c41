package com.eltelio.yxwdmubao;

import org.json.JSONObject;

/**
 * Reads values out of a JSON object sent by Unity.
 */
public class JJJson {

    private JSONObject json;

    /**
     * Text that is not a JSON object reads as an empty one.
     */
    public JJJson(String text) {
        try {
            json = new JSONObject(text);
        } catch (Exception e) {
            json = new JSONObject();
        }
    }

    /**
     * The value as text; "" for a missing key.
     */
    public String JsonString(String key) {
        return json.optString(key, "");
    }
}
