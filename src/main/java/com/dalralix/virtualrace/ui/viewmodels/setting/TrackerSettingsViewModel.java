/*
 * Backs the tracker settings screen, keeping bindable fields for tracker mode, constant pace and
 * stride length in step with the settings repository in both directions. Repository streams
 * subscribed in getSubscriptions feed consumers that fill the fields. Edits to those fields fire
 * the callbacks registered in the constructor, which rebuild a span and save it. The spans
 * distanceSpan, timeSpan and strideLength are the state shared by both directions, and the pace
 * and stride handlers need them set before a field changes.
 */
package com.dalralix.virtualrace.ui.viewmodels.setting;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.view.View;

import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.ui.themes.Theme;
import com.dalralix.virtualrace.ui.themes.ThemeManager;
import com.dalralix.virtualrace.ui.viewmodels.BaseFragmentViewModel;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import dalralix.com.runengine2.utils.TimeSpan;

public class TrackerSettingsViewModel extends BaseFragmentViewModel{

    /**
     * Tracker mode as last emitted by the repository; it starts at 0 until the first value
     * arrives.
     */
    public ObservableField<Integer> trackerType = new ObservableField<>(0);

    /**
     * Pace expressed as a distance and the time taken to cover it; PaceConsumer sets both, and the
     * pace handlers read and replace them.
     */
    DistanceSpan distanceSpan;
    TimeSpan timeSpan;
    DistanceSpan strideLength;
    public ObservableField<String> paceUnits = new ObservableField<>();
    public ObservableField<String> paceMinutes = new ObservableField<>();
    public ObservableField<String> paceSeconds = new ObservableField<>();

    public ObservableField<String> stepMinorUnits = new ObservableField<>();
    public ObservableField<String> stepMajorUnits = new ObservableField<>();
    public ObservableField<String> stepsUnits = new ObservableField<>();
    public ObservableField<String> stepsMajor = new ObservableField<>();
    public ObservableField<String> stepsMinor = new ObservableField<>();

    public ObservableField<String[]> stepsMajorValues = new ObservableField<>();
    public ObservableField<String[]> stepsMinorValues = new ObservableField<>();

    public ObservableField<Boolean> debugTrackerIsVisible = new ObservableField<>(false);

    public ObservableField<Theme> theme = new ObservableField<>();

    Context context;
    /**
     * Unit labels are loaded once from resources: pace label 1 means miles and stride label 0
     * means feet. Any other label means kilometres or meters.
     */
    String[] paceUnitsStrings;
    String[] strideUnitsStrings;

    private SettingsRepository settingsRepository;
    private ThemeManager mThemeManager;

    @Inject
    public TrackerSettingsViewModel(Context context, @NonNull SettingsRepository settingsRepository, @NonNull ThemeManager themeManager)
    {
        this.context = context;
        this.settingsRepository = settingsRepository;
        this.mThemeManager = themeManager;
        this.debugTrackerIsVisible.set(false);
        this.paceUnitsStrings = context.getResources().getStringArray(R.array.pace_units);
        this.strideUnitsStrings = context.getResources().getStringArray(R.array.stride_length_units);
        // The callbacks are registered here, before any consumer can write a field, so every later
        // field change reaches its save handler.
        this.stepsMajor.addOnPropertyChangedCallback(new StepsMajorCallback(this));
        this.stepsMinor.addOnPropertyChangedCallback(new StepsMinorCallback(this));
        this.stepsUnits.addOnPropertyChangedCallback(new StepsUnitsCallback(this));
        this.paceMinutes.addOnPropertyChangedCallback(new PaceMinutesCallback(this));
        this.paceSeconds.addOnPropertyChangedCallback(new PaceSecondsCallback(this));
        this.paceUnits.addOnPropertyChangedCallback(new PaceUnitsCallback(this));

    }



    @Override
    public Disposable[] getSubscriptions()
    {
        return new Disposable[]
                {
                        this.loadTrackerMode(),
                        this.loadPace(),
                        this.loadStepsDistance(),
                        this.loadTheme()
                };
    }

    private Disposable loadTheme(){
        // Only true values pass the filter, so the theme is applied each time a true value is
        // emitted and never for a false one.
        return mVisibilityChangedProcessor.filter(new VisibilityFilter(this)).subscribe(new ThemeConsumer(this));
    }

    final void setTheme()
    {
        Theme currentTheme = mThemeManager.getTheme();
        // The new theme copies the current one and changes only the collapsed state, up button,
        // logo and title. It is both exposed to bindings and handed to the manager.
        Theme newTheme = mThemeManager.builder()
                .fromTheme(currentTheme)
                .setIsCollapsed(true)
                .setShowUpButton(true)
                .setImageLogo(null)
                .setTitle(R.string.title_alternate_tracker_heading)
                .build();

        theme.set(newTheme);

        mThemeManager.setTheme(newTheme);
    }

