/*
 * Drives the brand list screen. It watches the user's entries, starts content downloads for each
 * entry's event and groups the events by brand. It keeps an observable list of card view models in
 * step with the grouped result, reusing cards whose brand id already exists and removing cards
 * whose brand is gone. A second stream applies the screen's theme when visibility turns true. Both
 * disposables are handed to the base class through getSubscriptions, while download disposables
 * are added through addSubscription. The final subscriber writes brandUpdateTimestamps, and the
 * distinctness check reads it on the next emission, so this map carries state from one emission to
 * the next.
 */
package com.dalralix.virtualrace.ui.viewmodels.brand;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.View;

import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.models.brands.Brand;
import com.dalralix.virtualrace.data.models.entry.Entry;
import com.dalralix.virtualrace.data.models.entry.event.Event;
import com.dalralix.virtualrace.data.repositories.DocumentRepository;
import com.dalralix.virtualrace.data.repositories.EntryRepository;
import com.dalralix.virtualrace.sync.ContentAutoDownloader;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.themes.Theme;
import com.dalralix.virtualrace.ui.themes.ThemeManager;
import com.dalralix.virtualrace.ui.viewmodels.BaseFragmentViewModel;
import com.dalralix.virtualrace.utils.EventsGroupedByBrandFunction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;

import javax.inject.Inject;
import javax.inject.Provider;

import me.tatarka.bindingcollectionadapter.ItemView;

public class BrandListViewModel extends BaseFragmentViewModel {
    private final static String TAG = "BrandListViewModel";
    /**
     * Cards keep their position once added. A brand seen for the first time is appended at the
     * end, so the order follows the sorted map only on the first build.
     */
    public final ObservableArrayList<BrandListCardViewModel> brands = new ObservableArrayList<>();
    /**
     * Refreshed on every grouped result; true when no brand has events.
     */
    public ObservableField<Boolean> emptyList = new ObservableField<>(false);
    /**
     * Pairs each card with the card layout, under the binding variable id passed first.
     */
    public final ItemView itemView = ItemView.of(4, R.layout.brandlist_cardview);
    Provider<BrandListCardViewModel> brandListCardViewModelProvider;
    private ThemeManager themeManager;
    /**
     * Maps each brand id to its update timestamp from the last grouped result.
     */
    HashMap<Long, Long> brandUpdateTimestamps = new HashMap<>();
    private Navigator navigator;
    private EntryRepository entryRepository;
    ContentAutoDownloader contentAutoDownloader;

    @Inject
    public BrandListViewModel(@NonNull Provider<BrandListCardViewModel> brandListCardViewModelProvider,
                              EntryRepository entryRepository,
                              ContentAutoDownloader contentAutoDownloader,
                              ThemeManager themeManager,
                              DocumentRepository docRepo,
                              Navigator nav) {
        this.brandListCardViewModelProvider = brandListCardViewModelProvider;
        this.entryRepository = entryRepository;
        this.contentAutoDownloader = contentAutoDownloader;
        this.themeManager = themeManager;
        this.navigator = nav;
        //here to ensure that we have the latest manifest downloaded
        docRepo.requestManifestRefresh();
    }

    @Override
    public Disposable[] getSubscriptions() {
        // Both streams are subscribed as soon as this is called, the entry stream before the theme
        // stream.
        return new Disposable[]{
                getBrands(),
                getTheme()
        };
    }

    public void onEmptyClicked(View view) {
        navigator.goToMoreAccountInfo();
    }

