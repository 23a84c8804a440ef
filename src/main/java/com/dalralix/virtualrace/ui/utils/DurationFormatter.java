package com.dalralix.virtualrace.ui.utils;

import org.joda.time.Duration;

import java.util.Locale;

import javax.inject.Inject;

import dalralix.com.runengine2.utils.TimeSpan;

/**
 * Writes run times and paces as h:mm:ss, or m:ss under an hour; parts of a second are dropped.
 */
public class DurationFormatter {

    @Inject
    public DurationFormatter() {
    }

    /**
     * A run with no time yet (null) shows as zero.
     */
    public String format(TimeSpan timeSpan) {
        return format(Duration.millis(timeSpan == null ? 0 : timeSpan.getTimeUnit().toMillis(timeSpan.getValue())));
    }

    public String format(Duration duration) {
        // Truncates, so 59.9 s counts as 59 s and shows as 0:59.
        long seconds = duration.getStandardSeconds();
        if (seconds >= 3600) {
            // Example: 3725 s gives "1:02:05". Hours have no upper bound, so 100 h gives
            // "100:00:00".
            return String.format(Locale.getDefault(), "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        // Example: 125 s gives "2:05".
        return String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60);
    }
}
