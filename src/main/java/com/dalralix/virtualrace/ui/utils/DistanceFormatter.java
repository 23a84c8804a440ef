package com.dalralix.virtualrace.ui.utils;

import android.content.Context;
import android.support.v4.util.Pair;

import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;

import java.util.Locale;

import javax.inject.Inject;

import dalralix.com.runengine2.utils.DistanceSpan;

/**
 * Writes a distance in the unit system the settings choose: the value in kilometres or miles with
 * two decimals, and the unit label apart.
 */
public class DistanceFormatter {
    private final Context context;
    private final SettingsRepository settingsRepository;

    @Inject
    public DistanceFormatter(Context context, SettingsRepository settingsRepository) {
        this.context = context;
        this.settingsRepository = settingsRepository;
    }

    /**
     * First the value, then the unit label.
     */
    public Pair<String, String> format(DistanceSpan distance) {
        // Read on every call, so a changed unit setting applies to the next value without a new
        // formatter.
        boolean imperial = settingsRepository.getShouldUseImperialUnits();
        double value = imperial
                ? distance.getDistanceUnit().toMiles(distance.getValue())
                : distance.getDistanceUnit().toKilometers(distance.getValue());
        // Two decimals in the default locale's number style: 5 km gives "5.00", or "5,00" where
        // the decimal mark is a comma. The label comes from resources, so it follows the UI
        // language.
        return new Pair<>(String.format(Locale.getDefault(), "%.2f", value),
                context.getString(imperial ? R.string.distance_unit_miles : R.string.distance_unit_kilometers));
    }
}
