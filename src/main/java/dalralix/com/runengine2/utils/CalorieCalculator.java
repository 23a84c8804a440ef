/*
 * Estimates energy burned from distance, time and body weight. A speed is clipped to a fixed band,
 * a walking rate and a running rate are blended across that band, and the blend is scaled by
 * weight into a burn rate. calculateTotalKcalBurn gets the speed from a DistanceSpan and a
 * TimeSpan and multiplies that rate by the elapsed seconds.
 */
package dalralix.com.runengine2.utils;

import android.support.annotation.NonNull;

public class CalorieCalculator {
    private static final double runningFactor = 0.2;
    private static final double walkingFactor = 0.1;

    private static double relativeRunningIntake(double speed) {
        return runningFactor * speed;
    }

    private static double relativeWalkingIntake(double speed) {
        return walkingFactor * speed;
    }

    /**
     * The speed is clipped to the 1.8–2.2 band and the two rates are blended linearly across it,
     * so below the band the result is walking at 1.8 and above it running at 2.2. For example,
     * speed 2.0 gives speedFrac 0.5, walking 0.2 and running 0.4, for a result of 0.3.
     */
    private static double relativeIntake(double speed) {
        double clippedSpeed = speed;
        if (clippedSpeed < 1.8) {
            clippedSpeed = 1.8;
        }
        else if (clippedSpeed > 2.2) {
            clippedSpeed = 2.2;
        }
        double speedFrac = (clippedSpeed - 1.8)/(2.2 - 1.8);
        double walkingFrac = 1.0 - speedFrac;

        double walkingIntake = relativeWalkingIntake(clippedSpeed);
        double runningIntake = relativeRunningIntake(clippedSpeed);

        return (walkingFrac * walkingIntake) + (speedFrac * runningIntake);
    }

    private static double intakeToEnergy(final double weight, final double intake) {
        // For example, weight 70 with intake 0.3 gives 70*0.3*0.001*5 = 0.105.
        return weight * intake * .001 * 5;
    }

    public static double calculateKcalBurnRate(@NonNull DistanceSpan distance, final double weight) {
        double distanceMeters = distance.getDistanceUnit().toMeters(distance.getValue());
        return intakeToEnergy(weight, relativeIntake(distanceMeters));
    }

    public static double calculateTotalKcalBurn(@NonNull DistanceSpan distance,
                                                @NonNull TimeSpan time,
                                                final double weight) {
        double distanceMeters = distance.getDistanceUnit().toMeters(distance.getValue());
        long timeSeconds = time.getTimeUnit().toSeconds(time.getValue());

        // Zero seconds with a nonzero distance gives Infinity, which is clipped to 2.2 and then
        // multiplied by zero seconds to give 0. Zero distance over zero time gives NaN, which
        // passes neither clip test and carries through to the result.
        double speed = distanceMeters / timeSeconds;
        double burnRate = intakeToEnergy(weight, relativeIntake(speed));

        return burnRate * timeSeconds;
    }


}
