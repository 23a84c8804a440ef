/*
 * Merges pause events and audio events into one list ordered by start time and writes it into an
 * existing view-model list in place. An item of the same event class at the same position is
 * reused through setItem. Otherwise the item is swapped for a new view model taken from the
 * injected providers. Leftover items at the tail are then removed. Each call to a provider gives
 * the view model for one newly inserted row.
 */
package com.dalralix.virtualrace.ui.utils;

import com.dalralix.virtualrace.audio.runEvents.AudioRunEventInfo;
import com.dalralix.virtualrace.data.models.run.event.AudioEvent;
import com.dalralix.virtualrace.data.models.run.event.PauseEvent;
import com.dalralix.virtualrace.data.models.run.event.RunEvent;
import com.dalralix.virtualrace.ui.viewmodels.run.ListItemAudioEventViewModel;
import com.dalralix.virtualrace.ui.viewmodels.run.ListItemPauseEventViewModel;
import com.dalralix.virtualrace.ui.viewmodels.run.RunEventViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class RunEventListSorter {

    private Provider<ListItemAudioEventViewModel> listItemAudioEventProvider;
    private Provider<ListItemPauseEventViewModel> listItemPauseEventProvider;

    @Inject
    public RunEventListSorter(final Provider<ListItemAudioEventViewModel> listItemAudioEventProvider,
                              final Provider<ListItemPauseEventViewModel> listItemPauseEventProvider) {

        this.listItemAudioEventProvider = listItemAudioEventProvider;
        this.listItemPauseEventProvider = listItemPauseEventProvider;

    }

    /**
     * A null event list is treated as empty. displayList must be non-null and mutable, because it
     * is edited in place.
     */
    public void displayEventList(List<RunEventViewModel> displayList, List<PauseEvent> pauseEventList, List<AudioEvent> startEventList) {
        List<RunEvent> allItems = new ArrayList<>();

        if (pauseEventList != null) {
            for (int i = 0, count = pauseEventList.size(); i < count; i++) {
                allItems.add(pauseEventList.get(i));
            }
        }

        if (startEventList != null) {
            for (int i = 0, count = startEventList.size(); i < count; i++) {
                allItems.add(startEventList.get(i));
            }
        }

        // Events without a start time sort last.
        Collections.sort(allItems, new Comparator<RunEvent>() {
            @Override
            public int compare(RunEvent lhs, RunEvent rhs) {
                if (lhs.getStartTime() == null) {
                    return rhs.getStartTime() == null ? 0 : 1;
                }
                if (rhs.getStartTime() == null) {
                    return -1;
                }
                return lhs.getStartTime().compareTo(rhs.getStartTime());
            }
        });

        // oldItems keeps the starting size. The remove at one index followed by an add at the same
        // index leaves the size unchanged, so oldItems stays valid as both the reuse limit and the
        // trim start. For example, 5 old items and 3 events reuse or replace positions 0 to 2, and
        // positions 4 and 3 are then removed.
        int totalItems = allItems.size();
        int oldItems = displayList.size();
        for (int i = 0; i < totalItems; i++) {
            RunEvent nextRunEvent = allItems.get(i);

            // Check if we already have an item here
            if (i < oldItems) {
                RunEventViewModel existingVM = displayList.get(i);

                // See if it's the same type, if not, remove and re-add a new item
                if (existingVM.getItem().getClass().equals(nextRunEvent.getClass())) {
                    existingVM.setItem(nextRunEvent);
                    continue;
                } else {
                    displayList.remove(i);
                }
            }
            // Not overlapping, just add it
            if (nextRunEvent instanceof AudioEvent) {
                addAudioEvent(i, (AudioEvent) nextRunEvent, displayList);
            } else {
                // Only pause events and audio events enter allItems, so every other event here is
                // a PauseEvent.
                addPauseEvent(i, (PauseEvent) nextRunEvent, displayList);
            }
        }

        //Delete any excess items
        while(oldItems > totalItems)
            displayList.remove(--oldItems);
    }

    /**
     * Inserts a new view model at the index. It returns the artwork path for events with the MUSIC
     * icon, and null for all others.
     */
    private String addAudioEvent(int index, AudioEvent startEvent, List<RunEventViewModel> runEventModels) {
        ListItemAudioEventViewModel startEventListItemAudioEvent = listItemAudioEventProvider.get();
        startEventListItemAudioEvent.setItem(startEvent);
        runEventModels.add(index, startEventListItemAudioEvent );

        if (startEvent.getIconId() == AudioRunEventInfo.ICON_ID.MUSIC) {
            return startEvent.getArtworkPath();
        }

        return null;
    }

    private void addPauseEvent(int index, PauseEvent pauseEvent, List<RunEventViewModel> runEventModels) {
        ListItemPauseEventViewModel listItemPauseEvent = listItemPauseEventProvider.get();
        listItemPauseEvent.setItem(pauseEvent);
        runEventModels.add(index, listItemPauseEvent);
    }
}
