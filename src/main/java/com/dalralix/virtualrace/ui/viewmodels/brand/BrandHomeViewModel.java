/*
 * View model for a brand's home screen. One subscription loads the brand, publishes it to the
 * bound field, and applies the brand's theme whenever the screen is visible. A second subscription
 * loads the brand's entries and rebuilds the list on each emission: current events come first,
 * then a past-events header, then past events, each group sorted newest start first. While
 * building the list it starts content auto-downloads for each event and schedules one news sync
 * when any news item still lacks content. setBrandId has to be called before getSubscriptions,
 * because both queries read brandId at the moment they are built.
 */
package com.dalralix.virtualrace.ui.viewmodels.brand;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;
import android.util.Log;

import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.models.brands.Brand;
import com.dalralix.virtualrace.data.models.entry.Entry;
import com.dalralix.virtualrace.data.models.entry.event.Event;
import com.dalralix.virtualrace.data.models.news.NewsItem;
import com.dalralix.virtualrace.data.repositories.BrandRepository;
import com.dalralix.virtualrace.data.repositories.DocumentRepository;
import com.dalralix.virtualrace.data.repositories.EntryRepository;
import com.dalralix.virtualrace.sync.BackgroundSyncManager;
import com.dalralix.virtualrace.sync.ContentAutoDownloader;
import com.dalralix.virtualrace.ui.themes.Theme;
import com.dalralix.virtualrace.ui.themes.ThemeManager;
import com.dalralix.virtualrace.ui.utils.SmoothListUpdater;
import com.dalralix.virtualrace.ui.viewmodels.BaseFragmentViewModel;
import com.dalralix.virtualrace.ui.viewmodels.BaseItemViewModel;
import com.dalralix.virtualrace.ui.viewmodels.event.ListItemHeaderViewModel;
import com.dalralix.virtualrace.utils.TrueTimeManager;

import dagger.Lazy;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;
import javax.inject.Provider;

import me.tatarka.bindingcollectionadapter.BaseItemViewSelector;
import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

public class BrandHomeViewModel extends BaseFragmentViewModel {
    private static final String TAG = "BrandHomeViewModel";

    /**
     * Stays 0 until setBrandId is called. Both repository queries use whatever value is here when
     * getSubscriptions runs.
     */
    long brandId;

    /**
     * Set only when the brand query succeeds; it keeps its previous value, initially null, on
     * error.
     */
    public ObservableField<Brand> brand = new ObservableField<>();

    BrandRepository brandRepository;
    private EntryRepository entryRepository;

    Provider<ListItemEventViewModel> eventViewModelProvider;

    private ThemeManager themeManager;

    /**
     * Read weakly on each entries emission. When it is null, the news check is skipped.
     */
    WeakReference<Context> contextRef;

    /**
     * Rows for the adapter. They are filled by SmoothListUpdater from a raw list that can also
     * contain the past-events header item.
     */
    public final ObservableList<ListItemEventViewModel> itemList = new ObservableArrayList<>();

    /**
     * Lazy, so the sync manager is only obtained the first time a news sync actually has to be
     * scheduled.
     */
    Lazy<BackgroundSyncManager> backgroundSyncManagerLazy;

    ContentAutoDownloader contentAutoDownloader;

    /**
     * Header items get the header layout and every other item gets the race-card layout. The first
     * argument to set is the binding variable id the adapter binds the item to.
     */
    public final ItemViewSelector<BaseItemViewModel> itemView = new BaseItemViewSelector<BaseItemViewModel>() {

        @Override
        public void select(ItemView itemView, int position, BaseItemViewModel item) {
            if (item instanceof ListItemHeaderViewModel) {
                itemView.set(16, R.layout.list_item_header);
            } else {
                itemView.set(30, R.layout.brand_home_race_card);
            }
        }

        @Override
        public int viewTypeCount() {
            return 2; // header and event rows
        }
    };

    /**
     * Two null items, or a null item paired with anything, compare as equal (0). A null start
     * sorts before a non-null one; for example, start1 null and start2 set gives -1. Two null
     * starts compare as 0.
     */
    Comparator<ListItemEventViewModel> startDateComparator = new Comparator<ListItemEventViewModel>() {
        @Override
        public int compare(ListItemEventViewModel o1, ListItemEventViewModel o2) {
            // null returns 0
            int ret = 0;
            if (o1 != null && o2 != null) {
                final Date start1 = o1.getStart();
                final Date start2 = o2.getStart();
                // True only when exactly one of the two starts is null.
                final boolean isNullStart = (start1 == null) ^ (start2 == null);
                if (isNullStart) {
                    // means it's null in one but not the other, null goes 1st
                    ret = (start1 == null) ? -1 : 1;
                } else {
                    // When both starts are null, the identity check returns 0 before compareTo
                    // would be called on a null. When both are set, the dates are compared by
                    // value unless they are the same object.
                    ret = (start1 == start2) ? 0 : start1.compareTo(start2);
                }
            }
            return ret;
        }
    };

    /**
     * A manifest refresh is requested every time this view model is constructed. The document
     * repository is used only here and is not stored.
     */
    @Inject
    public BrandHomeViewModel(BrandRepository brandRepository,
                              EntryRepository entryRepository,
                              Provider<ListItemEventViewModel> eventViewModelProvider,
                              ThemeManager themeManager,
                              DocumentRepository documentRepository,
                              Context context,
                              Lazy<BackgroundSyncManager> backgroundSyncManagerLazy,
                              ContentAutoDownloader contentAutoDownloader) {
        this.brandRepository = brandRepository;
        this.entryRepository = entryRepository;
        this.eventViewModelProvider = eventViewModelProvider;
        this.themeManager = themeManager;
        this.contextRef = new WeakReference<>(context);
        this.contentAutoDownloader = contentAutoDownloader;
        this.backgroundSyncManagerLazy = backgroundSyncManagerLazy;
        documentRepository.requestManifestRefresh();
    }

