/*
 * Builds a span of type T from a value already expressed in T's default unit.
 */
package dalralix.com.runengine2.utils;

public interface SpanFactory<T> {
    public T defaultUnitFactory(double newValue);
}
