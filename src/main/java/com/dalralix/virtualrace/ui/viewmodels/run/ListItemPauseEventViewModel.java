/*
 * Adapts one pause event to a list row: a fixed pause icon, and a title that either says the run
 * is paused or gives how long the pause lasted. The footer is the start time, with one title line
 * and no subtitle. setItem stores the event and calls notifyChange so bound views re-read the
 * getters.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.content.Context;

import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.models.run.event.PauseEvent;
import com.dalralix.virtualrace.ui.utils.DurationFormatter;

import java.text.DateFormat;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import dalralix.com.runengine2.utils.TimeSpan;

public class ListItemPauseEventViewModel extends RunEventViewModel<PauseEvent> {
    private Context context;
    private DateFormat dateFormat;
    private DurationFormatter durationFormatter;

    @Inject
    public ListItemPauseEventViewModel(Context context, DurationFormatter durationFormatter) {
        this.context = context;
        this.dateFormat = android.text.format.DateFormat.getTimeFormat(context);
        this.durationFormatter = durationFormatter;
    }

    @Override
    public int getImageResourceId() {
        return R.drawable.pause;
    }

    @Override
    public String getTitle() {
        // A missing end time marks a pause still in progress.
        if (item.getEndTime() == null) {
            return context.getString(R.string.current_run_paused);
        } else {
            // Duration is end minus start in milliseconds, e.g. 10:00:00 to 10:02:30 gives 150000
            // ms, which the formatter turns into text for the run_paused_for_xyz format string.
            TimeSpan span = new TimeSpan(
                    TimeUnit.MILLISECONDS, item.getEndTime().getTime() - item.getStartTime().getTime());
            String durationText = durationFormatter.format(span);
            return String.format(context.getString(R.string.run_paused_for_xyz), durationText);
        }
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getFooterText() {
        // Only the start time is shown, formatted with the device time format picked up in the
        // constructor.
        return dateFormat.format(item.getStartTime());
    }

    @Override
    public int getMaxTitleLines() {
        return 1;
    }

    @Override
    public boolean getShowSubtitle() {
        return false;
    }

    @Override
    public void setItem(PauseEvent item) {
        super.setItem(item);
        notifyChange();
    }
}
