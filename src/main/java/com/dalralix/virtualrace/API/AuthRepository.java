/*
 * Keeps the signed-in user's credential both in memory and in an obscured preferences file, and
 * publishes whether a token is held. The constructor derives a key, opens the file, reloads any
 * saved credential, seeds the auth-state processor and attaches analytics to its changes. store
 * and resetCredentials update the file and memory together under one lock, then push the new
 * state. logout first cancels queued downloads and background sync and clears stored brand data,
 * then resets the credentials while keeping the email.
 */
package com.dalralix.virtualrace.API;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.dalralix.virtualrace.data.repositories.BrandRepository;
import com.dalralix.virtualrace.gameengine.FileDownloadManager;
import com.dalralix.virtualrace.sync.BackgroundSyncManager;
import com.dalralix.virtualrace.utils.AnalyticsManager;

import dagger.Lazy;

import in.co.ophio.secure.core.KeyStoreKeyGenerator;
import in.co.ophio.secure.core.ObscuredPreferencesBuilder;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.BehaviorProcessor;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;

import javax.inject.Inject;

public class AuthRepository {

    private static final String EMAIL = "email";
    private static final String PASS = "password";
    private static final String TOKEN = "token";
    private static final String USERNAME = "username";

    private static final String PREFS_NAME = "auth_prefs";

    private static final String TAG = "Authentication";

    /**
     * Guards store and resetCredentials so their file writes, credential swaps and emitted states
     * do not interleave.
     */
    private final Object lockObject = new Object();

    /**
     * Starts at false and is overwritten with the loaded state before anyone can subscribe; as a
     * behavior processor it replays its latest value to each new subscriber.
     */
    private BehaviorProcessor<Boolean> authenticatedBehaviorProcessor = BehaviorProcessor.createDefault(false);

    /**
     * Read again by the analytics consumer to get the email at the moment of login.
     */
    SharedPreferences sharedPreferences;

    private Credential currentCredential;

    private Lazy<BrandRepository> brandRepositoryLazy;
    private Lazy<BackgroundSyncManager> backgroundSyncManagerLazy;

    /**
     * Held weakly; if the context is gone, logout skips clearing downloads and background work but
     * still clears brand data and credentials.
     */
    private WeakReference<Context> contextRef;

    @Inject
    public AuthRepository(Application application, Lazy<BrandRepository> brandRepositoryLazy, Lazy<BackgroundSyncManager> backgroundSyncManagerLazy, final AnalyticsManager analyticsManager) {
        this.backgroundSyncManagerLazy = backgroundSyncManagerLazy;

        Context applicationContext = application.getApplicationContext();

        contextRef = new WeakReference<>(applicationContext);

        this.brandRepositoryLazy = brandRepositoryLazy;

        String secret;
        // If the keystore returns no key or throws, a random key for this process is used
        // instead, so the preferences file can still be opened; what is stored under it can't be
        // read after a restart, so the user signs in again.
        try {
            secret = KeyStoreKeyGenerator.get(application, applicationContext.getPackageName()).loadOrGenerateKeys();
            if (secret == null) {
                secret = randomSecret();
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to create auth store key", e);
            secret = randomSecret();
        }

        sharedPreferences = new ObscuredPreferencesBuilder()
                .setApplication(application)
                .obfuscateValue(true)
                .obfuscateKey(true)
                .setSharePrefFileName(PREFS_NAME)
                .setSecret(secret)
                .createSharedPrefs();

        final String email = sharedPreferences.getString(EMAIL, null);
        final String password = sharedPreferences.getString(PASS, null);
        final String username = sharedPreferences.getString(USERNAME, null);
        final String token = sharedPreferences.getString(TOKEN, null);

        // A credential is built whenever an email is saved, even without a token. After
        // resetCredentials only the email remains, so the next start loads a credential with a
        // null token and isAuthenticated returns false.
        if (!TextUtils.isEmpty(email)) {
            currentCredential = new Credential(email, password, username, token);
        }

        authenticatedBehaviorProcessor.onNext(isAuthenticated());

        // Subscribed after the seed value, so the first emission is the loaded state: a saved
        // token triggers trackLogin at startup, and no token triggers trackLogout.
        // distinctUntilChanged drops repeats, so storing a refreshed token while already signed in
        // tracks no second login.
        authenticatedBehaviorProcessor.distinctUntilChanged()
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isLoggedIn) throws Exception {
                        if (isLoggedIn) {
                            analyticsManager.trackLogin(sharedPreferences.getString(EMAIL, null));
                        } else {
                            analyticsManager.trackLogout();
                        }
                    }
                });
    }

    /**
     * 32 random bytes, Base64-encoded without line breaks, give a 44-character key.
     */
    private static String randomSecret() {
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        return Base64.encodeToString(key, Base64.NO_WRAP);
    }

    /**
     * Only a non-null token counts, so a credential holding just the email reads as signed out.
     */
    public boolean isAuthenticated() {
        return  currentCredential != null && currentCredential.getToken() != null;
    }

    @Nullable
    public String getAuthToken() {
        return currentCredential == null ? null : currentCredential.getToken();
    }

    public Credential getCurrentCredential() {
        return currentCredential;
    }

    /**
     * apply writes the file in the background while the in-memory credential changes at once, so
     * getAuthToken returns the new token straight away.
     */
    public void store(@NonNull Credential credential) {
        synchronized (lockObject) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(EMAIL, credential.getEmail());
            editor.putString(USERNAME, credential.getUsername());
            editor.putString(PASS, credential.getPassword());
            editor.putString(TOKEN, credential.getToken());
            editor.apply();

            currentCredential = credential;

            authenticatedBehaviorProcessor.onNext(isAuthenticated());
        }
    }

    /**
     * Password, username and token are removed, but the email stays on disk and in memory, so the
     * account is still known while isAuthenticated turns false.
     */
    private void resetCredentials() {
        synchronized (lockObject) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(USERNAME);
            editor.remove(PASS);
            editor.remove(TOKEN);
            editor.apply();

            if (currentCredential != null) {
                currentCredential = new Credential(currentCredential.getEmail(), null, null, null);
            }

            authenticatedBehaviorProcessor.onNext(isAuthenticated());
        }
    }


    /**
     * Returns the processor itself, without distinctUntilChanged, so subscribers see the current
     * value first and then every store or reset, including repeated true values.
     */
    public Flowable<Boolean> getAuthenicatedFlow() {
        return authenticatedBehaviorProcessor;
    }

    public void logout() {
        final Context context = contextRef.get();
        if (context != null) {
            FileDownloadManager.removeAllQueueDownloads(context);
            // Cancel all background work
            backgroundSyncManagerLazy.get().cancelAll();
        }

        // blockingFirst holds the calling thread until deleteAll emits, so brand data is gone
        // before the signed-out state is published. When called from ZombieLinkClient this runs on
        // the network thread.
        brandRepositoryLazy.get().clearLastBrand();
        brandRepositoryLazy.get().deleteAll()
                .blockingFirst();

        resetCredentials();

    }
}
