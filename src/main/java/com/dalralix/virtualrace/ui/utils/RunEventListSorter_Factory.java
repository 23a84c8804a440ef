/*
 * Dagger factory for RunEventListSorter. It holds the two view-model providers and passes them
 * through, not instances, so each new view model is created later, when the sorter inserts a row.
 * get() builds a new sorter on every call, and create is the static entry point. The asserts
 * reject null providers only when assertions are enabled.
 */
package com.dalralix.virtualrace.ui.utils;

import com.dalralix.virtualrace.ui.viewmodels.run.ListItemAudioEventViewModel;
import com.dalralix.virtualrace.ui.viewmodels.run.ListItemPauseEventViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunEventListSorter_Factory implements Factory<RunEventListSorter> {
    private final Provider<ListItemAudioEventViewModel> listItemAudioEventProvider;
    private final Provider<ListItemPauseEventViewModel> listItemPauseEventProvider;

    public RunEventListSorter_Factory(Provider<ListItemAudioEventViewModel> listItemAudioEventProvider,
            Provider<ListItemPauseEventViewModel> listItemPauseEventProvider) {
        assert listItemAudioEventProvider != null;
        this.listItemAudioEventProvider = listItemAudioEventProvider;
        assert listItemPauseEventProvider != null;
        this.listItemPauseEventProvider = listItemPauseEventProvider;
    }

    @Override
    public RunEventListSorter get() {
        return new RunEventListSorter(listItemAudioEventProvider, listItemPauseEventProvider);
    }

    public static Factory<RunEventListSorter> create(Provider<ListItemAudioEventViewModel> listItemAudioEventProvider,
            Provider<ListItemPauseEventViewModel> listItemPauseEventProvider) {
        return new RunEventListSorter_Factory(listItemAudioEventProvider, listItemPauseEventProvider);
    }
}
