package com.evletix.erpleader.utils;

import com.google.gson.Gson;

/**
 * JSON to bean parsing with Gson.
 */
public class ParseUtils {
    private static final Gson GSON = new Gson();

    /**
     * @return the parsed object, or null if the json cannot be parsed into cls
     */
    public static <T> T parseJson(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }
}
