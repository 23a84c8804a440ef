/*
 * Keeps the app's user settings in one private SharedPreferences file and republishes most of them
 * as RxJava Flowables. Each getter reads its key with a default, so an absent key yields that
 * default. Setters that feed a stream write with commit() and push the value into that setting's
 * BehaviorProcessor only when the write succeeds. Subscribers therefore get the latest value held
 * and each later successful change. Several setters compare against the stored value first and
 * skip both write and emission when nothing changed, while a few settings are written with apply()
 * and feed no stream.
 */
package com.dalralix.virtualrace.data.repositories;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import io.reactivex.Flowable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.processors.BehaviorProcessor;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import dalralix.com.runengine2.utils.Span;
import dalralix.com.runengine2.utils.TimeSpan;
import dalralix.com.runengine2.utils.WeightSpan;

/**
 * One shared instance is intended, so a stream obtained by one caller sees setter calls made by
 * any other.
 */
@Singleton
public class SettingsRepository {

    /**
     * Tracker mode codes, persisted as ints; getTrackerMode falls back to GPS when nothing is
     * stored, and setTrackerMode stores any int it is given.
     */
    public static final int TRACKER_MODE_GPS = 1;
    public static final int TRACKER_MODE_CONSTANT = 2;
    public static final int TRACKER_MODE_STEP = 3;
    public static final int TRACKER_MODE_DEBUG = 4;

    /**
     * Music mode codes; getMusicMode returns NONE when nothing is stored.
     */
    public static final int MUSIC_MODE_NONE = 1;
    public static final int MUSIC_MODE_INTERNAL = 2;
    public static final int MUSIC_MODE_EXTERNAL = 3;

    /**
     * Map sharing codes; getMapSharingMode returns ASK when nothing is stored.
     */
    public static final int MAP_SHARING_MODE_NEVER = 1;
    public static final int MAP_SHARING_MODE_ASK = 2;
    public static final int MAP_SHARING_MODE_ALWAYS = 3;

    /**
     * Codes stored by setWeightUnit, defaulting to KG; they are kept apart from the weight amount,
     * which is always saved in WeightSpan default units.
     */
    public static final int WEIGHT_UNIT_KG = 1;
    public static final int WEIGHT_UNIT_LB = 2;

    // Preferences Keys
    // ===============================
    private static final String PREFERENCES_FILE = "preferences_settings";
    /**
     * These strings are what sits on the device, so renaming one makes existing installs fall back
     * to that setting's default.
     */
    private static final String KEY_TRACKER_MODE = "pref_tracker_mode";
    private static final String KEY_UNIT_MODE = "pref_unit_mode";
    private static final String KEY_UNIT_ENERGY = "pref_unit_energy";
    private static final String KEY_CONSTANT_SPEED_UNITS = "pref_speed_units";
    private static final String KEY_CONSTANT_SPEED_SECONDS = "pref_speed_seconds";
    private static final String KEY_STRIDE_LENGTH_DISTANCE = "string_length_distance";
    private static final String KEY_STRIDE_LENGTH_UNITS = "stride_length_units";
    private static final String KEY_MUSIC_MODE = "pref_music_mode";
    private static final String KEY_MUSIC_PLAYLIST_ID = "pref_music_playlist_id";
    private static final String KEY_MUSIC_PLAYLIST_SHUFFLE = "pref_music_playlist_shuffle";
    private static final String KEY_MUSIC_PLAYLIST_LOOP = "pref_music_playlist_loop";
    private static final String KEY_MUSIC_PLAYLIST_INTERRUPT = "pref_music_playlist_interruptible";
    private static final String KEY_MUSIC_CAN_SHOW_ALERT = "pref_music_can_show_alert";
    private static final String KEY_MUSIC_VOLUME = "pref_music_volume";
    private static final String KEY_RUN_DURATION_UNITS = "run_duration_units";
    private static final String KEY_RUN_DURATION_VALUE = "run_duration_value";
    private static final String KEY_MISSION_CODE = "pref_mission_code";
    private static final String KEY_COUNTDOWN_NUMBER = "pref_countdown_number";
    private static final String KEY_MAP_SHARING_MODE = "pref_map_sharing_mode";
    private static final String KEY_WEIGHT_VALUE = "pref_weight_span_value";
    private static final String KEY_WEIGHT_UNIT = "pref_weight_unit";
    private static final String KEY_GOOGLE_FIT_CONNECTED = "pref_google_fit_connected";

