/*
 * Describes when a run event should fire: a target span of distance or time, a window around that
 * target, a priority, and whether the event blocks others. The constructor derives the window from
 * the target and a leeway span. RunEventQueue treats reaching the window's minimum as ready and
 * reaching its maximum as overdue.
 */
package dalralix.com.runengine2.runevents;

import android.support.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import dalralix.com.runengine2.utils.Span;
import dalralix.com.runengine2.utils.SpanFactory;
import dalralix.com.runengine2.utils.TimeSpan;

/**
 * There are two degrees of freedom for the timing of checking and firing events.
 * The first is what type of check: the span type
 * The second is the priority or urgency
 *
 */

public class RunEventPrompt<T extends Span> {
    /**
     * Zero-length leeway spans; passed as span_extra, they make the minimum and maximum equal the
     * target.
     */
    public static final TimeSpan NO_LEEWAY_TIME = new TimeSpan(TimeUnit.SECONDS, 0);
    public static final DistanceSpan NO_LEEWAY_DISTANCE = new DistanceSpan(DistanceUnit.METERS, 0);

    private final T mSpan;
    private final T mSpanMin;
    private final T mSpanMax;
    private final Priority mPriority;
    private final boolean mIsBlocking;

    public RunEventPrompt(@NonNull T span, @NonNull T span_extra, @NonNull Priority priority, boolean isBlocking)  {
        this.mSpan = span;
        this.mPriority = priority;
        this.mIsBlocking = isBlocking;
        SpanFactory factory = span.getFactory();

        // The window is skewed, opening a quarter of the leeway before the target and closing
        // three quarters after it; for a target of 1000 and a leeway of 100 in default units, min
        // is 975 and max is 1075. Both bounds are built by the target span's factory.
        mSpanMin = (T)factory.defaultUnitFactory(
                        span.getValueDefaultUnits()  - (0.25 * span_extra.getValueDefaultUnits()));
        mSpanMax = (T)factory.defaultUnitFactory(
                    span.getValueDefaultUnits() + (0.75 * span_extra.getValueDefaultUnits()));
    }

    public Priority getPriority() {
        return mPriority;
    }
    public T getSpan() { return mSpan; }
    public T getSpanMin() { return mSpanMin; }
    public T getSpanMax() { return mSpanMax; }
    public boolean isBlocking() {
        return mIsBlocking;
    }

    public String toString() {
        return "<" + mSpan.toString() + " priority="+mPriority+" isBlocking="+mIsBlocking+">";
    }

    public enum Priority {
        /**
         * Keys run from 0 for the most urgent to 10000 for the least, and both queue comparators
         * put smaller keys first.
         */
        LOWEST(10000), LOW(1000), NORMAL(100), HIGH(10), HIGHEST(0);

        private final Integer key;

        Priority(Integer value) {this.key = value;}
        final Integer getValue() {return key;}
        /**
         * Maps a key back to its constant: null gives null, and a key that matches no constant
         * throws IllegalArgumentException.
         */
        static Priority getEnum(Integer value) {
            if (value != null) {
                for (Priority v : values())
                    if (v.getValue().equals(value)) return v;
                throw new IllegalArgumentException("unrecognised enum " + value);
            }
            else
                return null;
        }
    }

}
