package android.databinding;

/**
 * Unboxing used by the generated bindings: a null value reads as false, 0 or 0f.
 */
public class DynamicUtil {
    /**
     * A null Boolean reads as false here; unboxing it directly would throw a NullPointerException.
     */
    public static boolean safeUnbox(java.lang.Boolean boxed) {
        return boxed == null ? false : (boolean)boxed;
    }
    public static int safeUnbox(java.lang.Integer boxed) {
        return boxed == null ? 0 : (int)boxed;
    }
    public static float safeUnbox(java.lang.Float boxed) {
        return boxed == null ? 0F : (float)boxed;
    }
}
