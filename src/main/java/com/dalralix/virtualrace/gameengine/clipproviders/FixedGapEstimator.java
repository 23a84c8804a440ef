/*
 * Estimates the even gap that spreads the scripts' audio over a target total, with one gap between
 * each pair of consecutive scenes. Audio durations are summed and treated as seconds.
 */
package com.dalralix.virtualrace.gameengine.clipproviders;

import com.dalralix.virtualrace.gameengine.models.scripts.SceneScript;

import java.util.List;
import java.util.concurrent.TimeUnit;

import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import dalralix.com.runengine2.utils.TimeSpan;

public class FixedGapEstimator {

    public static DistanceSpan estimateGapDistance(List<SceneScript> scripts, DistanceSpan total) {
        final long duration = getRawEventDuration(scripts);
        final double totalLength = total.getDistanceUnit().toMeters(total.getValue());
        // 5000 m with four 60 s scripts leaves 5000 - 571.2 = 4428.8 m, about 1476.3 m per gap
        // over 3 gaps; a single or empty list divides by 1, and audio longer than the total clamps
        // to 0.
        final double meters = Math.max(totalLength - duration * 2.38, 0);
        final double gap = meters / (double) Math.max(scripts.size() - 1, 1);
        return new DistanceSpan(DistanceUnit.METERS, gap);
    }

    public static TimeSpan estimateGapDuration(List<SceneScript> scripts, TimeSpan total) {
        final long duration = getRawEventDuration(scripts);
        final long totalSeconds = total.getTimeUnit().toSeconds(total.getValue());
        final long seconds = Math.max(totalSeconds - duration, 0);
        final int gap = Math.max(scripts.size() - 1, 1);
        // Integer division truncates: 1000 s left over 3 gaps gives 333 s.
        return new TimeSpan(TimeUnit.SECONDS, seconds / gap);
    }

    private static long getRawEventDuration(List<SceneScript> scripts) {
        long duration = 0;
        for (SceneScript script : scripts) {
            duration += script.getAudio().getDuration();
        }
        return duration;
    }

}
