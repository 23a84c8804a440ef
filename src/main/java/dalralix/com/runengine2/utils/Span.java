/*
 * Adds or subtracts spans by converting both operands to the default unit and building the result
 * in that unit through the subclass's factory.
 */
package dalralix.com.runengine2.utils;

public abstract class Span<T> {

    /**
     * Gets the Span's value represented in its default unit.
     */
    public abstract double getValueDefaultUnits();

    public abstract SpanFactory<T> getFactory();

    public T add(Span<T> other) {
        return getFactory().defaultUnitFactory(getValueDefaultUnits() + other.getValueDefaultUnits());
    }

    public T minus(Span<T> other) {
        return getFactory().defaultUnitFactory(getValueDefaultUnits() - other.getValueDefaultUnits());
    }
}