    /**
     * Stored as the value under KEY_RUN_DURATION_UNITS and tell getRunDuration whether to rebuild
     * a TimeSpan or a DistanceSpan.
     */
    private static final int KEY_RUN_DURATION_TYPE_TIME = 1;
    private static final int KEY_RUN_DURATION_TYPE_DISTANCE = 2;

    // Default Values
    // ===============================
    private static final int VALUE_CONSTANT_SPEED_MILES = 2;
    /**
     * Unit codes written to disk: constant speed uses 2 for miles and 1 for kilometres, stride
     * length 0 for feet and 1 for metres; changing them reinterprets values already stored.
     */
    private static final int VALUE_CONSTANT_SPEED_KM = 1;
    private static final int VALUE_STRIDE_LENGTH_FEET = 0;
    private static final int VALUE_STRIDE_LENGTH_METERS = 1;
    /**
     * Countdown default is 5; the weight default of 60 is read in WeightSpan default units.
     */
    private static final int VALUE_DEFAULT_COUNTDOWN = 5;
    private static final int VALUE_DEFAULT_WEIGHT_VALUE = 60;
    private static final int VALUE_DEFAULT_WEIGHT_UNIT = WEIGHT_UNIT_KG;

    // Processors for listening to changes in setting values
    private final BehaviorProcessor<Integer> musicModeProcessor = BehaviorProcessor.create();
    private final BehaviorProcessor<Boolean> playlistShuffleProcessor = BehaviorProcessor.create();
    private final BehaviorProcessor<Boolean> playlistLoopProcessor = BehaviorProcessor.create();
    private final BehaviorProcessor<Boolean> playlistInterruptibleProcessor = BehaviorProcessor.create();
    private final BehaviorProcessor<Integer> mapSharingModeProcessor = BehaviorProcessor.create();
    private final BehaviorProcessor<Integer> trackerModeProcessor = BehaviorProcessor.create();
    /**
     * Emits the pair exactly as passed to setConstantSpeed, whereas getConstantSpeed, which seeds
     * it, always rebuilds the distance as 1.
     */
    private final BehaviorProcessor<Pair<DistanceSpan, TimeSpan>> constantSpeedProcessor = BehaviorProcessor.create();
    private final BehaviorProcessor<Boolean> imperialUnitsProcessor = BehaviorProcessor.create();
    private final BehaviorProcessor<Boolean> energyJoulesUnitsProcessor = BehaviorProcessor.create();
    /**
     * Not seeded by the constructor, so it emits nothing until the first successful
     * setRunDuration.
     */
    private final BehaviorProcessor<Span> runDurationProcessor = BehaviorProcessor.create();
    /**
     * Holds only non-null codes; clearing the mission code leaves the last one as the current
     * value.
     */
    private final BehaviorProcessor<String> missionCodeProcessor = BehaviorProcessor.create();
    private final BehaviorProcessor<DistanceSpan> stepStrideProcessor = BehaviorProcessor.create();
    private final BehaviorProcessor<WeightSpan> weightProcessor = BehaviorProcessor.create();
    private final BehaviorProcessor<Long> playlistIdProcessor = BehaviorProcessor.create();
    private final BehaviorProcessor<Boolean> googleFitConnectedProcessor = BehaviorProcessor.create();

    // ==========================
    // Fields
    // ==========================
    private final SharedPreferences sharedPreferences;


    // ==========================
    // Constructor
    // ==========================

    @Inject
    public SettingsRepository(@NonNull Context context) {
        // The preferences file must be opened before seeding, since every getter reads from it.
        // Seeding gives a new subscriber a value at once; the mission code is pushed only when
        // present because RxJava processors reject null.
        sharedPreferences = context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);

