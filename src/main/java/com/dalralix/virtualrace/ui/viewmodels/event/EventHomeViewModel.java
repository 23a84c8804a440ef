/*
 * Drives an event's home screen as one bound list: loadData combines the event stream for eventId
 * with the inherited visibility processor and rebuilds the sections only while the screen is
 * visible. The constructor fixes the section order of itemList once, and displayItems later fills
 * or clears the headers and sublists in place rather than replacing them. setEventId must be
 * called before getSubscriptions, because loadData reads eventId when it subscribes. A visible
 * event also needs setActivity with a live activity, since displayItems reads strings from it
 * directly. An invalid event or a stream error shows a toast and navigates home.
 */
package com.dalralix.virtualrace.ui.viewmodels.event;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.models.brands.Brand;
import com.dalralix.virtualrace.data.models.entry.event.Event;
import com.dalralix.virtualrace.data.models.entry.event.Race;
import com.dalralix.virtualrace.data.models.entry.event.Workout;
import com.dalralix.virtualrace.data.models.news.NewsItem;
import com.dalralix.virtualrace.data.repositories.BrandRepository;
import com.dalralix.virtualrace.data.repositories.EventRepository;
import com.dalralix.virtualrace.sync.BackgroundSyncManager;
import com.dalralix.virtualrace.ui.MainActivity;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.themes.Theme;
import com.dalralix.virtualrace.ui.themes.ThemeManager;
import com.dalralix.virtualrace.ui.utils.DateRangeFormatter;
import com.dalralix.virtualrace.ui.utils.SmoothListUpdater;
import com.dalralix.virtualrace.ui.viewmodels.BaseFragmentViewModel;
import com.dalralix.virtualrace.ui.viewmodels.BaseItemViewModel;
import com.dalralix.virtualrace.utils.TrueTimeManager;

import dagger.Lazy;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.realm.RealmList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import me.tatarka.bindingcollectionadapter.BaseItemViewSelector;
import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.collections.MergeObservableList;

public class EventHomeViewModel extends BaseFragmentViewModel {

    private EventRepository eventRepository;

    /**
     * Holds the last valid event for binding; it is written in doOnNext and never for an invalid
     * event.
     */
    public ObservableField<Event> event = new ObservableField<>();
    private long eventId;
    private Context context;
    private ThemeManager themeManager;

    private Navigator navigator;
    private ListItemHeaderViewModel raceHeader;
    private ListItemHeaderViewModel workoutHeader;
    private ListItemHeaderViewModel newsHeader;
    private ListItemRaceLeaderboardViewModel raceLeaderboardItem;
    private ListItemRunDescriptionViewModel raceListItem;

    private Provider<ListItemRunDescriptionViewModel> runDescriptionViewModelProvider;
    private Provider<ListItemNewsItemViewModel> newsItemViewModelProvider;

    @SuppressWarnings("unchecked")
    public final MergeObservableList<BaseItemViewModel> itemList = new MergeObservableList<>();

    // the first argument of view.set is the generated binding variable id
    public final ItemViewSelector<BaseItemViewModel> itemView = new BaseItemViewSelector<BaseItemViewModel>() {
        @Override
        public void select(ItemView view, int position, BaseItemViewModel item) {
            // Items are matched by type in this order, and an item of any other type leaves view
            // unset.
            if (item instanceof ListItemHeaderViewModel) {
                view.set(16, R.layout.list_item_header);
            } else if (item instanceof ListItemRunDescriptionViewModel) {
                view.set(30, R.layout.list_item_run_description);
            } else if (item instanceof ListItemNewsItemViewModel) {
                view.set(30, R.layout.list_item_news_item);
            } else if (item instanceof ListItemRaceLeaderboardViewModel) {
                view.set(30, R.layout.list_item_race_leaderboard);
            }
        }
    };
    /**
     * Workout rows, rebuilt on each refresh and kept as a single list instance because itemList
     * holds a reference to it.
     */
    private ObservableList<BaseItemViewModel> workoutList = new ObservableArrayList<>();
    /**
     * Holds either nothing or the single reused raceLeaderboardItem, depending on whether the
     * event is currently running.
     */
    private ObservableList<ListItemRaceLeaderboardViewModel> leaderboardList = new ObservableArrayList<>();
    private ObservableList<BaseItemViewModel> newsList = new ObservableArrayList<>();
    /**
     * Starts as an empty reference, so displayErrorAndClose does nothing until setActivity is
     * called, and also does nothing once the activity has been collected.
     */
    private WeakReference<MainActivity> activityReference = new WeakReference<>(null);

