/*
 * Backs one row of a mission list. setItem turns the mission's distance, held in meters, into a
 * two-decimal label in miles or kilometers depending on the imperial-units setting, and decides
 * whether the row is checked. Clicking the row stores the mission code and its distance as the run
 * duration, then closes the dialog registered through setDialog. isChecked is set from two places:
 * the constructor's subscription to the stored mission code, and the run-duration comparison in
 * setItem.
 */
package com.dalralix.virtualrace.ui.viewmodels.setting;

import android.app.Dialog;
import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.View;

import com.dalralix.virtualrace.data.models.entry.event.Mission;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.ui.themes.Theme;
import com.dalralix.virtualrace.ui.utils.DurationFormatter;
import com.dalralix.virtualrace.ui.viewmodels.BaseItemViewModel;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.Locale;

import javax.inject.Inject;

import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;

public class RunDistanceItemViewModel extends BaseItemViewModel<Mission> {
    private final SettingsRepository mSettingsRepository;
    public ObservableField<String> durationString = new ObservableField<>();
    public ObservableField<Boolean> isChecked = new ObservableField<>(false);
    public ObservableField<Theme> theme = new ObservableField<>();
    private final Context context;
    private final DurationFormatter durationFormatter;
    /**
     * Held weakly and empty until setDialog; onDurationClicked skips dismissing while it holds
     * nothing.
     */
    private WeakReference<Dialog> mDialogReference = new WeakReference<>(null);

    @Inject
    public RunDistanceItemViewModel(Context mAppContext, @NonNull SettingsRepository settingsRepository, @NonNull DurationFormatter durationFormatter) {
        super();
        mSettingsRepository = settingsRepository;
        context = mAppContext;
        this.durationFormatter = durationFormatter;

        // The subscription starts before any item exists, so a code received then leaves the row
        // unchecked. Later codes check the row only when they equal the item's code.
        settingsRepository.getMissionCodeFlowable()
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String code) throws Exception {
                        if (item != null && code.equals(item.getCode()))
                            isChecked.set(true);
                        else
                            isChecked.set(false);
                    }
                });
    }

    public void setDialog(Dialog dialog) {
        mDialogReference = new WeakReference<>(dialog);
    }


    @Override
    public void setItem(Mission item) {
        super.setItem(item);
        int distanceUnitValue;
        // A null distance counts as 0 meters and so renders as 0.00.
        if (item.getDistance() != null)
            distanceUnitValue = item.getDistance();
        else
            distanceUnitValue = 0;
        DistanceSpan distanceSpan = new DistanceSpan(DistanceUnit.METERS, distanceUnitValue);
        String durationString;
        // value with two decimals followed by the lower-cased unit label
        if (mSettingsRepository.getShouldUseImperialUnits()) {
            // The %.2f format uses the default locale's decimal mark, so 2.5 appears as 2.50 in
            // some locales and 2,50 in others.
            durationString = String.format(Locale.getDefault(), "%.2f %s",
                    distanceSpan.getDistanceUnit().toMiles(distanceSpan.getValue()),
                    context.getString(2131296319).toLowerCase());
        } else {
            durationString = String.format(Locale.getDefault(), "%.2f %s",
                    distanceSpan.getDistanceUnit().toKilometers(distanceSpan.getValue()),
                    context.getString(2131296317).toLowerCase());
        }
        if (durationString != null)
            this.durationString.set(durationString);

        // Relies on DistanceSpan.equals against the stored run duration. The result holds until
        // the next mission code emission overwrites isChecked.
        if (distanceSpan.equals(mSettingsRepository.getRunDuration()))
            isChecked.set(true);
        else
            isChecked.set(false);
    }

    public void setTheme(Theme theme) {
        this.theme.set(theme);
    }

    /**
     * Does nothing before setItem. The span is built exactly as in setItem, with null as 0 meters,
     * so the stored run duration matches the comparison setItem makes for this row.
     */
    public void onDurationClicked(View v) {
        if (item != null) {
            mSettingsRepository.setMissionCode(item.getCode());
            int distanceUnitValue;
            if (item.getDistance() != null)
                distanceUnitValue = item.getDistance();
            else
                distanceUnitValue = 0;
            mSettingsRepository.setRunDuration(new DistanceSpan(DistanceUnit.METERS, distanceUnitValue));

            if (mDialogReference.get() != null)
                mDialogReference.get().dismiss();
        }
    }
}
