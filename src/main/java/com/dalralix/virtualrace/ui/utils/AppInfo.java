package com.dalralix.virtualrace.ui.utils;

import android.os.Build;

/**
 * The app, device and Android versions that support shows and adds to its e-mails.
 */
public class AppInfo {
    /** As versionName and versionCode in AndroidManifest.xml. */
    private static final String VERSION_NAME = "1.0";
    private static final int VERSION_CODE = 1;

    public String getAppString() {
        // With the constants above this gives "1.0 (1)".
        return VERSION_NAME + " (" + VERSION_CODE + ")";
    }

    public String getDeviceString() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public String getAndroidString() {
        return Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    @Override
    public String toString() {
        // Every part, the first included, starts with a newline, so the block can be appended
        // straight after other text.
        return "\nApp: " + getAppString() + "\nDevice: " + getDeviceString() + "\nAndroid: " + getAndroidString();
    }
}
