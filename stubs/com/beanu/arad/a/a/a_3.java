package com.beanu.arad.a.a;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the device facts of the outside com.beanu.arad library, kept under the names the
 * app calls: the app's version name and the screen width.
 */
public class a_3 {
    private static Context context;

    /** Set once by the Application at start. */
    public static void init(Context appContext) {
        context = appContext;
    }

    /** The app's version name. */
    public static String c() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The screen width in px. */
    public static int f() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