        // Propagate the initial values downward
        trackerModeProcessor.onNext(getTrackerMode());
        constantSpeedProcessor.onNext(getConstantSpeed());
        musicModeProcessor.onNext(getMusicMode());
        playlistShuffleProcessor.onNext(getMusicShouldBeShuffled());
        playlistLoopProcessor.onNext(getMusicShouldLoop());
        playlistInterruptibleProcessor.onNext(getMusicIsInterruptible());
        imperialUnitsProcessor.onNext(getShouldUseImperialUnits());
        if (getMissionCode() != null) {
            missionCodeProcessor.onNext(getMissionCode());
        }
        stepStrideProcessor.onNext(getStrideLength());
        playlistIdProcessor.onNext(getMusicPlaylistId());
        googleFitConnectedProcessor.onNext(isGoogleFitConnected());
        weightProcessor.onNext(getWeight());
    }

    // ================================
    // Public Methods
    // ================================
    // **** Tracker Mode
    public synchronized int getTrackerMode() {
        return sharedPreferences.getInt(KEY_TRACKER_MODE, TRACKER_MODE_GPS);
    }

    public synchronized void setTrackerMode(int trackerMode) {
        // Skips the write and the emission when the mode is unchanged, so subscribers never
        // receive the same mode twice in a row.
        if (getTrackerMode() != trackerMode) {
            // commit() writes synchronously and reports the result, so the processor moves only
            // when the value is really on disk.
            boolean success = sharedPreferences.edit().putInt(KEY_TRACKER_MODE, trackerMode).commit();
            if (success) {
                trackerModeProcessor.onNext(trackerMode);
            }
        }
    }

    /**
     * The processor itself is returned, so a subscriber first receives the latest mode and then
     * each change.
     */
    public synchronized Flowable<Integer> getTrackerModeObservable() {
        return trackerModeProcessor;
    }


    // **** Imperial Units
    public synchronized boolean getShouldUseImperialUnits() {
        // Unset means metric units.
        return sharedPreferences.getBoolean(KEY_UNIT_MODE, false);
    }

    public void setShouldUseImperialUnits(boolean shouldUseImperialUnits) {
        if (shouldUseImperialUnits != getShouldUseImperialUnits()) {
            boolean success = sharedPreferences.edit().putBoolean(KEY_UNIT_MODE, shouldUseImperialUnits).commit();
            if (success) {
                imperialUnitsProcessor.onNext(shouldUseImperialUnits);
            }
        }
    }

    // **** Joules or Calories
    public synchronized boolean getShouldUseJoulesEnergyUnits() {
        return sharedPreferences.getBoolean(KEY_UNIT_ENERGY, false);
    }

    public void setShouldUseJoulesEnergyUnits(boolean shouldUseJoules) {
        if (shouldUseJoules != getShouldUseJoulesEnergyUnits()) {
            boolean success = sharedPreferences.edit().putBoolean(KEY_UNIT_ENERGY, shouldUseJoules).commit();
            if (success) {
                energyJoulesUnitsProcessor.onNext(shouldUseJoules);
            }
        }
    }


    public synchronized Flowable<Boolean> getShouldUseImperialUnitsObservable() {
        return imperialUnitsProcessor;
    }

    public synchronized Flowable<Integer> getMusicModeObservable() {
        return musicModeProcessor;
    }

    public synchronized Flowable<Boolean> getMusicPlaylistShuffleObservable() {
        return playlistShuffleProcessor;
    }

    public synchronized Flowable<Boolean> getMusicPlaylistLoopObservable() {
        return playlistLoopProcessor;
    }


    /**
     * Only the time, converted to whole seconds, and whether the unit is miles are stored; the
     * distance amount is dropped. For example 1 mile in 9 minutes stores 540 seconds and code 2,
     * and any unit other than MILES gets the kilometre code. Because of &&, the unit write is
     * skipped if the time write fails and nothing is emitted unless both succeed. Unlike most
     * setters, it writes and emits even when nothing changed.
     */
    public synchronized boolean setConstantSpeed(Pair<DistanceSpan, TimeSpan> constantSpeed) {
        boolean success = true;
        success = success && sharedPreferences.edit().putLong(KEY_CONSTANT_SPEED_SECONDS, constantSpeed.second.getTimeUnit().toSeconds(constantSpeed.second.getValue())).commit();
        success = success && sharedPreferences.edit().putInt(KEY_CONSTANT_SPEED_UNITS, constantSpeed.first.getDistanceUnit() == DistanceUnit.MILES ? VALUE_CONSTANT_SPEED_MILES : VALUE_CONSTANT_SPEED_KM).commit();
        if (success) {
            constantSpeedProcessor.onNext(constantSpeed);
        }
        return success;
    }

    /**
     * Rebuilds the setting as the stored seconds for a distance of 1 in the stored unit; with
     * nothing stored that is 480 seconds, 8 minutes, per kilometre. Any unit code other than 2
     * reads as kilometres.
     */
    public synchronized Pair<DistanceSpan, TimeSpan> getConstantSpeed() {
        long rawTime = sharedPreferences.getLong(KEY_CONSTANT_SPEED_SECONDS, 480);
        int rawUnit = sharedPreferences.getInt(KEY_CONSTANT_SPEED_UNITS, VALUE_CONSTANT_SPEED_KM);

        DistanceUnit distance_unit = rawUnit == VALUE_CONSTANT_SPEED_MILES ? DistanceUnit.MILES : DistanceUnit.KILOMETERS;

        DistanceSpan distanceSpan = new DistanceSpan(distance_unit, 1);
        TimeSpan timeSpan = new TimeSpan(TimeUnit.SECONDS, rawTime);
        return new Pair<>(distanceSpan, timeSpan);
    }
    public synchronized Flowable<Pair<DistanceSpan, TimeSpan>> getConstantSpeedObservable() {
        return constantSpeedProcessor;
    }

    /**
     * Returns 1 metre when nothing is stored. Only the feet code 0 reads as feet; any other stored
     * code, or none, gives metres. The amount was saved as a float, so it returns with float
     * precision.
     */
    public synchronized DistanceSpan getStrideLength() {
        DistanceUnit units = DistanceUnit.METERS;
        double value = sharedPreferences.getFloat(KEY_STRIDE_LENGTH_DISTANCE, 1);
        int rawUnits = sharedPreferences.getInt(KEY_STRIDE_LENGTH_UNITS, VALUE_STRIDE_LENGTH_METERS);
        if (rawUnits == VALUE_STRIDE_LENGTH_FEET) {
            units = DistanceUnit.FEET;
        }
        else {
            units = DistanceUnit.METERS;
        }
        return new DistanceSpan(units, value);
    }

    public synchronized boolean canShowMusicAlert(){
        return sharedPreferences.getBoolean(KEY_MUSIC_CAN_SHOW_ALERT, true);
    }

    /**
     * This flag, the volume, the countdown and the weight unit are written with apply(), which
     * saves in the background without reporting success and emits to no stream.
     */
    public synchronized void setCanShowMusicAlert(boolean canShowMusicAlert){
        sharedPreferences.edit().putBoolean(KEY_MUSIC_CAN_SHOW_ALERT, canShowMusicAlert).apply();
    }

    public synchronized float getMusicVolume() {
        // Defaults to 1 when never set.
        return sharedPreferences.getFloat(KEY_MUSIC_VOLUME, 1);
    }

    public synchronized void setMusicVolume(float musicVolume) {
        sharedPreferences.edit().putFloat(KEY_MUSIC_VOLUME, musicVolume).apply();
    }

    public synchronized int getMusicMode() {
        return sharedPreferences.getInt(KEY_MUSIC_MODE, MUSIC_MODE_NONE);
    }

    public synchronized void setMusicMode(int musicMode) {
        // Writes and emits only when the mode differs from the stored one and the commit succeeds.
        if (musicMode != getMusicMode()) {
            boolean success = sharedPreferences.edit().putInt(KEY_MUSIC_MODE, musicMode).commit();
            if (success) {
                musicModeProcessor.onNext(musicMode);
            }
        }
    }

    public synchronized  Flowable<Long> getMusicPlaylistIdFlowable() {
        return playlistIdProcessor;
    }

    public synchronized long getMusicPlaylistId() {
        // -1 is returned when no playlist has been chosen.
        return sharedPreferences.getLong(KEY_MUSIC_PLAYLIST_ID, -1);
    }
    public synchronized void setMusicPlaylistId(long playlistId) {
        if (getMusicPlaylistId() != playlistId) {
            boolean success = sharedPreferences.edit().putLong(KEY_MUSIC_PLAYLIST_ID, playlistId).commit();
            if (success) {
                playlistIdProcessor.onNext(playlistId);
            }
        }
    }

    /**
     * Returns true only when the value changed and was written; passing the current value returns
     * false even though the setting already matches.
     */
    public synchronized boolean setMusicPlaylistShuffle(boolean shouldShuffle) {
        boolean success = false;
        if (shouldShuffle != getMusicShouldBeShuffled()) {
            success =  sharedPreferences.edit().putBoolean(KEY_MUSIC_PLAYLIST_SHUFFLE, shouldShuffle).commit();
            if (success) {
                playlistShuffleProcessor.onNext(shouldShuffle);
            }
        }
        return success;
    }
    /**
     * Same contract as setMusicPlaylistShuffle: false both on a failed write and when the value is
     * already stored.
     */
    public synchronized boolean setMusicPlaylistLoop(boolean shouldLoop) {
        boolean success = false;
        if (shouldLoop != getMusicShouldLoop()) {
            success = sharedPreferences.edit().putBoolean(KEY_MUSIC_PLAYLIST_LOOP, shouldLoop).commit();
            if (success) {
                playlistLoopProcessor.onNext(shouldLoop);
            }
        }
        return success;
    }
    public synchronized  boolean getMusicShouldBeShuffled() {
        return sharedPreferences.getBoolean(KEY_MUSIC_PLAYLIST_SHUFFLE, false);
    }
    public synchronized boolean getMusicShouldLoop() {
        return sharedPreferences.getBoolean(KEY_MUSIC_PLAYLIST_LOOP, false);
    }

    public Flowable<Boolean> getMusicIsInterruptibleObservable() {
        return playlistInterruptibleProcessor;
    }

    public boolean getMusicIsInterruptible() {
        // Defaults to true when never set.
        return sharedPreferences.getBoolean(KEY_MUSIC_PLAYLIST_INTERRUPT, true);
    }

    public void setMusicPlaylistIsInterruptable(boolean shouldInterrupt) {
        if (shouldInterrupt != getMusicIsInterruptible()) {
            boolean success = sharedPreferences.edit().putBoolean(KEY_MUSIC_PLAYLIST_INTERRUPT, shouldInterrupt).commit();
            if (success) {
                playlistInterruptibleProcessor.onNext(shouldInterrupt);
            }
        }
    }

    /**
     * Any span that is not a TimeSpan is recorded as a distance. The amount goes in as a float in
     * the span's default units, so the caller's unit is not kept. Each commit runs only if the
     * previous one succeeded, and nothing is emitted on failure; no comparison with the stored
     * value is made.
     */
    public synchronized boolean setRunDuration(Span runDuration) {
        boolean success = true;
        if (runDuration instanceof TimeSpan) {
            success = success && sharedPreferences.edit().putInt(KEY_RUN_DURATION_UNITS, KEY_RUN_DURATION_TYPE_TIME).commit();
        }
        else {
            success = success && sharedPreferences.edit().putInt(KEY_RUN_DURATION_UNITS, KEY_RUN_DURATION_TYPE_DISTANCE).commit();
        }
        success = success && sharedPreferences.edit().putFloat(KEY_RUN_DURATION_VALUE, (float) runDuration.getValueDefaultUnits()).commit();

        if (success) {
            runDurationProcessor.onNext(runDuration);
        }
        return success;
    }

    /**
     * With nothing stored this yields a distance of 5000 in DistanceSpan's default unit. A time
     * amount is cast to long, dropping any fraction, so a stored 90.7 becomes 90.
     */
    public synchronized Span getRunDuration() {
        int runDurationType = sharedPreferences.getInt(KEY_RUN_DURATION_UNITS, KEY_RUN_DURATION_TYPE_DISTANCE);
        float runDurationValue = sharedPreferences.getFloat(KEY_RUN_DURATION_VALUE, 5000);
        Span run_duration;
        if (runDurationType == KEY_RUN_DURATION_TYPE_TIME) {
            run_duration = new TimeSpan(TimeSpan.getDefaultUnit(), (long) runDurationValue);
        }
        else {
            run_duration = new DistanceSpan(DistanceSpan.getDefaultUnit(), runDurationValue);
        }
        return run_duration;
    }

    public synchronized Flowable<Span> getRunDurationObservable() {
        return runDurationProcessor;
    }

    /**
     * Returns null when no code is stored or after it was cleared.
     */
    public synchronized String getMissionCode() {
        return sharedPreferences.getString(KEY_MISSION_CODE, null);
    }

    /**
     * A non-null code is written and then emitted, even if it equals the stored one. Null removes
     * the key but emits nothing, so subscribers keep seeing the last code.
     */
    public synchronized void setMissionCode(String missionCode) {
        boolean success;
        if (missionCode != null) {
            success = sharedPreferences.edit().putString(KEY_MISSION_CODE, missionCode).commit();
            if (success) {
                missionCodeProcessor.onNext(missionCode);
            }
        }
        else {
            sharedPreferences.edit().remove(KEY_MISSION_CODE).commit();
        }
    }

    public synchronized Flowable<String> getMissionCodeFlowable() {
        return missionCodeProcessor;
    }

    /**
     * Defaults to 5 when never set.
     */
    public synchronized int getCountdownNumber() {
        return sharedPreferences.getInt(KEY_COUNTDOWN_NUMBER, VALUE_DEFAULT_COUNTDOWN);
    }

    public synchronized void setCountdownNumber(int countdownNumber) {
        sharedPreferences.edit().putInt(KEY_COUNTDOWN_NUMBER, countdownNumber).apply();
    }

    /**
     * The amount is stored in WeightSpan default units, so the weight always comes back in that
     * unit, whatever unit set it; 60 is used when unset.
     */
    public synchronized WeightSpan getWeight() {
        float rawWeight = sharedPreferences.getFloat(KEY_WEIGHT_VALUE, VALUE_DEFAULT_WEIGHT_VALUE);
        return new WeightSpan(WeightSpan.getDefaultUnit(), rawWeight);
    }

    /**
     * Consecutive weights with equal default-unit amounts are dropped, so setting the same weight
     * twice reaches subscribers once. Each call wraps the processor in a new filter, and a new
     * subscriber still starts with the latest weight.
     */
    public synchronized Flowable<WeightSpan> getWeightFlow() {
        return weightProcessor.distinctUntilChanged(new BiPredicate<WeightSpan, WeightSpan>() {
            @Override
            public boolean test(@NonNull WeightSpan weightSpan, @NonNull WeightSpan weightSpan2) throws Exception {
                return weightSpan.getValueDefaultUnits() == weightSpan2.getValueDefaultUnits();
            }
        });
    }

    /**
     * No comparison with the stored value here; getWeightFlow does the de-duplication. The emitted
     * span keeps the caller's unit, while storage keeps only the default-unit amount cast to
     * float.
     */
    public synchronized void setWeight(WeightSpan weight) {
        boolean success = sharedPreferences.edit().putFloat(KEY_WEIGHT_VALUE, (float) weight.getValueDefaultUnits()).commit();
        if (success) {
            weightProcessor.onNext(weight);
        }
    }

    /**
     * Independent of the stored weight amount; it does not change how getWeight builds its result.
     */
    public synchronized int getWeightUnit() {
        return sharedPreferences.getInt(KEY_WEIGHT_UNIT, VALUE_DEFAULT_WEIGHT_UNIT);
    }

    public synchronized void setWeightUnit(int weightUnit) {
        sharedPreferences.edit().putInt(KEY_WEIGHT_UNIT, weightUnit).apply();
    }

    public synchronized Flowable<DistanceSpan> getStrideLengthObservable() {
        return stepStrideProcessor;
    }

    /**
     * Null clears both stride keys and returns true if either removal committed, without emitting.
     * Otherwise the unit and the amount are each written only when they differ from storage, and
     * the span is emitted if at least one write succeeded; the result is false when nothing
     * changed.
     */
    public synchronized boolean setStrideLength(DistanceSpan strideLength) {
        boolean success = false;
        if (strideLength != null) {
            boolean unitsSuccess = false;
            // Any unit other than METERS is recorded with the feet code.
            if (strideLength.getDistanceUnit() == DistanceUnit.METERS) {
                // -1 as the default makes a missing key count as different, so the first call
                // always writes the unit.
                int rawUnit = sharedPreferences.getInt(KEY_STRIDE_LENGTH_UNITS, -1);
                if (rawUnit != VALUE_STRIDE_LENGTH_METERS) {
                    unitsSuccess = sharedPreferences.edit().putInt(KEY_STRIDE_LENGTH_UNITS, VALUE_STRIDE_LENGTH_METERS).commit();
                }
            }
            else {
                int rawUnit = sharedPreferences.getInt(KEY_STRIDE_LENGTH_UNITS, -1);
                if (rawUnit != VALUE_STRIDE_LENGTH_FEET) {
                    unitsSuccess = sharedPreferences.edit().putInt(KEY_STRIDE_LENGTH_UNITS, VALUE_STRIDE_LENGTH_FEET).commit();
                }
            }
            // Compared as floats, the precision the amount is stored with, and -1 makes a missing
            // value count as changed. Example: stored 0.75 metres and new 0.75 metres gives no
            // write and a false result.
            float prevStride = sharedPreferences.getFloat(KEY_STRIDE_LENGTH_DISTANCE, -1);
            if (prevStride != (float) strideLength.getValue()) {
                // Store the distance even when the units were just updated
                success = sharedPreferences.edit().putFloat(KEY_STRIDE_LENGTH_DISTANCE, (float) strideLength.getValue()).commit() || unitsSuccess;
            }
            else {
                success = unitsSuccess;
            }
            if (success == true) {
                stepStrideProcessor.onNext(strideLength);
            }
        }
        else {
            boolean unitsSuccess  = sharedPreferences.edit().remove(KEY_STRIDE_LENGTH_UNITS).commit();
            boolean distanceSuccess = sharedPreferences.edit().remove(KEY_STRIDE_LENGTH_DISTANCE).commit();
            if (unitsSuccess || distanceSuccess){
                success = true;
            }
        }
        return success;
    }

    public synchronized int getMapSharingMode() {
        return sharedPreferences.getInt(KEY_MAP_SHARING_MODE, MAP_SHARING_MODE_ASK);
    }

    public synchronized void setMapSharingMode(int mode) {
        // Writes and emits only when the mode differs from the stored one and the commit succeeds.
        if (mode != getMapSharingMode()) {
            boolean success = sharedPreferences.edit().putInt(KEY_MAP_SHARING_MODE, mode).commit();
            if (success) {
                mapSharingModeProcessor.onNext(mode);
            }
        }
    }

    /**
     * Unlike most setters, writes and emits on every call, even when the flag already holds that
     * value.
     */
    public void setGoogleFitConnected(boolean connected) {
        boolean success = sharedPreferences.edit().putBoolean(KEY_GOOGLE_FIT_CONNECTED, connected).commit();
        if (success) {
            googleFitConnectedProcessor.onNext(connected);
        }
    }

    public Flowable<Boolean> isGoogleFitConnectedObserver() {
        return googleFitConnectedProcessor;
    }

    public boolean isGoogleFitConnected() {
        return sharedPreferences.getBoolean(KEY_GOOGLE_FIT_CONNECTED, false);
    }
}
