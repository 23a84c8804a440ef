/*
 * Holds a weight as a float with its WeightUnit and uses kilograms as the default unit for Span
 * arithmetic, equality and hashing.
 */
package dalralix.com.runengine2.utils;

public class WeightSpan extends Span {
    public final WeightUnit mUnit;
    public final float mValue;

    public WeightSpan(WeightUnit unit, float value) {
        mUnit = unit;
        mValue = value;
    }

    public static WeightUnit getDefaultUnit() { return WeightUnit.KILOGRAMS; }

    @Override
    public double getValueDefaultUnits() {
        // The float result is widened to double, and pounds are divided by 2.2046225, so 10 lb
        // gives about 4.5359 kg.
        return mUnit.toKilograms(mValue);
    }

    public float getValue() { return mValue; }

    public WeightUnit getWeightUnit() { return mUnit; }

    /**
     * Creates a descriptive but unformatted string.
     * <p>
     * In this case: &ltUNIT @ VALUE&gt;
     *
     * @return Unformatted string description.
     */
    @Override
    public String toString() {
        return "<" + mUnit.toString() + " @ " + mValue + ">";
    }

    @Override
    public SpanFactory getFactory() {
        return new WeightSpanFactory();
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj == this) {
            result = true;
        } else if (obj instanceof WeightSpan) {
            WeightSpan otherSpan = (WeightSpan)obj;
            // The converted values are compared exactly, so spans in different units are equal
            // only when the conversion produces the same float.
            if (this.getValueDefaultUnits() == otherSpan.getValueDefaultUnits()) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        return Double.valueOf(this.getValueDefaultUnits()).hashCode();
    }

    public static class WeightSpanFactory implements SpanFactory<WeightSpan> {
        @Override
        public WeightSpan defaultUnitFactory(double newValue) {
            // Narrowing to float keeps only about seven significant digits of the sum or
            // difference.
            return new WeightSpan(getDefaultUnit(), (float) newValue);
        }
    }
}
