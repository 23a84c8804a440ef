package com.dalralix.virtualrace.server;

import android.content.Context;
import android.os.Environment;

import com.dalralix.virtualrace.API.ZombieLinkClient;
import com.dalralix.virtualrace.TestMainApplication;
import com.dalralix.virtualrace.dependency.DependencyFactory;
import com.dalralix.virtualrace.stubserver.StubServer;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * The tests' application pointed at the local server: starts the server and sets the API's and
 * the content downloads' address settings before the app builds its clients, on a device whose
 * external storage is mounted, as a phone's is. The start command
 * and the tests that need the server run with it: {@code @Config(application = ServerApplication.class)}.
 */
public class ServerApplication extends TestMainApplication {

    private String fixedAddress;

    @Override
    public void onCreate() {
        try {
            String server = StubServer.start(0);
            // Kept so onTerminate can put it back for the tests that run without this application.
            fixedAddress = ZombieLinkClient.baseUrl;
            ZombieLinkClient.baseUrl = server;
            // commit writes at once, before super.onCreate builds the clients from these settings.
            getSharedPreferences(DependencyFactory.CONTENT_PREFERENCES, Context.MODE_PRIVATE).edit()
                    .putString(DependencyFactory.KEY_CONTENT_BASE_URL, server).commit();
        } catch (Exception e) {
            // Thrown before baseUrl changes, so a failed start leaves the address as it was.
            throw new IllegalStateException("The local server did not start", e);
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        super.onCreate();
    }

    /** Robolectric ends each test's application here: the tests after it keep the fixed address. */
    @Override
    public void onTerminate() {
        ZombieLinkClient.baseUrl = fixedAddress;
        super.onTerminate();
    }
}
