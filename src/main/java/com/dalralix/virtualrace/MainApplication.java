package com.dalralix.virtualrace;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dalralix.libs.audio.AudioContextProvider;
import com.dalralix.virtualrace.data.DataCoordinator;
import com.dalralix.virtualrace.dependency.DaggerDependencyProvider;
import com.dalralix.virtualrace.dependency.DependencyFactory;
import com.dalralix.virtualrace.dependency.DependencyProvider;
import com.dalralix.virtualrace.utils.TrueTimeManager;

/**
 * The application: builds the dependency graph that the services and screens take their
 * parts from, and does the start-up work that the libraries expect before anything runs.
 */
public class MainApplication extends Application {

    private DependencyProvider dependencyProvider;

    @Override
    public void onCreate() {
        super.onCreate();
        // These three run before the graph is built, so any part the graph creates during build or
        // init finds them already set up.
        DataCoordinator.initializeRealmConfig(this);
        AudioContextProvider.setContext(this);
        TrueTimeManager.initalize(this);
        dependencyProvider = DaggerDependencyProvider.builder()
                .dependencyFactory(new DependencyFactory(this))
                .build();
        // Runs once per process, here, and only after the graph exists.
        dependencyProvider.getProviderManager().init();
    }

    public DependencyProvider getDependencyProvider() {
        return dependencyProvider;
    }

    /**
     * The installed package's info (version name and code), or null where it can't be read.
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for the basic package info only.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Not expected for the app's own package, but callers must still handle null.
            return null;
        }
    }
}
