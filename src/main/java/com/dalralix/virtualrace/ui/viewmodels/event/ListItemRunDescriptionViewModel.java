/*
 * Backs a run description row that opens a race or a workout screen when clicked. The list owner
 * sets the item, the theme, the run id, the race flag, and the event name and open and close
 * dates. All of these except the item and theme are plain fields read only at click time, so they
 * must be set before the user taps the row.
 */
package com.dalralix.virtualrace.ui.viewmodels.event;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.View;

import com.dalralix.virtualrace.data.models.entry.event.RunDescription;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.themes.Theme;
import com.dalralix.virtualrace.ui.viewmodels.BaseItemViewModel;

import java.util.Date;

import javax.inject.Inject;

public class ListItemRunDescriptionViewModel extends BaseItemViewModel<RunDescription> {

    /**
     * This public field hides the inherited item with an observable copy for binding. setItem
     * fills both fields.
     */
    public ObservableField<RunDescription> item     = new ObservableField<>();
    public ObservableField<Theme> theme             = new ObservableField<>();

    private Navigator navigator;
    private boolean isRace                  = false;
    private long runId;
    private String eventName;
    private Date eventOpenDate;
    private Date eventCloseDate;

    @Inject
    public ListItemRunDescriptionViewModel(@NonNull Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void setItem(RunDescription item) {

        // The base class keeps its copy of the item, and the observable field here then notifies
        // the bindings.
        super.setItem(item);

        this.item.set(item);
    }

    public void setIsRace(boolean isRace) {
        this.isRace = isRace;
    }

    public void setTheme(Theme theme) {
        this.theme.set(theme);
    }

    public void setRunId(long runId) {
        this.runId = runId;
    }

    @Override
    public void onItemClicked(View view) {
        // A run id of zero or below, including the default before setRunId is called, makes the
        // click do nothing.
        if (runId > 0) {
            if (isRace) {
                // Races also receive the open and close dates, while workouts get only the event
                // name. The leading 1 is passed as is in both calls.
                navigator.goToRace(1, runId, eventName, eventOpenDate, eventCloseDate);
            } else {
                navigator.goToWorkout(1, runId, eventName);
            }
        }
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventOpenDate(Date eventOpenDate) {
        this.eventOpenDate = eventOpenDate;
    }

    public void setEventCloseDate(Date eventCloseDate) {
        this.eventCloseDate = eventCloseDate;
    }
}
