/*
 * Speaks the distance covered and the elapsed time each time the runner passes a whole kilometre
 * or mile. The constructor loads localised words and format strings, then subscribes to the run
 * engine's distance flow. Each reading is floored to whole units, repeats are dropped, zero is
 * skipped and the latest elapsed time is attached. createMessage turns that pair into a sentence,
 * and createAnnouncement queues it on the engine as a text-to-speech run event.
 */
package com.dalralix.virtualrace.audio;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.audio.runEvents.AudioRunEventInfo;
import com.dalralix.virtualrace.audio.runEvents.TTSAudioRunEvent;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.lang.ref.WeakReference;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParsePosition;

import dalralix.com.runengine2.RunEngineManager;
import dalralix.com.runengine2.runevents.RunEventPrompt;
import dalralix.com.runengine2.runevents.RunQueueNode;
import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.TimeSpan;

public class DistanceAnnouncer {

    // Localised strings used to build announcements
    private final String hourStr;
    private final String hourStrPlural;

    private final String minStr;
    private final String minStrPlural;

    private final String secStr;
    private final String secStrPlural;

    private final String kmStr;
    private final String kmStrPlural;

    private final String mileStr;
    private final String mileStrPlural;

    private final String hourFormat;
    private final String minFormat;
    private final String announceFormat;

    /**
     * Set once at construction; the milestone check and the message text both read it, so they
     * always use the same unit.
     */
    final boolean mUseMetric;
    /**
     * Weak, so this field alone does not keep the engine reachable; createAnnouncement skips
     * queuing once the engine has been collected.
     */
    private final WeakReference<RunEngineManager> mRunManager;

    public DistanceAnnouncer(@NonNull Context context, @NonNull RunEngineManager runManager, boolean metric) {

        hourStr = context.getString(R.string.hour_string);
        hourStrPlural = context.getString(R.string.hour_string_plural);

        minStr = context.getString(R.string.min_string);
        minStrPlural = context.getString(R.string.min_string_plural);

        secStr = context.getString(R.string.sec_string);
        secStrPlural = context.getString(R.string.sec_string_plural);

        kmStr = context.getString(R.string.kilometre_short);
        kmStrPlural = context.getString(R.string.kilometre_short_plural);

        mileStr = context.getString(R.string.mile_short);
        mileStrPlural = context.getString(R.string.mile_short_plural);

        hourFormat = context.getString(R.string.tts_announcement_long_format);
        minFormat = context.getString(R.string.tts_announcement_medium_format);

        announceFormat = context.getString(R.string.tts_announcement_format);

        mUseMetric = metric;

        mRunManager = new WeakReference<>(runManager);

        runManager.getTotalDistanceFlow()
            .map(new Function<DistanceSpan, Pair<Integer, DistanceSpan>>() {
                @Override
                public Pair<Integer, DistanceSpan> apply(DistanceSpan distanceSpan) throws Exception {

                    // Converts to the announced unit and floors it, e.g. 2.7 km becomes 2, while
                    // the pair keeps the raw span for the message.
                    double distance = (mUseMetric)
                        ? distanceSpan.getDistanceUnit().toKilometers(distanceSpan.getValue())
                        : distanceSpan.getDistanceUnit().toMiles(distanceSpan.getValue());

                    return Pair.create((int) Math.floor(distance), distanceSpan);
                }
            })
            // Only continue if the new distance is a new integer
            .distinctUntilChanged(new Function<Pair<Integer, DistanceSpan>, Integer>() {
                @Override
                public Integer apply(Pair<Integer, DistanceSpan> pair) throws Exception {

                    return pair.first;
                }
            })
            .filter(new Predicate<Pair<Integer, DistanceSpan>>() {
                @Override
                public boolean test(Pair<Integer, DistanceSpan> pair) throws Exception {

                    return pair.first > 0;
                }
            })
            // Once the above has been filtered out, just use the distance values
            .map(new Function<Pair<Integer, DistanceSpan>, DistanceSpan>() {
                @Override
                public DistanceSpan apply(Pair<Integer, DistanceSpan> pair) throws Exception {

                    return pair.second;
                }
            })
            // Combine the distance flow with the time flow so the latest time value can be used
            .withLatestFrom(runManager.getElapsedTimeFlow(), new BiFunction<DistanceSpan, TimeSpan, Pair<DistanceSpan, TimeSpan>>() {
                @Override
                public Pair<DistanceSpan, TimeSpan> apply(DistanceSpan distanceSpan, TimeSpan timeSpan) throws Exception {

                    return new Pair<>(distanceSpan, timeSpan);
                }
            })
            // Extract the time and distance values so the announcement can be generated
            .subscribe(new Consumer<Pair<DistanceSpan, TimeSpan>>() {
                @Override
                public void accept(Pair<DistanceSpan, TimeSpan> pair) throws Exception {

                    String message = createMessage(pair.first, pair.second);
                    createAnnouncement(message, pair.second);
                }
            });
    }

