package com.dalralix.virtualrace;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dalralix.virtualrace.utils.TrueTimeManager;

/**
 * The application: builds the dependency graph that the services and screens take their
 * parts from, and does the start-up work that the libraries expect before anything runs.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        TrueTimeManager.initalize(this);
    }

    /**
     * The installed package's info (version name and code), or null where it can't be read.
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
