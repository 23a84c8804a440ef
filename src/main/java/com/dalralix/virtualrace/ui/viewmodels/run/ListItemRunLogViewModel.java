/*
 * Turns a stored Run into the observable strings a run-log list row binds to, and handles taps and
 * selection mode for that row. setItem copies the run's ids into private fields. When the run is
 * present it also fills the event name, run name, thumbnail URL, short start date and a combined
 * distance and duration line. onItemClicked uses the saved local id to open the detail screen, and
 * setIsChoosing shows or hides the row's checkbox. getRunLocalId and getId expose the ids so a
 * caller can act on chosen rows.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.v4.util.Pair;
import android.view.View;

import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.models.run.Run;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.utils.DistanceFormatter;
import com.dalralix.virtualrace.ui.utils.DurationFormatter;
import com.dalralix.virtualrace.ui.viewmodels.BaseItemViewModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import dalralix.com.runengine2.utils.TimeSpan;

public class ListItemRunLogViewModel extends BaseItemViewModel<Run> {
    private Context context;
    private Navigator navigator;
    private DurationFormatter durationFormatter;
    private DistanceFormatter distanceFormatter;
    private String localId;
    private String missionId;
    private Long remoteId;

    public ObservableField<String> eventName = new ObservableField<>();
    public ObservableField<String> runName = new ObservableField<>();
    public ObservableField<String> runInfo = new ObservableField<>();
    public ObservableField<String> runDate = new ObservableField<>();
    public ObservableField<String> runThumbnailUrl = new ObservableField<>();
    /**
     * Starts hidden; only setIsChoosing changes it.
     */
    public ObservableField<Integer> checkboxVisibility = new ObservableField<>(View.GONE);

    /**
     * Day and abbreviated month in the default locale, for example 07 Mar.
     */
    private DateFormat dateFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());

    @Inject
    public ListItemRunLogViewModel(Context context, Navigator navigator, DurationFormatter durationFormatter, DistanceFormatter distanceFormatter) {
        this.context = context;
        this.navigator = navigator;
        this.durationFormatter = durationFormatter;
        this.distanceFormatter = distanceFormatter;
    }

    @Override
    public void setItem(Run run) {
        super.setItem(run);

        // Ids are cleared on a null run, but the observable fields below are only written when a
        // run exists, so they keep their last values.
        localId = run == null ? null : run.getLocalId();
        remoteId = run == null ? null : run.getId();
        missionId = run == null ? null : run.getMission();

        if (run != null) {
            eventName.set(run.getEventName());
            runName.set(run.getRunName());
            runThumbnailUrl.set(run.getRunThumbnailUrl());
            runDate.set(dateFormat.format(run.getStartTime()));
            DistanceSpan totalDistance = run.getTotalDistance();
            // Missing totals are shown as zero instead of leaving the stats line out.
            if (totalDistance == null) {
                totalDistance = new DistanceSpan(DistanceUnit.METERS, 0);
            }

            TimeSpan totalTime = run.getTotalTime();
            if (totalTime == null) {
                totalTime = new TimeSpan(TimeUnit.SECONDS, 0);
            }

            // The formatter returns a pair; both parts go into stats_line ahead of the duration,
            // in that order.
            Pair<String, String> distance = distanceFormatter.format(totalDistance);
            String duration = durationFormatter.format(totalTime);

            // Formatted with the default locale so numbers inside the template follow it.
            runInfo.set(String.format(Locale.getDefault(), context.getString(R.string.stats_line),
                    distance.first, distance.second, duration));
        }
    }

    @Override
    public void onItemClicked(View view) {
        if (item != null) {
            // Navigation is keyed on the local id; the remote id is not used here.
            navigator.goToRunLogDetail(localId);
        }
    }

    public void setIsChoosing(boolean choosing) {
        if (choosing) {
            checkboxVisibility.set(View.VISIBLE);
        } else {
            checkboxVisibility.set(View.GONE);
        }
    }

    public String getRunLocalId() {
        return localId;
    }

    public Long getId() {
        return remoteId;
    }
}