    public void setActivity(MainActivity activity) {
        activityReference = new WeakReference<>(activity);
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    @Override
    public Disposable[] getSubscriptions() {
        return new Disposable[]{loadData()};
    }

    /**
     * combineLatest emits only after both sources have produced a value; after that, a new event
     * or a visibility change re-runs the combiner with the latest value of the other source.
     */
    private Disposable loadData() {
        return Flowable.combineLatest(
                eventRepository.getEventById(eventId, true)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .distinctUntilChanged(new BiPredicate<Event, Event>() {
                            @Override
                            public boolean test(Event previousEvent, Event newEvent) throws Exception {
                                return generateHash(newEvent).equals(previousHash);
                            }
                        })
                        .doOnNext(new Consumer<Event>() {
                            @Override
                            public void accept(Event event) throws Exception {
                                // Realm's isValid is false for a deleted object or a closed realm;
                                // such an event triggers the error path here and is then removed
                                // by the filter below, so the combiner never receives it.
                                if (event.isValid()) {
                                    EventHomeViewModel.this.event.set(event);
                                    Brand brand = event.getBrand();
                                    if (brand != null) {
                                        // Records the event's brand as the most recently selected
                                        // one every time a valid event passes, not just the first
                                        // time.
                                        brandRepository.setMostRecentlySelectedBrandId(brand.getId());
                                    }
                                    // Updated only after a valid event, so an invalid event never
                                    // becomes the baseline for the next comparison.
                                    previousHash = generateHash(event);
                                } else {
                                    displayErrorAndClose();
                                }
                            }
                        })
                        .filter(new Predicate<Event>() {
                            @Override
                            public boolean test(Event event) throws Exception {
                                return event.isValid();
                            }
                        }),
                mVisibilityChangedProcessor,
                new BiFunction<Event, Boolean, Event>() {
                    @Override
                    public Event apply(Event event, Boolean visibility) throws Exception {
                        // When hidden, the event passes through untouched; a later visible signal
                        // re-runs this with the latest event, so the theme and items catch up
                        // then.
                        if (visibility) {
                            Theme eventTheme = setTheme(event);
                            displayItems(event, eventTheme);
                        }
                        return event;
                    }
                })
                .subscribe(new Consumer<Event>() {
                    @Override
                    public void accept(Event event) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        displayErrorAndClose();
                    }
                });
    }

    /**
     * Builds an expanded theme with an up button from the event's brand, title and banner,
     * installs it on the theme manager, and returns it so the list items can be themed the same
     * way.
     */
    final Theme setTheme(@NonNull Event event) {
        Theme eventTheme = themeManager.builder()
                .setBrand(event.getBrand())
                .setTitle(event.getTitle())
                .setImageLogo(Uri.parse(event.getBanner()))
                .setIsCollapsed(false)
                .setShowUpButton(true)
                .build();
        themeManager.setTheme(eventTheme);
        return eventTheme;
    }

    /**
     * Requires a live activity both for the toast and as the cue to navigate home; without one,
     * neither happens.
     */
    final void displayErrorAndClose() {
        Activity activity = activityReference.get();
        if (activity != null) {
            Toast.makeText(activity, "Unable to load event", Toast.LENGTH_SHORT).show();
            navigator.goToHome();
        }
    }

