package com.evletix.erpleader.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.evletix.erpleader.base.App;

/**
 * Toasts, resource strings, intent extras and unit conversion.
 */
public class UIUtils {

    public static void showT(String msg) {
        Toast.makeText(App.get(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showT(int resId) {
        Toast.makeText(App.get(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * @return the int extra, or -1 when the intent does not carry it
     */
    public static int getInt4Intent(Activity activity, String key) {
        return activity.getIntent().getIntExtra(key, -1);
    }

    public static String getStr4Intent(Activity activity, String key) {
        return activity.getIntent().getStringExtra(key);
    }

    public static String getStr(int resId) {
        return App.get().getString(resId);
    }

    /**
     * @return the versionName of this app, or "" if the package is not found
     */
    public static String getVersion() {
        Context ctx = App.get();
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Converts pixels to density-independent pixels, rounded.
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
