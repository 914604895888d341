/*
 * JSON helpers: walks nested objects along a key path with org.json, and turns objects into JSON
 * with Gson.
 */
package com.garbelio.library.util;

import com.google.gson.Gson;

import org.json.JSONObject;

public class JsonUtil {

    /**
     * 按层级取值，如 GetStringByLevel(json, "data", "count")；取不到时为 ""
     */
    public static String GetStringByLevel(String json, String... keys) {
        try {
            Object value = new JSONObject(json);
            for (String key : keys) {
                // Each step must meet a JSONObject. A missing key, or an array or a plain value in
                // the way, throws and ends in "". {"data":{"count":3}} with "data", "count" gives
                // "3"; with no keys the whole object comes back as text.
                value = ((JSONObject) value).get(key);
            }
            return String.valueOf(value);
        } catch (Exception e) {
            return "";
        }
    }

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