    /**
     * Refreshes the sections in order: race, workouts, leaderboard, then news. Each branch either
     * fills its section or clears it, so content from an earlier event does not linger.
     */
    final void displayItems(final Event event, Theme theme) {
        // display race items
        Race race = event.getRace();
        if (race != null) {
            // The header's right text is the localized on_sale string with the event's
            // start-to-end range inserted into it.
            raceHeader.setItem(activityReference.get().getString(R.string.title_race));
            String openCloseDate = DateRangeFormatter.formatDateRange(event.getStart(), event.getEnd());
            String rightText = String.format(Locale.getDefault(), activityReference.get().getString(R.string.on_sale), openCloseDate);
            raceHeader.setRightText(rightText);
            raceListItem.setItem(race.getRunDescription());
            raceListItem.setIsRace(true);
            raceListItem.setRunId(race.getId());
            raceListItem.setEventName(event.getTitle());
            raceListItem.setEventOpenDate(event.getStart());
            raceListItem.setEventCloseDate(event.getEnd());
            raceListItem.setTheme(theme);
        } else {
            // Setting null on the header and the race item replaces any previously shown race
            // content.
            raceHeader.setItem(null);
            raceHeader.setRightText(null);
            raceListItem.setItem(null);
        }

        // display workout items
        RealmList<Workout> workouts = event.getWorkouts();
        if (workouts != null && workouts.isValid()) {
            int workoutsItemSize = workouts.size();
            if (workoutsItemSize > 0) {
                // Fresh row view models come from the provider on every refresh and are handed to
                // SmoothListUpdater together with the list that is currently bound.
                List<ListItemRunDescriptionViewModel> items = new ArrayList<>(workoutsItemSize);
                for (int i = 0; i < workoutsItemSize; i++) {
                    ListItemRunDescriptionViewModel item = runDescriptionViewModelProvider.get();
                    item.setRunId(workouts.get(i).getId());
                    item.setItem(workouts.get(i).getRunDescription());
                    item.setEventName(event.getTitle());
                    item.setTheme(theme);
                    items.add(item);
                }
                SmoothListUpdater.update(workoutList, items);
                workoutHeader.setItem(activityReference.get().getString(R.string.title_workouts));
            } else {
                workoutList.clear();
                workoutHeader.setItem(null);
            }
        } else {
            workoutList.clear();
            workoutHeader.setItem(null);
        }

        // The leaderboard shows only while the current time is strictly between start and end. For
        // example, with start 10:00 and end 12:00, a time of 11:00 adds it, while 12:00 exactly
        // removes it. It is only re-evaluated when displayItems runs again.
        Date currentDate = TrueTimeManager.getTrueTimeIfAltered();
        if (event.getStart().before(currentDate) && currentDate.before(event.getEnd())) {
            raceLeaderboardItem.setItem(event.getId());
            raceLeaderboardItem.setTheme(theme);
            // The isEmpty check keeps the single shared leaderboard item from being added twice
            // across refreshes.
            if (leaderboardList.isEmpty()) {
                leaderboardList.add(raceLeaderboardItem);
            }
        } else if (!leaderboardList.isEmpty()) {
            leaderboardList.clear();
        }

        // display news items
        RealmList<NewsItem> newsItems = event.getNewsItems();
        if (newsItems != null && newsItems.isValid()) {
            int newsItemsSize = newsItems.size();
            if (newsItemsSize > 0) {
                // If any news item has empty content, one background news sync is scheduled per
                // refresh; the lazy wrapper means the sync manager is only created the first time
                // this happens.
                boolean resyncRequired = false;
                List<ListItemNewsItemViewModel> items = new ArrayList<>(newsItemsSize);
                for (NewsItem newsItem : newsItems) {
                    ListItemNewsItemViewModel item = newsItemViewModelProvider.get();
                    item.setItem(event.getId(), newsItem);
                    items.add(item);
                    if (TextUtils.isEmpty(newsItem.getContent())) {
                        resyncRequired = true;
                    }
                }
                if (resyncRequired) {
                    backgroundSyncManagerLazy.get().scheduleNewsItemSync();
                }
                // These flags mark the list ends; with one news item, that same item gets both
                // isFirst and isLast.
                items.get(0).setIsFirst(true);
                items.get(newsItemsSize - 1).setIsLast(true);
                SmoothListUpdater.update(newsList, items);
                // This title comes from the injected context, unlike the race and workout titles,
                // which are read from the activity.
                newsHeader.setItem(context.getString(R.string.title_news));
            } else {
                // Clear existing news items
                newsList.clear();
            }
        } else {
            // Clear existing news items
            newsList.clear();
        }

        // Runs after both clearing branches and after an update that left the list empty, so the
        // news header is hidden whenever there are no news rows.
        if (newsList.isEmpty()) {
            newsHeader.setItem(null);
        }
    }

