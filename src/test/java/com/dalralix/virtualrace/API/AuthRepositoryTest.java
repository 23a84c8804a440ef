/*
 * Checks that a credential stored through one AuthRepository is read back by a freshly built one
 * over the same application, and that the shared preferences holding it show none of its plain
 * values.
 */
package com.dalralix.virtualrace.API;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.dalralix.virtualrace.utils.AnalyticsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthRepositoryTest {

    /** A stored credential is read back by the next instance, and the file holds it obscured. */
    @Test
    public void storedCredentialIsReadBackByANewInstanceAndKeptObscured() {
        Application app = RuntimeEnvironment.getApplication();
        AnalyticsManager analytics = new AnalyticsManager(app);
        new AuthRepository(app, null, null, analytics)
                .store(new Credential("runner@example.com", "letmein", "runner", "token-1"));

        // A second instance over the same Application stands in for a restart; it can only see the
        // credential through what the first one wrote to storage.
        AuthRepository restarted = new AuthRepository(app, null, null, analytics);
        assertTrue(restarted.isAuthenticated());
        assertEquals("runner@example.com", restarted.getCurrentCredential().getEmail());
        assertEquals("token-1", restarted.getAuthToken());
        // The whole preferences map is dumped to text. The check looks for key-like words and for
        // "runner", which appears in both the e-mail and the user name, and it prints the dump
        // when it fails.
        String stored = app.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE).getAll().toString();
        assertFalse(stored, stored.contains("email") || stored.contains("runner") || stored.contains("token"));
    }
}
