/*
 * Builds, for one brand's events, the list of downloaded run descriptions shown under that brand.
 * For every event it checks the race's run description and then each workout's, asking the
 * download repository synchronously whether any of its mission documents is fully downloaded. Each
 * match becomes a child list item model from the injected provider, given the held activity, the
 * run description and the event title. setActivity must be called before setItem, because children
 * receive the activity only when they are created.
 */
package com.dalralix.virtualrace.ui.viewmodels.downloads;

import android.app.Activity;
import android.databinding.ObservableArrayList;
import android.util.Log;

import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;
import com.dalralix.virtualrace.data.models.entry.event.Event;
import com.dalralix.virtualrace.data.models.entry.event.Mission;
import com.dalralix.virtualrace.data.models.entry.event.Race;
import com.dalralix.virtualrace.data.models.entry.event.RunDescription;
import com.dalralix.virtualrace.data.models.entry.event.Workout;
import com.dalralix.virtualrace.data.repositories.DocumentDownloadRepository;
import com.dalralix.virtualrace.ui.viewmodels.BaseItemViewModel;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import me.tatarka.bindingcollectionadapter.ItemView;

public class DownloadsForBrandViewModel extends BaseItemViewModel<List<Event>> {

    /**
     * Child models in display order: per event, the race item first, then workout items in list
     * order; setItem appends to this list and never clears it.
     */
    public final ObservableArrayList<ListItemDownloadViewModel> downloads = new ObservableArrayList<>();
    public final ItemView itemView = ItemView.of(9, 2130968636);

    private Provider<ListItemDownloadViewModel> listItemDownloadViewModelProvider;
    private DocumentDownloadRepository downloadRepository;

    /**
     * Weak so this model does not keep the activity alive; until setActivity is called it is empty
     * and children get a null activity.
     */
    private WeakReference<Activity> activityWeakReference = new WeakReference<Activity>(null);

    @Inject
    public DownloadsForBrandViewModel(Provider<ListItemDownloadViewModel> listItemDownloadViewModelProvider, DocumentDownloadRepository downloadRepository) {
        this.listItemDownloadViewModelProvider = listItemDownloadViewModelProvider;
        this.downloadRepository = downloadRepository;
    }

    public void setActivity(Activity activity) {
        activityWeakReference = new WeakReference<Activity>(activity);
    }

    @Override
    public void setItem(List<Event> events) {
        // A null list leaves downloads as it is. Example: an event whose race run description
        // qualifies, with two workouts of which only the second qualifies, yields two children,
        // race then second workout, both labelled with that event's title.
        if(events != null) {
            for (Event item : events) {

                // The event title is shared by every child produced from this event.
                final String eventName = item.getTitle();

                final Race race = item.getRace();
                if (race != null) {
                    final RunDescription runDescription = race.getRunDescription();
                    if (runDescription != null && isRunDescriptionDownloaded("race", runDescription)) {
                        final ListItemDownloadViewModel viewModel = listItemDownloadViewModelProvider.get();
                        viewModel.setActivity(activityWeakReference.get());
                        viewModel.setItem(runDescription);
                        viewModel.setEventName(eventName);
                        downloads.add(viewModel);
                    }
                }

                // Workouts are checked whether or not the event has a race.
                final List<Workout> workouts = item.getWorkouts();
                for (Workout workout : workouts) {
                    final RunDescription runDescription = workout.getRunDescription();
                    if (runDescription != null && isRunDescriptionDownloaded("workout", runDescription)) {
                        final ListItemDownloadViewModel viewModel = listItemDownloadViewModelProvider.get();
                        viewModel.setActivity(activityWeakReference.get());
                        viewModel.setItem(runDescription);
                        viewModel.setEventName(eventName);
                        downloads.add(viewModel);
                    }
                }
            }
        }
    }

    // True as soon as one mission of the run description has a finished download (content state 4)
    private boolean isRunDescriptionDownloaded(String source, RunDescription runDescription) {
        // Missions are looked up one at a time and the loop stops at the first finished one: with
        // missions A, B, C where only B is downloaded, C is never queried; an empty mission list
        // gives false.
        for (Mission mission : runDescription.getMissions()) {
            // The source label only tags this debug log line.
            Log.d("TESTA", source + " runDescription:" + runDescription.getLocalId() + " mission.getCode() " + mission.getCode());
            DocumentDownload documentDownload = downloadRepository.getByDocumentIdentifierSync(mission.getCode());
            if (documentDownload != null && documentDownload.getContentState() == DocumentDownload.DOWNLOADED) {
                return true;
            }
        }
        return false;
    }


}