    Disposable getBrands() {

        return entryRepository.getEntriesForUser(true)
                .subscribeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged(new BiPredicate<RealmResults<Entry>, RealmResults<Entry>>() {
                    @Override
                    public boolean test(RealmResults<Entry> data, RealmResults<Entry> data2) throws Exception {
                        boolean same = data.size() == data2.size();
                        if (same) {
                            int length = data.size();
                            for (int i = 0; same && i < length; i++) {
                                Event evt = data2.get(i).getEvent();
                                if (evt == null)
                                    continue;
                                Brand brand = evt.getBrand();
                                Long brandUpdateTimestamp = brandUpdateTimestamps.get(brand.getId());
                                // A brand with no recorded timestamp counts as a change, and the
                                // loop stops at the first change.
                                if (brandUpdateTimestamp == null || brandUpdateTimestamp != brand.getUpdateTimestamp())
                                    same = false;
                            }
                        }
                        return same;
                    }
                })
                .doOnNext(new Consumer<RealmResults<Entry>>() {
                    @Override
                    public void accept(RealmResults<Entry> data) throws Exception {
                        int listSize = data.size();
                        for (int i = 0; i < listSize; i++) {
                            Event event = data.get(i).getEvent();
                            List<Disposable> subscriptions = contentAutoDownloader.autoDownloadContent(event);
                            for (int j = 0; j < subscriptions.size(); j++) {
                                addSubscription(subscriptions.get(j));
                            }
                        }
                    }
                })
                .switchMap(new EventsGroupedByBrandFunction())
                .subscribe(new Consumer<SortedMap<Brand, List<Event>>>() {
                    @Override
                    public void accept(SortedMap<Brand, List<Event>> brands) {
                        emptyList.set(brands.isEmpty());
                        Set<Brand> keys = brands.keySet();
                        // Cleared before refilling, so only brands in this result are recorded for
                        // the next comparison.
                        brandUpdateTimestamps.clear();
                        for (Brand brand : keys) {
                            brandUpdateTimestamps.put(brand.getId(), brand.getUpdateTimestamp());
                            // Events are attached to the brand before the card reads them in
                            // setItem.
                            brand.setEvents(brands.get(brand));
                            // Existing cards are updated in place; cards whose brand disappeared
                            // are removed after this loop.
                            if (updatesExisting(brand))
                                continue;
                            BrandListCardViewModel viewModel = brandListCardViewModelProvider.get();
                            viewModel.setItem(brand);
                            BrandListViewModel.this.brands.add(viewModel);
                        }
                        // Walks backwards so that a removal does not shift cards still to be
                        // checked. Example: with cards for brands 1, 2 and 3 and keys {1, 3},
                        // index 2 stays, index 1 is removed and index 0 stays.
                        for (int i = BrandListViewModel.this.brands.size() - 1; i >= 0; i--) {
                            BrandListCardViewModel existing = BrandListViewModel.this.brands.get(i);
                            boolean found = false;
                            for (Brand brand : keys) {
                                if (existing.getBrandId() == brand.getId()) {
                                    found = true;
                                    break;
                                }
                            }
                            if (!found)
                                BrandListViewModel.this.brands.remove(i);
                        }
                    }
                });
    }
    private Disposable getTheme() {

        // Only true visibility values reapply the theme; false values are filtered out.
        return mVisibilityChangedProcessor.filter(new Predicate<Boolean>() {
            @Override
            public boolean test(Boolean isVisible) throws Exception {
                return isVisible;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                setTheme();
            }
        });
    }


    /**
     * Applies a collapsed theme titled with the event list string.
     */
    final void setTheme() {
        Theme theme = themeManager.builder()
                .setTitle(R.string.event_list_title)
                .setIsCollapsed(true)
                .build();
        themeManager.setTheme(theme);
    }

    /**
     * Scans the cards in order, calls setItem on the first card whose id matches and returns true.
     * A false result tells the caller to create a new card.
     */
    final boolean updatesExisting(Brand brand) {
        int length = brands.size();
        boolean updated = false;
        for (int i = 0; i < length; i++) {
            BrandListCardViewModel existing = brands.get(i);
            if (existing.getBrandId() == brand.getId()) {
                existing.setItem(brand);
                updated = true;
                break;
            }
        }
        return updated;
    }
}