    /**
     * Null until the first valid event arrives; it is written in doOnNext and read by the
     * distinctUntilChanged test.
     */
    String previousHash;

    @NonNull
    final String generateHash(Event event) {
        StringBuilder stringBuilder = new StringBuilder(6);
        if (event.getRace() == null || event.getRace().getId() == 0) {
            stringBuilder.append("race");
        }
        stringBuilder.append("-");
        if (event.getWorkouts() == null || event.getWorkouts().size() == 0) {
            stringBuilder.append("workout");
        }
        stringBuilder.append("-");
        if (event.getNewsItems() != null) {
            stringBuilder.append(event.getNewsItems().size());
        }
        stringBuilder.append("-");
        if (event.getWorkouts() != null) {
            stringBuilder.append(event.getWorkouts().size());
        }
        stringBuilder.append("-");
        if (event.getRace() != null) {
            stringBuilder.append(event.getRace().getId());
        }
        return stringBuilder.toString();
    }

    @Inject
    public EventHomeViewModel(Context context,
                              Lazy<BackgroundSyncManager> backgroundSyncManagerLazy,
                              @NonNull EventRepository eventRepository,
                              @NonNull BrandRepository brandRepository,
                              @NonNull Navigator navigator,
                              @NonNull Provider<ListItemRunDescriptionViewModel> runDescriptionViewModelProvider,
                              @NonNull Provider<ListItemNewsItemViewModel> newsItemViewModelProvider,
                              @NonNull Provider<ListItemRaceLeaderboardViewModel> leaderboardItemProvider,
                              @NonNull ThemeManager themeManager) {
        // Only the providers are kept, so displayItems can obtain new row view models on each
        // refresh.
        this.context = context;
        this.backgroundSyncManagerLazy = backgroundSyncManagerLazy;
        this.eventRepository = eventRepository;
        this.brandRepository = brandRepository;
        this.navigator = navigator;
        this.runDescriptionViewModelProvider = runDescriptionViewModelProvider;
        this.newsItemViewModelProvider = newsItemViewModelProvider;
        this.themeManager = themeManager;

        // initialize list items
        raceHeader = new ListItemHeaderViewModel();
        workoutHeader = new ListItemHeaderViewModel();
        newsHeader = new ListItemHeaderViewModel();

        raceLeaderboardItem = leaderboardItemProvider.get();
        raceListItem = runDescriptionViewModelProvider.get();

        // Insertion order fixes the on-screen section order: race header, race item, leaderboard,
        // workout header, workouts, news header, news.
        itemList.insertItem(raceHeader);
        itemList.insertItem(raceListItem);
        itemList.insertList(leaderboardList);
        itemList.insertItem(workoutHeader);
        itemList.insertList(workoutList);
        itemList.insertItem(newsHeader);
        itemList.insertList(newsList);
    }

    /**
     * Resolved on first use, and only when some news item needs a content sync.
     */
    private Lazy<BackgroundSyncManager> backgroundSyncManagerLazy;

    /**
     * Used in loadData to record the brand of each valid event.
     */
    BrandRepository brandRepository;
}
