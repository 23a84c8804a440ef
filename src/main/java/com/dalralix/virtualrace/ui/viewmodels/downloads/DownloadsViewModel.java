/*
 * Backs the downloads screen: it subscribes to the event repository's events with downloads,
 * rebuilds a flat list of brand headers and per-brand group models, and applies its theme each
 * time the screen becomes visible. getSubscriptions starts both streams and returns their
 * disposables to the base fragment model. The consumers and selector in this package read its
 * package-private fields for the providers, activity and theme manager. The result consumer calls
 * groupByBrand and then sort on the same grouping.
 */
package com.dalralix.virtualrace.ui.viewmodels.downloads;

import android.app.Activity;
import android.databinding.ObservableArrayList;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.support.v4.util.Pair;

import com.dalralix.virtualrace.data.models.brands.Brand;
import com.dalralix.virtualrace.data.models.entry.event.Event;
import com.dalralix.virtualrace.data.repositories.EventRepository;
import com.dalralix.virtualrace.ui.MainActivity;
import com.dalralix.virtualrace.ui.themes.ThemeManager;
import com.dalralix.virtualrace.ui.viewmodels.BaseFragmentViewModel;
import com.dalralix.virtualrace.ui.viewmodels.BaseItemViewModel;
import com.dalralix.virtualrace.ui.viewmodels.event.ListItemHeaderViewModel;

import io.reactivex.disposables.Disposable;
import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import me.tatarka.bindingcollectionadapter.ItemViewSelector;

public class DownloadsViewModel extends BaseFragmentViewModel {

    private static final String TAG = "DownloadsViewModel";

    /**
     * Read by ThemeConsumer each time the screen becomes visible.
     */
    ThemeManager mThemeManager;

    /**
     * Headers and group models alternate here; only DownloadsResultConsumer fills the list.
     */
    public final ObservableArrayList<BaseItemViewModel> downloads = new ObservableArrayList<>();
    public final ItemViewSelector<BaseItemViewModel> itemView = new DownloadsItemViewSelector(this);

    /**
     * Read when group models are built; until setActivity is called it is empty, so groups built
     * before then get a null activity.
     */
    WeakReference<Activity> activityWeakReference = new WeakReference<Activity>(null);

    private EventRepository eventRepository;

    Provider<ListItemHeaderViewModel> listItemHeaderViewModelProvider;
    Provider<DownloadsForBrandViewModel> downloadsForBrandViewModelProvider;

    @Inject
    public DownloadsViewModel(EventRepository eventRepository, Provider<ListItemHeaderViewModel> listItemHeaderViewModelProvider, Provider<DownloadsForBrandViewModel> downloadsForBrandViewModelProvider, @NonNull ThemeManager themeManager) {
        this.eventRepository = eventRepository;
        this.listItemHeaderViewModelProvider = listItemHeaderViewModelProvider;
        this.downloadsForBrandViewModelProvider = downloadsForBrandViewModelProvider;
        mThemeManager = themeManager;

    }

    public void setActivity(MainActivity activity) {
        activityWeakReference = new WeakReference<Activity>(activity);
    }


    @Override
    public Disposable[] getSubscriptions() {
        // Each call subscribes anew; this class keeps no reference to the returned disposables.
        return new Disposable[]{loadDownloadedRuns(), getTheme()};
    }
    private Disposable getTheme() {
        // mVisibilityChangedProcessor is inherited; only true values reach ThemeConsumer.
        return mVisibilityChangedProcessor.filter(new VisibleFilter(this)).subscribe(new ThemeConsumer(this));
    }
    private Disposable loadDownloadedRuns() {
        return eventRepository.getAllWithDownloads().subscribe(new DownloadsResultConsumer(this), new DownloadsErrorConsumer(this));
    }

    /**
     * Keys events by brand id in a LongSparseArray, keeping their query order within each brand.
     */
    final LongSparseArray<List<Event>> groupByBrand(RealmResults<Event> realmEvents) {
        final int size = realmEvents.size();
        final LongSparseArray<List<Event>> items = new LongSparseArray<>();

        for (int i = 0; i < size; ++i) {
            final Event item = realmEvents.get(i);
            final Brand brand = item.getBrand();
            // Getting with a default does not store the new list, so the put below is needed to
            // keep it; for an existing key put stores the same list again.
            List<Event> temp = items.get(brand.getId(), new ArrayList<Event>());
            temp.add(item);
            items.put(brand.getId(), temp);
        }
        return items;
    }

    /**
     * Builds one (brand id, brand title) pair per group, reading the title from the group's first
     * event, which exists because groupByBrand creates a list only when it adds an event to it.
     */
    final List<Pair<Long, String>> sort(LongSparseArray<List<Event>> group) {
        List<Pair<Long, String>> temp = new ArrayList<>();

        int size = group.size();

        for (int i = 0; i < size; i++) {

            Long key = group.keyAt(i);

            Event event = group.get(key).get(0);
            Brand brand = event.getBrand();
            String title = brand.getTitle();

            temp.add(Pair.create(key, title));

        }

        // keyAt walks keys in ascending order and Collections.sort is stable, so brands with equal
        // titles stay ordered by id.
        Collections.sort(temp, new PairTitleComparator(this));

        return temp;

    }
}
