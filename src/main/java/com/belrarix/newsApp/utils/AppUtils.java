package com.belrarix.newsApp.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * @return the versionName of the app's package, or "" when it cannot be read.
     */
    public static String getAppVersion(Context context) {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
