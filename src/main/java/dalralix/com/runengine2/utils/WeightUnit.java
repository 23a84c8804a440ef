/*
 * Converts weights between kilograms and pounds in float. The enum-level bodies throw, so any new
 * constant must override both methods.
 */
package dalralix.com.runengine2.utils;

public enum WeightUnit {
    KILOGRAMS {
        public final float toKilograms(float f) { return f; }
        public final float toPounds(float f) { return f * 2.2046225f; }
    },
    POUNDS {
        public final float toKilograms(float f) { return f / 2.2046225f; }
        public final float toPounds(float f) { return f; }
    };

    public float toKilograms(float f) { throw new RuntimeException("Stub!"); }
    public float toPounds(float f) { throw new RuntimeException("Stub!"); }
}
