/*
 * Lists distance units, each constant overriding five methods that convert a value in its own unit
 * into meters, kilometers, feet, yards or miles. The enum-level bodies throw a RuntimeException,
 * so a new constant must override all five or calls on it will fail.
 */
package dalralix.com.runengine2.utils;

/**
 *  Defines several DistanceUnits which represents some measurement of distance.
 */
public enum DistanceUnit {
    METERS {
        public final double toMeters(double d) { return d; }
        public final double toKilometers(double d) { return d*0.001; }
        public final double toFeet(double d) { return d*3.28084; }
        // Yards are reached through feet divided by 3, so 1 m gives 3.28084 ft and about 1.09361
        // yd.
        public final double toYards(double d) { return (d*3.28084)/3;}
        public final double toMiles(double d) { return d*0.000621371; }
    },
    KILOMETERS {
        public final double toMeters(double d) { return d*1000; }
        public final double toKilometers(double d) { return d; }
        public final double toFeet(double d) { return d*3280.84; }
        public final double toYards(double d) { return (d*3280.84)/3;}
        public final double toMiles(double d) { return d*0.621371; }
    },
    FEET {
        public final double toMeters(double d) { return d*0.3048; }
        public final double toKilometers(double d) { return d*0.0003048; }
        public final double toFeet(double d) { return d; }
        public final double toYards(double d) { return d/3;}
        public final double toMiles(double d) { return d*0.000189394;}
    },
    YARDS {
        // A yard is treated as three feet and then run through the feet factors, so 2 yd becomes 6
        // ft and 1.8288 m.
        public final double toMeters(double d) { return d*3*0.3048; }
        public final double toKilometers(double d) { return d*3*0.0003048; }
        public final double toFeet(double d) { return d*3; }
        public final double toYards(double d) { return d; }
        public final double toMiles(double d) { return d*3*0.000189394; }
    },
    MILES {
        public final double toMeters(double d) { return d*1609.34; }
        public final double toKilometers(double d) { return d*1.60934; }
        // Miles use exact feet and yards counts, while the metric factors are rounded, so a round
        // trip through meters can drift slightly.
        public final double toFeet(double d) { return d*5280; }
        public final double toYards(double d) { return (d*5280)/3; }
        public final double toMiles(double d) { return d; }
    };

    /**
     * Reached only if a constant leaves a method unoverridden.
     */
    public double toMeters(double d) { throw new RuntimeException("Stub!"); }
    public double toKilometers(double d) { throw new RuntimeException("Stub!"); }
    public double toFeet(double d) { throw new RuntimeException("Stub!"); }
    public double toYards(double d) { throw new RuntimeException("Stub!"); }
    public double toMiles(double d) { throw new RuntimeException("Stub!"); }
}
