/*
 * Checks the object graph that MainApplication exposes through getDependencyProvider. Repeated
 * gets of the auth repository, navigator and theme manager return one instance, while each get of
 * the settings view model provider gives a new one. A second test checks that the download service
 * takes its base URL from the content preferences.
 */
package com.dalralix.virtualrace.dependency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.dalralix.virtualrace.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The graph that MainApplication builds at the start: its singletons are shared, its view models
 * are new on each get, and the content downloads follow the content setting.
 */
@RunWith(RobolectricTestRunner.class)
public class DependencyProviderTest {

    @Test
    public void startBuildsTheGraphWithItsScopes() {
        DependencyProvider provider = ((MainApplication) RuntimeEnvironment.getApplication()).getDependencyProvider();
        assertSame(provider.getAuthRepository(), provider.getAuthRepository());
        assertSame(provider.getNavigator(), provider.getNavigator());
        assertSame(provider.getThemeManager(), provider.getThemeManager());
        assertNotSame(provider.getSettingsViewModel().get(), provider.getSettingsViewModel().get());
    }

    @Test
    public void contentDownloadsGoWhereTheContentSettingPoints() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is stored before the factory below reads it;
        // the trailing slash lets Retrofit append relative paths to the base.
        app.getSharedPreferences(DependencyFactory.CONTENT_PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(DependencyFactory.KEY_CONTENT_BASE_URL, "http://127.0.0.1:8080/").commit();
        // A fresh DependencyFactory is built after the write. getManifest's request is only built,
        // not sent, and its URL is the base plus documents/metadata/.
        assertEquals("http://127.0.0.1:8080/documents/metadata/", new DependencyFactory((MainApplication) app)
                .getDownloadServiceFactory().getDownloadService().getManifest().request().url().toString());
    }
}
