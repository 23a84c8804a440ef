/*
 * Backs a run-distance settings screen: a seek bar maps progress 0 to 100 onto a kilometre range,
 * shows the rounded value as a label and saves it to the settings repository as a distance span.
 * The repository's stored distance is read back and moved onto the bar. Missions that have a
 * distance are listed as item view models, and a toggle mirrors the playlist interrupt setting.
 * Both repository subscriptions come from getSubscriptions, and lastChangedVal and
 * applyingStoredDuration keep the bar and the repository from echoing each other's writes.
 */
package com.dalralix.virtualrace.ui.viewmodels.setting;

import android.app.Dialog;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.View;

import com.dalralix.virtualrace.data.models.entry.event.Mission;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.ui.themes.Theme;
import com.dalralix.virtualrace.ui.themes.ThemeManager;
import com.dalralix.virtualrace.ui.viewmodels.BaseFragmentViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import me.tatarka.bindingcollectionadapter.ItemView;
import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import dalralix.com.runengine2.utils.Span;
import dalralix.com.runengine2.utils.TimeSpan;

public class RunDistanceSettingsViewModel extends BaseFragmentViewModel {

    public ObservableField<Boolean> playlistNoInterrupt = new ObservableField<>(false);

    /**
     * Range the bar covers in kilometres, with progress 0 at minUnitValue and maxProgressValue at
     * maxUnitValue, so each progress step is (51 - 1) / 100 = 0.5 km.
     */
    float maxUnitValue = 51;
    float minUnitValue = 1;
    int maxProgressValue = 100;

    public ObservableField<Integer> seekProgress = new ObservableField<>(maxProgressValue / 2); // init halfway
    public ObservableField<Integer> seekProgressMax = new ObservableField<>(maxProgressValue);

    public ObservableField<String> seekProgressValue = new ObservableField<>(maxProgressValue / 2 + " km");

    public ObservableField<Theme> theme = new ObservableField<>();

    /**
     * Last distance saved from the bar, in the span's default units. A repository emission equal
     * to it is taken as the echo of that save and ignored. It starts at 0.
     */
    double lastChangedVal = 0;

    private boolean applyingStoredDuration = false;

    public final ObservableArrayList<RunDistanceItemViewModel> entries
            = new ObservableArrayList<>();
    public final ItemView itemView = ItemView.of(23, 2130968674);

    public ObservableField<Boolean> fixedDistancesVisible = new ObservableField<>(false);

    final SettingsRepository mSettingsRepository;
    private Provider<RunDistanceItemViewModel> itemViewModelProvider;

    @Inject
    public RunDistanceSettingsViewModel(
            @NonNull SettingsRepository repository,
            Provider<RunDistanceItemViewModel> itemViewModel,
            @NonNull ThemeManager themeManager) {
        mSettingsRepository = repository;
        itemViewModelProvider = itemViewModel;

        theme.set(themeManager.getTheme());

        seekProgress.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                // Maps progress to kilometres and rounds to one decimal: progress 50 gives 1 + 0.5
                // × 50 = 26.0, shown as "26.0 km"; progress 0 gives 1.0 and progress 100 gives
                // 51.0.
                float val = minUnitValue + seekProgress.get() / (float) maxProgressValue * (maxUnitValue - minUnitValue);
                val = (float)(Math.round(val * 10.0) / 10.0);

                seekProgressValue.set(String.format(Locale.getDefault(),"%.1f",val) + " km");
                // The label is updated before this check, so it follows the bar even when the
                // value came from the repository.
                if (applyingStoredDuration) return;

                DistanceSpan durationSpan = new DistanceSpan(DistanceUnit.KILOMETERS, val);
                // Recorded before the save so that loadDuration skips the repository's emission of
                // this same value.
                lastChangedVal = durationSpan.getValueDefaultUnits();
                mSettingsRepository.setRunDuration(durationSpan);
            }
        });

    }

    /**
     * Rebuilds the list from scratch and skips missions whose distance is null. Each kept mission
     * gets a new item view model that shares the current theme and the dialog. The fixed-distance
     * section is shown only if at least one mission was kept.
     */
    public void setMissions(Dialog dialog, List<Mission> missions) {
        entries.clear();
        for (Mission mission : missions) {
            if(mission.getDistance() != null) {
                RunDistanceItemViewModel viewModel = itemViewModelProvider.get();
                viewModel.setTheme(theme.get());
                viewModel.setItem(mission);
                viewModel.setDialog(dialog);
                entries.add(viewModel);
            }
        }

        int size = entries.size();
        fixedDistancesVisible.set(size > 0);
    }

    /**
     * The view argument is not used; the toggle's bound field value is stored as is.
     */
    public void onInterruptToggled(View v) {

        mSettingsRepository.setMusicPlaylistIsInterruptable(playlistNoInterrupt.get());
    }

    @Override
    public Disposable[] getSubscriptions() {
        // Each call subscribes anew to both repository streams, and the returned disposables end
        // those subscriptions.
        return new Disposable[] { loadInterrupt(), loadDuration() };
    }

    private Disposable loadInterrupt() {
        return mSettingsRepository
                .getMusicIsInterruptibleObservable()
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean playlistInterruptable) throws Exception {
                        playlistNoInterrupt.set(!playlistInterruptable);
                    }
                });
    }

    private Disposable loadDuration() {

        return mSettingsRepository
                .getRunDurationObservable()
                .subscribe(new Consumer<Span>() {
                    @Override
                    public void accept(Span durationSpan) throws Exception {
                        // Skips the echo of this view model's own save, compared in the span's
                        // default units.
                        if(lastChangedVal != durationSpan.getValueDefaultUnits()) {

                            // Set progress
                            double valueMinutes;
                            if(durationSpan instanceof TimeSpan) {
                                // A time span has no place on the km bar, so the bar is left as is.
                                return;
                            } else {
                                DistanceSpan distanceSpan = (DistanceSpan) durationSpan;
                                // valueMinutes holds kilometres here, converted from whatever unit
                                // the span uses.
                                valueMinutes = distanceSpan.getDistanceUnit().toKilometers(distanceSpan.getValue());
                            }

                            // Inverse of the callback's mapping, truncated by the int cast: 26 km
                            // gives (26 - 1) / 50 × 100 = 50. Distances outside 1 to 51 km give
                            // progress below 0 or above 100.
                            int progressToSet = (int) ((valueMinutes - minUnitValue) / (maxUnitValue - minUnitValue) * maxProgressValue);
                            // This fires the progress callback, which only updates the label while
                            // the stored value is being applied.
                            applyingStoredDuration = true;
                            seekProgress.set(progressToSet);
                            applyingStoredDuration = false;
                        }
                    }
                });
    }

}
