/*
 * Holds a whole-number duration with its TimeUnit and converts it to seconds for Span arithmetic,
 * equality and hashing. Spans in different units that convert to the same seconds count as equal.
 */
package dalralix.com.runengine2.utils;

import java.util.concurrent.TimeUnit;

public class TimeSpan extends Span {
    public final TimeUnit mUnit;
    public final long mValue;

    public TimeSpan(TimeUnit unit, long value) {
        mUnit = unit;
        mValue = value;
    }

    /**
     * Gets the default time unit.
     * @return Seconds.
     */
    public static TimeUnit getDefaultUnit() { return TimeUnit.SECONDS; }

    @Override
    public double getValueDefaultUnits() {
        // TimeUnit.convert truncates when converting to a coarser unit, so 1500 ms becomes 1 s and
        // therefore equals a span of 1000 ms.
        return getDefaultUnit().convert(mValue, mUnit);
    }

    public long getValue() { return mValue; }
    public TimeUnit getTimeUnit() { return mUnit; }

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
        return new TimeSpanFactory();
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj == this) {
            result = true;
        } else if (obj instanceof TimeSpan) {
            TimeSpan otherSpan = (TimeSpan)obj;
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

    public static class TimeSpanFactory implements SpanFactory<TimeSpan> {
        @Override
        public TimeSpan defaultUnitFactory(double newValue) {
            // Values from Span add and minus are already whole seconds, because each operand comes
            // from a converted long. A fractional value passed in directly is truncated by the
            // cast.
            return new TimeSpan(getDefaultUnit(), (long) newValue);
        }
    }
}
