/*
 * Backs the settings screen with bindable fields that each start from SettingsRepository and write
 * user changes back to it. The constructor loads stored values before attaching change callbacks,
 * so loading writes nothing back. setActivity supplies the string resources for the countdown,
 * volume and weight-unit texts. getSubscriptions wires the Rx streams: the theme and a Fit weight
 * check on becoming visible, stored weight into the picker, weight changes out to Google Fit, and
 * the Fit connection state. shownWeightValue ties the weight picker callback to the repository
 * flow so that a value pushed to the picker is not stored again.
 */
package com.dalralix.virtualrace.ui.viewmodels.setting;

import android.app.Activity;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.run.fit.GoogleFitManager;
import com.dalralix.virtualrace.ui.MainActivity;
import com.dalralix.virtualrace.ui.themes.Theme;
import com.dalralix.virtualrace.ui.themes.ThemeManager;
import com.dalralix.virtualrace.ui.viewmodels.BaseFragmentViewModel;

import dagger.Lazy;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Locale;

import javax.inject.Inject;

import dalralix.com.runengine2.utils.WeightSpan;
import dalralix.com.runengine2.utils.WeightUnit;

public class SettingsViewModel extends BaseFragmentViewModel {

    /**
     * Passed to startResolutionForResult and matched in onActivityResult so that the Fit connect
     * can be retried after the user resolves the connection problem.
     */
    private static final int GOOGLE_FIT_REQUEST = 716;
    public static final String TAG = "SettingsViewModel";

    public ObservableField<Boolean> useImperialUnits = new ObservableField<>(false);

    public ObservableField<Boolean> useJoulesEnergyUnits = new ObservableField<>(false);

    public ObservableField<Integer> seekDuration = new ObservableField<>(0);
    /**
     * Starts at 15 and is never changed here, so the countdown picker's upper bound stays fixed.
     */
    public ObservableField<Integer> seekDurationMax = new ObservableField<>(15);
    public ObservableField<String> countdownDuration = new ObservableField<>("");

    public ObservableField<String> audioValueString = new ObservableField<>("");
    public ObservableField<Integer> audioPercentage = new ObservableField<>(0);

    public ObservableField<String[]> weightValues = new ObservableField<>();
    public ObservableField<String> weightValueText = new ObservableField<>("");
    public ObservableField<String[]> weightUnitLabels = new ObservableField<>();
    public ObservableField<String> weightUnitText = new ObservableField<>("");

    public ObservableField<Integer> mapSharingMode = new ObservableField<>(0);
    public ObservableField<Boolean> googleFitConnected = new ObservableField<>(false);

    /**
     * Stays null until setActivity is called. The text setters do nothing while it is null or
     * while the activity has been collected.
     */
    WeakReference<MainActivity> activityWeakReference = null;
    /**
     * Filled on the first setWeightSpinnerText call with kilograms at index 0 and pounds at index
     * 1. weightUnitChangedCallback relies on that order and ignores changes while the array is
     * null.
     */
    String[] weightUnitLabelArray = null;
    /**
     * Becomes true the first time the repository reports Fit as connected, so
     * loadGoogleFitConnected starts its one-off weight fetch at most once per instance.
     */
    boolean updatedWeight = false;

    private final ThemeManager mThemeManager;
    final SettingsRepository mSettingsRepository;
    Lazy<GoogleFitManager> mGoogleFitManagerLazy;