    public void onGpsClicked(View view){
        this.saveTracker(SettingsRepository.TRACKER_MODE_GPS);
    }

    public void onStepsClicked(View view){
        this.saveTracker(SettingsRepository.TRACKER_MODE_STEP);
    }

    public void onConstantClicked(View view){
        this.saveTracker(SettingsRepository.TRACKER_MODE_CONSTANT);
    }

    public void onDebugClicked(View view){
        this.saveTracker(SettingsRepository.TRACKER_MODE_DEBUG);
    }

    final void paceTimeChanged(){
        // A null text counts as zero, while an empty or non-numeric text makes parseInt throw
        // NumberFormatException.
        int second = 0;
        int minute = 0;

        if (this.paceSeconds.get() != null) {
            second = Integer.parseInt(this.paceSeconds.get());
        }

        if (this.paceMinutes.get() != null) {
            minute = Integer.parseInt(this.paceMinutes.get());
        }

        int newValue = 60 * minute + second;

        // Minutes 5 and seconds 35 give 335. The value is saved only when it differs from the
        // current time span, which keeps values PaceConsumer just copied from the repository from
        // being written back. The time span must already be set.
        if(this.timeSpan.getTimeUnit().toSeconds(this.timeSpan.getValue()) != newValue){
            this.timeSpan = new TimeSpan(TimeUnit.SECONDS, newValue);
            settingsRepository.setConstantSpeed(Pair.create(this.distanceSpan, this.timeSpan));
        }
    }

    public void onPaceUnitsChanged(String units){
        // Only the distance changes, to one mile or one kilometre, and the time span is kept. So a
        // 5:00 per kilometre pace becomes 5:00 per mile rather than a converted time.
        if (paceUnitsStrings[1].equalsIgnoreCase(units)) {
            this.distanceSpan = new DistanceSpan(DistanceUnit.MILES, 1d);
        } else {
            this.distanceSpan = new DistanceSpan(DistanceUnit.KILOMETERS, 1d);
        }
        settingsRepository.setConstantSpeed(Pair.create(this.distanceSpan, this.timeSpan));
    }

    private Disposable loadTrackerMode(){
        return settingsRepository.getTrackerModeObservable().subscribe(new TrackerTypeConsumer(this));
    }

    private Disposable loadStepsDistance(){
        return settingsRepository.getStrideLengthObservable().subscribe(new StrideLengthConsumer(this));
    }

    private Disposable loadPace(){
        return settingsRepository.getConstantSpeedObservable().subscribe(new PaceConsumer(this));
    }

    private void saveTracker(int newTrackMode){
        settingsRepository.setTrackerMode(newTrackMode);
    }

    final void onStepsUnitsChanged(String val)
    {
        // When no stride length has been received yet, the conversion is skipped and the null
        // value is still passed to setStrideLength. Label 0 means feet, and any other label, even
        // an unknown one, converts to meters.
        if(this.strideLength != null){
            DistanceUnit unit;
            double length;
            if (this.strideUnitsStrings[0].equalsIgnoreCase(val)) {
                unit = DistanceUnit.FEET;
                length = this.strideLength.getDistanceUnit().toFeet(this.strideLength.getValue());
            } else {
                unit = DistanceUnit.METERS;
                length = this.strideLength.getDistanceUnit().toMeters(this.strideLength.getValue());
            }
            strideLength = new DistanceSpan(unit, length);
        }
        settingsRepository.setStrideLength(strideLength);
    }

    final void onStepsMajorChanged(String major){
        // The fraction is kept and the whole part is replaced, so 2.5 ft with major 3 becomes 3.5
        // ft. strideLength must be set, and major must parse as an integer.
        double decimal = this.strideLength.getValue();
        double whole = (int) decimal;
        decimal -= whole;
        whole = Integer.valueOf(major);
        double length = decimal + whole;
        this.strideLength = new DistanceSpan(this.strideLength.getDistanceUnit(), length);
        settingsRepository.setStrideLength(strideLength);
    }

    final void onStepsMinorChanged(String minor){
        // The fraction is rebuilt from the minor value alone, so 1.40 m with minor 36 gives 1.36
        // m, and 2.25 ft with minor 6 gives 2.5 ft.
        double minorDecimal = Integer.parseInt(minor);
        double whole = (int) this.strideLength.getValue();

        if (this.strideLength.getDistanceUnit() == DistanceUnit.METERS) {
            minorDecimal /= 100;
        } else {
            minorDecimal /= 12;
        }

        this.strideLength = new DistanceSpan(this.strideLength.getDistanceUnit(),  whole + minorDecimal);
        settingsRepository.setStrideLength(strideLength);
    }
}
