/*
 * Turns the result of the events-with-downloads query into the grouped screen list. It clears
 * DownloadsViewModel's downloads, groups the events by brand id, orders the brands by title, and
 * appends a header and a per-brand group model for each brand. Each result received replaces the
 * whole list.
 */
package com.dalralix.virtualrace.ui.viewmodels.downloads;

import android.support.v4.util.LongSparseArray;
import android.support.v4.util.Pair;

import com.dalralix.virtualrace.data.models.entry.event.Event;
import com.dalralix.virtualrace.ui.viewmodels.event.ListItemHeaderViewModel;

import io.reactivex.functions.Consumer;
import io.realm.RealmResults;

import java.util.List;

class DownloadsResultConsumer implements Consumer<RealmResults<Event>> {

    final DownloadsViewModel viewModel;

    DownloadsResultConsumer(DownloadsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(RealmResults<Event> realmEvents) throws Exception {
        viewModel.downloads.clear();
        int size = realmEvents.size();
        // With no events the list stays empty and no header is built.
        if (size > 0) {
            LongSparseArray<List<Event>> group = viewModel.groupByBrand(realmEvents);
            List<Pair<Long, String>> sorted = viewModel.sort(group);

            // From here size counts brands, not events.
            size = sorted.size();

            for (int i = 0; i < size; i++) {
                String title = sorted.get(i).second;
                List<Event> events = group.get(sorted.get(i).first);

                final ListItemHeaderViewModel headerViewModel = viewModel.listItemHeaderViewModelProvider.get();
                headerViewModel.setItem(title);

                final DownloadsForBrandViewModel downloadsForBrandViewModel = viewModel.downloadsForBrandViewModelProvider.get();

                // The activity is set before setItem because the group model passes it to its
                // children as it creates them.
                downloadsForBrandViewModel.setActivity(viewModel.activityWeakReference.get());
                downloadsForBrandViewModel.setItem(events);

                // Example: brands 7 "Zeta" and 3 "Alpha" give header Alpha, group for 3, header
                // Zeta, group for 7.
                viewModel.downloads.add(headerViewModel);
                viewModel.downloads.add(downloadsForBrandViewModel);
            }
        }
    }
}
