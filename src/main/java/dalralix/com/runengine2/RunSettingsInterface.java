/*
 * Declares the settings a run supplies: a required tracking mode, a constant speed given as a
 * distance span, and a stride length, with each mode tied to a lowercase string key.
 */
package dalralix.com.runengine2;

import android.support.annotation.NonNull;

import dalralix.com.runengine2.utils.DistanceSpan;

public interface RunSettingsInterface {
    @NonNull
    TrackingMode getTrackingMode();

    DistanceSpan getConstantMetersPerSecond();

    DistanceSpan getStrideLength();
    enum TrackingMode {
        LOCATION("location"),
        FUSED("fused"),
        STEP("step"),
        CONSTANT("constant"),
        DEBUG("debug");

        private final String key;

        private TrackingMode(String keyString) {
            key = keyString;
        }

        public final String getValue() {
            return key;
        }

        /**
         * Compares the key case-insensitively with each mode's string, so "Step" gives STEP; a
         * null key returns null, while any other unmatched key throws IllegalArgumentException.
         */
        public static TrackingMode getEnum(String key) {
            if (key != null) {
                for (TrackingMode v : values()) {
                    if (v.getValue().equalsIgnoreCase(key)) return v;
                }

                throw new IllegalArgumentException("unrecognised enum " + key);
            }

            // null return
            return null;
        }
    }
}
