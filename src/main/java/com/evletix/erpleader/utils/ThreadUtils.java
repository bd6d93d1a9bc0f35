/*
 * Sends runnables either to a pool from ThreadPoolManager or to the main thread.
 */
package com.evletix.erpleader.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    /**
     * Bound to the main Looper when the class loads, so posts from any thread run on the UI
     * thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    // 后台线程工具
    public static void runOnBackThread(Runnable runnable) {
        // 在后台执行
        ThreadPoolManager.getInstance().createThreadPool().execute(runnable);
    }

    // 主线程工具
    public static void runOnUiThread(Runnable runnable) {
        // 在主线程执行
        handler.post(runnable);
    }
}