    /**
     * Call this before getSubscriptions; changing it afterwards does not affect queries that were
     * already built.
     */
    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    @Override
    public Disposable[] getSubscriptions() {
        return new Disposable[]{
                loadData(),
                loadEventsForBrand()
        };
    }

    /**
     * combineLatest emits only after both the single brand result and at least one visibility
     * value have arrived. After that, each visibility change reruns the combiner with the same
     * brand, so the theme is reapplied every time the screen becomes visible. On success the brand
     * is published and recorded as the most recently selected brand id.
     */
    private Disposable loadData() {
        return Flowable.combineLatest(brandRepository.getBrandById(brandId)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.e(TAG, "loadBrand error", throwable);
                                throwable.printStackTrace();
                            }
                        })
                        .doOnSuccess(new Consumer<Brand>() {
                            @Override
                            public void accept(Brand br) throws Exception {
                                brand.set(br);
                                brandRepository.setMostRecentlySelectedBrandId(brandId);
                            }
                        })
                        .toFlowable(),
                mVisibilityChangedProcessor,
                new BiFunction<Brand, Boolean, Brand>() {
                    @Override
                    public Brand apply(Brand brand, Boolean visible) throws Exception {
                        if (visible) {
                            setTheme(brand);
                        }
                        return brand;
                    }
                })
                .subscribe(new Consumer<Brand>() {
                    @Override
                    public void accept(Brand br) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // already logged in doOnError
                    }
                });
    }

    /**
     * Each emission of the results rebuilds the whole data set from scratch, so the list always
     * reflects the latest query results.
     */
    private Disposable loadEventsForBrand() {
        return entryRepository.getEntriesForBrandByDateDescending(brandId, true)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "loadEventsForBrand error", throwable);
                        throwable.printStackTrace();
                    }
                })
                .subscribe(new Consumer<RealmResults<Entry>>() {
                    @Override
                    public void accept(RealmResults<Entry> entries) throws Exception {
                        // Emissions whose results are not loaded yet or are no longer valid are
                        // ignored, and the current list is kept.
                        if (entries.isLoaded() && entries.isValid()) {
                            Context context = contextRef.get();
                            final int size = entries.size();
                            final List<ListItemEventViewModel> currentEvents = new ArrayList<ListItemEventViewModel>(size);
                            final List<ListItemEventViewModel> pastEvents = new ArrayList<ListItemEventViewModel>(size);
                            // An event counts as past only when it has an end and now is strictly
                            // after it. For example, end 10:00 and now 10:05 makes it past. An
                            // event with no end always counts as current.
                            Date now = TrueTimeManager.getTrueTimeIfAltered();
                            boolean newsItemScheduled = false;
                            ListIterator<Entry> rit = entries.listIterator();
                            while (rit.hasNext()) {
                                Entry entry = rit.next();
                                final Event event = entry.getEvent();
                                if (event != null) {
                                    final ListItemEventViewModel listItemEventViewModel = eventViewModelProvider.get();
                                    listItemEventViewModel.setItem(event);
                                    final Date end = event.getEnd();
                                    if (end != null && now.after(end)) {
                                        pastEvents.add(listItemEventViewModel);
                                    } else {
                                        currentEvents.add(listItemEventViewModel);
                                    }

                                    // Once one news item needing content has been found, later
                                    // events skip this scan.
                                    if (context != null && event.getNewsItems() != null && !newsItemScheduled) {
                                        for (final NewsItem newsItem :
                                                event.getNewsItems()) {
                                            // schedule new sync if there is any news item content we don't have yet
                                            if (newsItem != null && newsItem.getId() != 0 && newsItem.getContent() == null) {
                                                newsItemScheduled = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                                // The auto-downloader returns disposables for this event's
                                // downloads, and each one is registered through addSubscription.
                                List<Disposable> disposables = contentAutoDownloader.autoDownloadContent(event);
                                for (int idx = 0, disposablesSize = disposables.size(); idx < disposablesSize; idx++) {
                                    Disposable disposable = disposables.get(idx);
                                    addSubscription(disposable);
                                }
                            }
                            // At most one news sync is scheduled per emission, however many events
                            // need it.
                            if (newsItemScheduled) {
                                backgroundSyncManagerLazy.get().scheduleNewsItemSync();
                            }
                            // sort in reverse (most recent events 1st)
                            Collections.sort(currentEvents, Collections.reverseOrder(startDateComparator));
                            // The list is raw so that the header view model can sit between the
                            // event view models.
                            final ArrayList dataSet = new ArrayList<>(currentEvents);

                            // The header and the past section are added only when at least one
                            // past event exists.
                            if (pastEvents.size() > 0) {
                                final ListItemHeaderViewModel pastEventsVM = new ListItemHeaderViewModel();
                                pastEventsVM.setItem(context.getString(R.string.state_past_events));
                                dataSet.add(pastEventsVM);
                                // sort in reverse (most recent past events 1st)
                                Collections.sort(pastEvents, Collections.reverseOrder(startDateComparator));
                                dataSet.addAll(pastEvents);
                            }

                            // Gives itemList the freshly built rows.
                            SmoothListUpdater.update(itemList, dataSet);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // already logged in doOnError
                    }
                });
    }

    /**
     * The title is set to null and the brand is passed in, so the theme comes from the brand
     * rather than from a fixed title string.
     */
    final void setTheme(@NonNull Brand brand) {
        final Theme theme = themeManager.builder()
                .setBrand(brand)
                .setTitle(null)
                .setIsCollapsed(true)
                .build();
        themeManager.setTheme(theme);
    }
}
