/*
 * Reads the installed app's own versionCode through PackageManager.
 */
package com.zalroria.coffeevendor.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUpdateUtils {

    /**
     * The installed app's versionCode, 0 if it cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup yields 0, which a caller cannot tell apart from a real version code
            // of 0.
            return 0;
        }
    }
}