    /**
     * Wraps the message in a TTS event tagged DistanceAnnounce with no icon and queues it at the
     * milestone's elapsed time, with no leeway and normal priority.
     */
    final void createAnnouncement(String message, TimeSpan time) {

        RunEngineManager runEngineManager = mRunManager.get();

        if (runEngineManager != null) {
            runEngineManager.addRunEvent(new RunQueueNode(
                new TTSAudioRunEvent("DistanceAnnounce", message, new AudioRunEventInfo(AudioRunEventInfo.ICON_ID.NONE)),
                new RunEventPrompt<>(time, RunEventPrompt.NO_LEEWAY_TIME, RunEventPrompt.Priority.NORMAL, true)));
        }
    }

    /**
     * Builds the spoken sentence from the distance in the chosen unit and the elapsed time split
     * into hours, minutes and seconds, each paired with a singular or plural word.
     */
    final String createMessage(DistanceSpan distance, TimeSpan time) {

        double mainUnitDistance;
        String distanceUnitString;
        String distanceUnitStringPlural;

        if (mUseMetric) {
            mainUnitDistance = distance.getDistanceUnit().toKilometers(distance.getValue());
            distanceUnitString = kmStr;
            distanceUnitStringPlural = kmStrPlural;
        } else {
            mainUnitDistance = distance.getDistanceUnit().toMiles(distance.getValue());
            distanceUnitString = mileStr;
            distanceUnitStringPlural = mileStrPlural;
        }

        // Keeps at most two decimals, rounded half up, e.g. 1.237 km becomes "1.24" and 1.004
        // becomes "1".
        DecimalFormat df = new DecimalFormat("#.##");
        df.setRoundingMode(RoundingMode.HALF_UP);

        String stringDistance = df.format(mainUnitDistance);

        // Remove excess zeros
        if (stringDistance.endsWith(".00")) {
            int endIndex = stringDistance.indexOf(".00");
            stringDistance = stringDistance.substring(0, endIndex);
        }

        // Parse with the same format so locale specific decimal separators are understood
        Number parsedDistance = df.parse(stringDistance, new ParsePosition(0));
        // A failed parse counts as 0.
        float stringDistanceFlt = parsedDistance != null ? parsedDistance.floatValue() : 0;

        // The plural choice follows the rounded text, not the raw distance, so 1.004 takes the
        // singular word and 0 takes the plural.
        if (stringDistanceFlt != 1) {
            distanceUnitString = distanceUnitStringPlural;
        }

        // Converts the span's unit to whole seconds before splitting.
        long elapsedTimeSeconds = time.mUnit.toSeconds(time.mValue);

        // Setup times for string creation
        int hours = (int) (elapsedTimeSeconds / 3600);
        int seconds = (int) (elapsedTimeSeconds % 3600);
        int minutes = seconds / 60;
        seconds = seconds % 60;

        String elapsedHours = hourStr;
        // The singular word is used only for exactly 1; zero and larger counts take the plural,
        // and minutes and seconds follow the same rule.
        if (hours == 0 || hours > 1) {
            elapsedHours = hourStrPlural;
        }

        String elapsedMins = minStr;
        if (minutes == 0 || minutes > 1) {
            elapsedMins = minStrPlural;
        }

        String elapsedSecs = secStr;
        if (seconds == 0 || seconds > 1) {
            elapsedSecs = secStrPlural;
        }

        String stringTime;
        // Under an hour the shorter format leaves hours out; both formats receive count and word
        // pairs in hour, minute, second order.
        if (hours > 0) {
            stringTime = String.format(
                hourFormat, hours, elapsedHours, minutes, elapsedMins, seconds, elapsedSecs);
        } else {
            stringTime = String.format(minFormat, minutes, elapsedMins, seconds, elapsedSecs);
        }

        // The distance text, unit word and time phrase fill announceFormat in that order.
        return String.format(announceFormat, stringDistance, distanceUnitString, stringTime);

    }
}
