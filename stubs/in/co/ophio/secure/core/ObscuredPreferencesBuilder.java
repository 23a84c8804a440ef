// Stands in for ObscuredPreferencesBuilder of in.co.ophio.secure.core (not served): the builder
// calls AuthRepository makes.
package in.co.ophio.secure.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Builds SharedPreferences over a private preferences file whose keys and values are stored
 * encrypted with the given secret and read back in clear.
 */
public class ObscuredPreferencesBuilder {
    private Application application;
    private boolean obfuscateValue;
    private boolean obfuscateKey;
    private String fileName;
    private String secret;

    public ObscuredPreferencesBuilder setApplication(Application application) {
        this.application = application;
        return this;
    }

    public ObscuredPreferencesBuilder obfuscateValue(boolean obfuscateValue) {
        this.obfuscateValue = obfuscateValue;
        return this;
    }

    public ObscuredPreferencesBuilder obfuscateKey(boolean obfuscateKey) {
        this.obfuscateKey = obfuscateKey;
        return this;
    }

    public ObscuredPreferencesBuilder setSharePrefFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public ObscuredPreferencesBuilder setSecret(String secret) {
        this.secret = secret;
        return this;
    }

    public SharedPreferences createSharedPrefs() {
        return new ObscuredSharedPreferences(application.getSharedPreferences(fileName, Context.MODE_PRIVATE),
                secret, obfuscateKey, obfuscateValue);
    }
}