    @Inject
    public SettingsViewModel(@NonNull SettingsRepository settingsRepository,
                             @NonNull ThemeManager themeManager,
                             Lazy<GoogleFitManager> googleFitManagerLazy) {

        super();
        mSettingsRepository = settingsRepository;
        mThemeManager = themeManager;
        mGoogleFitManagerLazy = googleFitManagerLazy;

        useImperialUnits.set(mSettingsRepository.getShouldUseImperialUnits());

        seekDuration.set(mSettingsRepository.getCountdownNumber());
        // Every later change, for example a drag to 5, is stored and then the text is rebuilt.
        seekDuration.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                mSettingsRepository.setCountdownNumber(seekDuration.get());
                setDurationText();
            }
        });

        // Volume is stored as a fraction and shown as the nearest whole percentage: 0.53 times 100
        // is 52.999996 in floats.
        audioPercentage.set(Math.round(mSettingsRepository.getMusicVolume() * 100f));
        audioPercentage.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The inverse of the rounding above: 75 is stored as 0.75.
                mSettingsRepository.setMusicVolume((float)(audioPercentage.get()) / 100f);
                setAudioText();
            }
        });

        useJoulesEnergyUnits.set(mSettingsRepository.getShouldUseJoulesEnergyUnits());

        // Picker entries "0" to "399", so each entry's position equals its number.
        String[] values = new String[400];
        for(int i = 0; i < 400; ++i) {
            values[i] = "" + i;
        }
        weightValues.set(values);
        weightValueText.addOnPropertyChangedCallback(weightChangedCallback);
        weightUnitText.addOnPropertyChangedCallback(weightUnitChangedCallback);

        mapSharingMode.set(mSettingsRepository.getMapSharingMode());
    }

    /**
     * The last whole-number weight pushed to the picker by setUIWeightChanges.
     */
    private String shownWeightValue;

    private Observable.OnPropertyChangedCallback weightChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            int newVal = Integer.parseInt(weightValueText.get());
            // The shown weight, set here or echoed back by the spinner, is no new choice; storing
            // it would lose the stored fraction.
            if (weightValueText.get().equals(shownWeightValue)) {
                return;
            }
            WeightSpan weight;
            // The picked number is read in whatever unit is stored at that moment, so 70 with
            // pounds stored is saved as 70 lb.
            if (mSettingsRepository.getWeightUnit() == SettingsRepository.WEIGHT_UNIT_LB) {
                weight = new WeightSpan(WeightUnit.POUNDS, newVal);
            } else {
                weight = new WeightSpan(WeightUnit.KILOGRAMS, newVal);
            }
            mSettingsRepository.setWeight(weight);
        }
    };

    /**
     * The number on screen is kept and re-read in the newly chosen unit, so 70 shown in kilograms
     * becomes 70 lb. The stored-unit check makes a label that matches the current unit, such as
     * the one setWeightSpinnerText sets, change nothing.
     */
    private Observable.OnPropertyChangedCallback weightUnitChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            if (weightUnitLabelArray != null) {
                int newVal = Integer.parseInt(weightValueText.get());
                WeightSpan weight = null;
                if (weightUnitLabelArray[0].equals(weightUnitText.get())
                        && mSettingsRepository.getWeightUnit() != SettingsRepository.WEIGHT_UNIT_KG) {
                    mSettingsRepository.setWeightUnit(SettingsRepository.WEIGHT_UNIT_KG);
                    weight = new WeightSpan(WeightUnit.KILOGRAMS, newVal);
                } else if (weightUnitLabelArray[1].equals(weightUnitText.get())
                        && mSettingsRepository.getWeightUnit() != SettingsRepository.WEIGHT_UNIT_LB) {
                    mSettingsRepository.setWeightUnit(SettingsRepository.WEIGHT_UNIT_LB);
                    weight = new WeightSpan(WeightUnit.POUNDS, newVal);
                }

                if (weight != null) {
                    mSettingsRepository.setWeight(weight);
                }
            }
        }
    };

    /**
     * Must run before the countdown, volume and unit texts are filled, since those need the
     * activity's strings. It is also what creates the unit label array that the unit callback
     * depends on.
     */
    public void setActivity(MainActivity activity) {
        activityWeakReference = new WeakReference<>(activity);
        setDurationText();
        setAudioText();
        setWeightSpinnerText();
    }

    @Override
    public Disposable[] getSubscriptions() {
        // Five independent streams. loadGoogleFitConnected and saveWeightChangesToFit also
        // register nested Fit calls through addSubscription.
        return new Disposable[] {
            loadTheme(),
            setUIWeightChanges(),
            saveWeightChangesToFit(),
            loadGoogleFitConnected(),
            checkGoogleFitWeight()
        };
    }

    /**
     * Each unit and map-sharing handler saves to the repository first and then sets the bound
     * field that drives the selected option.
     */
    public void onMetricUnitsSelected(View v) {
        mSettingsRepository.setShouldUseImperialUnits(false);
        useImperialUnits.set(false);
    }

    public void onImperialUnitsSelected(View v) {
        mSettingsRepository.setShouldUseImperialUnits(true);
        useImperialUnits.set(true);
    }

    public void onCalorieUnitsSelected(View v) {
        mSettingsRepository.setShouldUseJoulesEnergyUnits(false);
        useJoulesEnergyUnits.set(false);
    }

    public void onJoulesUnitsSelected(View v) {
        mSettingsRepository.setShouldUseJoulesEnergyUnits(true);
        useJoulesEnergyUnits.set(true);
    }

    public void onMapSharingNever(View v) {
        setMapShareMode(SettingsRepository.MAP_SHARING_MODE_NEVER);
    }

    public void onMapSharingAsk(View v) {
        setMapShareMode(SettingsRepository.MAP_SHARING_MODE_ASK);
    }

    public void onMapSharingAlways(View v) {
        setMapShareMode(SettingsRepository.MAP_SHARING_MODE_ALWAYS);
    }

    public void onGoogleFitToggled(View v) {
        // The bound field, not the repository, decides the direction: a connected switch
        // disconnects and a disconnected one connects.
        if (googleFitConnected.get()) {
            Log.d(TAG, "onGoogleFitToggled() disabling");
            addSubscription(mGoogleFitManagerLazy.get().detachAppFromGoogleFit().subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean disconnected) throws Exception {
                    Log.d(TAG, "detached from fit. success? " + disconnected);
                    // A successful detach stores false, and a failed one stores true. The field
                    // itself is updated later through loadGoogleFitConnected.
                    mSettingsRepository.setGoogleFitConnected(!disconnected);
                }
            }));
        } else {
            // Only the first connection result is used. Success is stored; a resolvable failure
            // opens the resolution screen, whose outcome returns through onActivityResult.
            addSubscription(mGoogleFitManagerLazy.get().connect()
            .take(1)
            .subscribe(new Consumer<ConnectionResult>() {
                @Override
                public void accept(ConnectionResult connectionResult) throws Exception {
                    if (connectionResult.isSuccess()) {
                        mSettingsRepository.setGoogleFitConnected(true);
                    } else if (connectionResult.hasResolution()) {
                        MainActivity activity = activityWeakReference.get();
                        if (activity != null) {
                            connectionResult.startResolutionForResult(activity, GOOGLE_FIT_REQUEST);
                        } else {
                            // notifyChange re-sends the unchanged false value to bound views, so a
                            // switch the user flipped falls back to off when no resolution can be
                            // started.
                            googleFitConnected.notifyChange();
                        }
                    } else {
                        googleFitConnected.notifyChange();
                    }
                }
            }));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes are ignored.
        if (requestCode == GOOGLE_FIT_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // googleFitConnected is still false here, so this call takes the connect branch
                // again, now that the user has resolved the problem.
                onGoogleFitToggled(null);
            } else {
                // Setting false may not notify if the value is already false, so notifyChange
                // forces bound views to reset.
                googleFitConnected.set(false);
                googleFitConnected.notifyChange();
            }
        }
    }

    private void setMapShareMode(int mode) {
        mSettingsRepository.setMapSharingMode(mode);
        mapSharingMode.set(mode);
    }

    private void setWeightSpinnerText() {
        if (activityWeakReference != null) {
            MainActivity activity = activityWeakReference.get();
            if (activity != null) {
                // The unit text is set before the label array exists on the first call, so
                // weightUnitChangedCallback sees a null array and stores nothing for this initial
                // label.
                if (mSettingsRepository.getWeightUnit() == SettingsRepository.WEIGHT_UNIT_LB) {
                    weightUnitText.set(activity.getString(R.string.unit_pounds));
                } else {
                    weightUnitText.set(activity.getString(R.string.unit_kilograms));
                }

                if (weightUnitLabelArray == null) {
                    weightUnitLabelArray = new String[] {
                            activity.getString(R.string.unit_kilograms),
                            activity.getString(R.string.unit_pounds),
                    };
                }
                weightUnitLabels.set(weightUnitLabelArray);
            }
        }
    }

    /**
     * Picks the text by count: 0 uses the "none" string, 1 the singular format and anything else
     * the plural format, so 5 is formatted with seconds_duration_format.
     */
    final void setDurationText() {
        if (activityWeakReference != null) {
            int duration = seekDuration.get();
            MainActivity activity = activityWeakReference.get();
            if (activity != null) {
                switch(duration) {
                    case 0:
                        countdownDuration.set(activity.getString(R.string.seconds_none));
                        break;

                    case 1:
                        countdownDuration.set(String.format(Locale.getDefault(),
                                activity.getString(R.string.second_duration_format), duration));
                        break;

                    default:
                        countdownDuration.set(String.format(Locale.getDefault(),
                                activity.getString(R.string.seconds_duration_format), duration));
                        break;
                }
            }
        }
    }

    /**
     * Fills the volume format with the whole percentage, for example 75.
     */
    final void setAudioText() {
        if (activityWeakReference != null) {
            int percentage = audioPercentage.get();
            MainActivity activity = activityWeakReference.get();
            if (activity != null) {
                audioValueString.set(String.format(Locale.getDefault(),
                        activity.getString(R.string.volume_format), percentage));
            }
        }
    }

    /**
     * Reapplies the settings theme each time the screen becomes visible; false emissions are
     * dropped.
     */
    private Disposable loadTheme() {
        return mVisibilityChangedProcessor
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean b) throws Exception {
                        return b;
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        setTheme();
                    }
                });
    }

    private Disposable loadGoogleFitConnected() {
        // Values arrive on the main thread before being set on the bound field.
        return mSettingsRepository.isGoogleFitConnectedObserver()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Exception {
                        googleFitConnected.set(b);
                        Log.d(TAG, "loadGoogleFitConnected() connected?" + googleFitConnected.get());
                        // The first true value triggers a single Fit weight fetch, which runs
                        // whether or not the user touched the weight.
                        if (b && !updatedWeight) {
                            addSubscription(mGoogleFitManagerLazy.get().getMostRecentWeight()
                            .subscribe(new Consumer<WeightSpan>() {
                                @Override
                                public void accept(WeightSpan weightSpan) throws Exception {
                                    // When pounds are stored, the Fit weight is converted before
                                    // saving, for example 80 kg is stored as its pound equivalent;
                                    // otherwise it is stored in its own unit.
                                    if (mSettingsRepository.getWeightUnit() == SettingsRepository.WEIGHT_UNIT_LB) {
                                        weightSpan = new WeightSpan(
                                                WeightUnit.POUNDS,
                                                weightSpan.getWeightUnit().toPounds(weightSpan.getValue())
                                        );
                                    }
                                    mSettingsRepository.setWeight(weightSpan);
                                    Log.d("TEST", weightSpan.toString());
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Log.e(TAG, "error getting weight: " + throwable.getMessage());
                                }
                            }));

                            // Set as soon as the fetch is subscribed, not on success, so a failed
                            // fetch is not retried by this path.
                            updatedWeight = true;
                        }
                    }
                });
    }

    /**
     * Each time the screen becomes visible while Fit is connected, the latest Fit weight is
     * fetched. It is stored only when it differs from the stored weight by more than 0.1 in
     * default units.
     */
    private Disposable checkGoogleFitWeight() {
        return mVisibilityChangedProcessor
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean b) throws Exception {
                        return b;
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean b) throws Exception {
                        return mSettingsRepository.isGoogleFitConnected();
                    }
                })
                .flatMapMaybe(new Function<Boolean, Maybe<WeightSpan>>() {
                    @Override
                    public Maybe<WeightSpan> apply(Boolean b) throws Exception {
                        return mGoogleFitManagerLazy.get().getMostRecentWeight();
                    }
                })
                .subscribeOn(Schedulers.computation())
                .filter(new Predicate<WeightSpan>() {
                    @Override
                    public boolean test(WeightSpan weightSpan) throws Exception {
                        // With a stored 70.0, a Fit value of 70.05 is dropped and 70.2 replaces
                        // it.
                        return Math.abs(mSettingsRepository.getWeight().getValueDefaultUnits()
                                - weightSpan.getValueDefaultUnits()) > .1;
                    }
                })
                .subscribe(new Consumer<WeightSpan>() {
                    @Override
                    public void accept(WeightSpan weightSpan) throws Exception {
                        // Unlike loadGoogleFitConnected, this stores the Fit weight in its own
                        // unit without converting it to the stored unit.
                        mSettingsRepository.setWeight(weightSpan);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "error updating weight from Fit: " + throwable.getMessage());
                    }
                });
    }

    /**
     * Mirrors each stored weight into the picker, shown in the stored unit.
     */
    private Disposable setUIWeightChanges() {
        return mSettingsRepository.getWeightFlow()
                .subscribe(new Consumer<WeightSpan>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull WeightSpan weightSpan) throws Exception {
                        String weightValue;
                        if (mSettingsRepository.getWeightUnit() == SettingsRepository.WEIGHT_UNIT_LB) {
                            // The value is floored to a whole number to match the integer picker
                            // entries, for example 70.9 kg shows as "70". 51 lb comes back from
                            // kilograms as 50.999996, so a tolerance keeps it 51.
                            weightValue = "" + (int)Math.floor(weightSpan.getWeightUnit().toPounds(weightSpan.getValue()) + 0.001);
                        } else {
                            // Kilograms are floored without a tolerance, so 70.9 shows as "70".
                            weightValue = "" + (int)Math.floor(weightSpan.getWeightUnit().toKilograms(weightSpan.getValue()));
                        }
                        // Recorded before the field is set, so the weightChangedCallback fired by
                        // the set below sees its own value and returns without storing.
                        shownWeightValue = weightValue;
                        // Setting only on a difference avoids a needless change notification when
                        // the picker already shows this number.
                        if (!weightValue.equals(weightValueText.get())) {
                            weightValueText.set(weightValue);
                        }
                    }
                });
    }

    private Disposable saveWeightChangesToFit() {
        return mSettingsRepository.getWeightFlow()
                // The flow replays the stored weight first; only the changes after it are sent to Fit.
                .skip(1)
                .subscribe(new Consumer<WeightSpan>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull WeightSpan weightSpan) throws Exception {
                        // Only weights that change while Fit is connected are sent; each save is
                        // its own subscription whose result is only logged.
                        if (mSettingsRepository.isGoogleFitConnected()) {
                            addSubscription(mGoogleFitManagerLazy.get().saveWeight(weightSpan)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean b) throws Exception {
                                    Log.d(TAG, "saving weight to Fit " + b);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Log.e(TAG, "error saving weight to Fit " + throwable.getMessage());
                                }
                            }));
                        }
                    }
                });
    }

    /**
     * Rebuilt on every visible emission, with the settings title, no up button and a collapsed
     * bar.
     */
    final void setTheme() {
        Theme theme = mThemeManager.builder()
            .setTitle(R.string.title_settings)
            .setShowUpButton(false)
            .setIsCollapsed(true)
            .build();

        mThemeManager.setTheme(theme);
    }
}
