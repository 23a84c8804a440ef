// Stands in for KeyStoreKeyGenerator of in.co.ophio.secure.core (not served): get and
// loadOrGenerateKeys as AuthRepository calls them.
package in.co.ophio.secure.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

/**
 * Gives the secret for an obscured preferences file: a random key made on first use and kept in
 * the app's private storage under the given alias.
 */
public class KeyStoreKeyGenerator {
    private static final String PREFS_SUFFIX = ".keystore";
    private static final String KEY_SECRET = "secret";

    private final SharedPreferences keyStore;

    private KeyStoreKeyGenerator(SharedPreferences keyStore) {
        this.keyStore = keyStore;
    }

    public static KeyStoreKeyGenerator get(Application application, String alias) {
        return new KeyStoreKeyGenerator(application.getSharedPreferences(alias + PREFS_SUFFIX, Context.MODE_PRIVATE));
    }

    /**
     * The stored secret, or a new one (32 random bytes in Base64) stored now.
     */
    public synchronized String loadOrGenerateKeys() {
        String secret = keyStore.getString(KEY_SECRET, null);
        if (secret == null) {
            byte[] key = new byte[32];
            new SecureRandom().nextBytes(key);
            secret = Base64.encodeToString(key, Base64.NO_WRAP);
            keyStore.edit().putString(KEY_SECRET, secret).commit();
        }
        return secret;
    }
}
