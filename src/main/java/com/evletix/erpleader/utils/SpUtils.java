/*
 * Wraps one private preferences file behind a lazily created singleton. Every read and write
 * reaches the file through the App context, so App must exist before the first call. Getters
 * return the caller's default when a key is absent.
 */
package com.evletix.erpleader.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evletix.erpleader.base.App;

/**
 * The app's SharedPreferences. Writes are committed synchronously, so a following read sees them.
 */
public class SpUtils {
    private static final String NAME = "erpleader";
    private static SpUtils instance;

    private SpUtils() {
    }

    private SharedPreferences sp() {
        return App.get().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized makes concurrent first callers share a single instance.
     */
    public static synchronized SpUtils getInstance() {
        if (instance == null) {
            instance = new SpUtils();
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void put(String key, String value) {
        // commit blocks the calling thread until the write is stored, and its success flag is
        // ignored.
        sp().edit().putString(key, value).commit();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).commit();
    }

    public void remove(String key) {
        sp().edit().remove(key).commit();
    }
}
