package dalralix.com.runengine2.utils;

/**
 * Defines a unit or measurement of distance.
 */
public class DistanceSpan extends Span {
    private final DistanceUnit mUnit;
    private final double mValue;

    public DistanceSpan(DistanceUnit unit, double value) {
        mUnit = unit;
        mValue = value;
    }

    public DistanceUnit getDistanceUnit() { return mUnit; }
    public double getValue() { return mValue; }
    public static DistanceUnit getDefaultUnit() { return DistanceUnit.METERS; }

    @Override
    public double getValueDefaultUnits() {
        // Meters is the common unit used by equals, hashCode, add and minus.
        return mUnit.toMeters(mValue);
    }

    @Override
    public SpanFactory<DistanceSpan> getFactory() {
        return new DistanceSpanFactory();
    }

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

    /**
     * Checks if unit is commonly used in the US Customary/Imperial system.
     *
     * @return True if unit is imperial.
     */
    public boolean isImperial() {
        // METERS and KILOMETERS return false here.
        if ((mUnit == DistanceUnit.MILES) || (mUnit == DistanceUnit.YARDS)
                || (mUnit == DistanceUnit.FEET)) {
            return true;
        } else return false;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj == this) {
            result = true;
        } else if (obj instanceof DistanceSpan) {
            DistanceSpan otherSpan = (DistanceSpan)obj;
            // Compares exact double values after conversion, so spans that differ only by rounding
            // in toMeters are not equal.
            if (this.getValueDefaultUnits() == otherSpan.getValueDefaultUnits()) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Hashes the same converted value as equals, so equal spans hash alike.
        return Double.valueOf(this.getValueDefaultUnits()).hashCode();
    }


    /**
     * Results of add and minus always come back in meters, whatever units the operands used.
     */
    public static class DistanceSpanFactory implements SpanFactory<DistanceSpan> {
        @Override
        public DistanceSpan defaultUnitFactory(double newValue) {
            return new DistanceSpan(getDefaultUnit(), newValue);
        }
    }
}
