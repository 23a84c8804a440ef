/*
 * Pins the text produced by the duration and distance formatters. Durations show minutes and
 * seconds below an hour and add hours above it. Distances are shown with two decimals and a unit
 * label, and the unit follows the imperial-units setting in SettingsRepository.
 */
package com.dalralix.virtualrace.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v4.util.Pair;

import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.ui.utils.DistanceFormatter;
import com.dalralix.virtualrace.ui.utils.DurationFormatter;

import org.joda.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import dalralix.com.runengine2.utils.TimeSpan;

@RunWith(RobolectricTestRunner.class)
public class FormattersTest {

    @Test
    public void timesAndPacesShowMinutesThenHours() {
        DurationFormatter formatter = new DurationFormatter();
        // 307 s is 5 min 7 s, and the seconds are padded to two digits.
        assertEquals("5:07", formatter.format(new TimeSpan(TimeUnit.SECONDS, 307)));
        // 3,723,999 ms is 1 h 2 min 3.999 s. The fraction is dropped rather than rounded, which
        // gives 1:02:03.
        assertEquals("1:02:03", formatter.format(new TimeSpan(TimeUnit.MILLISECONDS, 3723999)));
        // A null span formats as zero minutes and zero seconds.
        assertEquals("0:00", formatter.format((TimeSpan) null));
        // The Joda Duration overload produces the same form: 360,000 ms is 6:00.
        assertEquals("6:00", formatter.format(Duration.millis(360000)));
    }

    @Test
    public void distancesFollowTheUnitSetting() {
        Context context = RuntimeEnvironment.getApplication();
        SettingsRepository settings = new SettingsRepository(context);
        DistanceFormatter formatter = new DistanceFormatter(context, settings);
        DistanceSpan fiveKilometres = new DistanceSpan(DistanceUnit.METERS, 5000);

        // The same formatter is used for both cases, so the setting must be read each time format
        // is called.
        settings.setShouldUseImperialUnits(false);
        Pair<String, String> metric = formatter.format(fiveKilometres);
        assertEquals("5.00", metric.first);
        assertEquals(context.getString(R.string.distance_unit_kilometers), metric.second);

        settings.setShouldUseImperialUnits(true);
        Pair<String, String> imperial = formatter.format(fiveKilometres);
        // 5,000 m is about 3.107 miles, which rounds to 3.11.
        assertEquals("3.11", imperial.first);
        assertEquals(context.getString(R.string.distance_unit_miles), imperial.second);
    }
}
