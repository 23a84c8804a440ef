package com.dalralix.virtualrace;

import com.dalralix.libs.audio.AudioContextProvider;

import java.lang.reflect.Field;

/**
 * The application of the tests: Robolectric makes a new Application for each test in one JVM,
 * while the audio library keeps the first one's context in a static that accepts only one.
 * This forgets it before the real start runs again.
 */
public class TestMainApplication extends MainApplication {

    @Override
    public void onCreate() {
        try {
            // "singleton" must match the library's private field name. If it is renamed, this
            // throws and every test fails at start.
            Field singleton = AudioContextProvider.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Cleared first, so the real start can hand the library this test's context.
        super.onCreate();
    }
}
