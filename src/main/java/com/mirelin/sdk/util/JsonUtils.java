/*
 * Parses JSON into cls with Gson and gives null instead of throwing when parsing fails.
 */
package com.mirelin.sdk.util;

import com.google.gson.Gson;

public class JsonUtils {
    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return new Gson().fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }
}
