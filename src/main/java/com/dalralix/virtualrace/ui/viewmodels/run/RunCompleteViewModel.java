/*
 * Backs the run-complete screen: it loads one run by local id, formats its totals into bindable
 * fields, derives per-mile or per-kilometre splits from the stored GPS points, draws the route on
 * a map and applies a brand theme. Data moves through the behaviour processors as a chain. loadRun
 * pushes each valid Run into runBehaviorProcessor. loadTheme turns that Run into its mission's
 * events and, while the view is visible, calls setTheme, whose theme emission makes
 * loadRunLocations query the locations. The location list then drives the splits, the map drawing
 * and the map-or-image switch. setRunLocalId must be called before getSubscriptions, because the
 * run and location queries read runLocalId when they subscribe.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.models.entry.event.Event;
import com.dalralix.virtualrace.data.models.run.Run;
import com.dalralix.virtualrace.data.models.run.RunLocation;
import com.dalralix.virtualrace.data.models.run.Split;
import com.dalralix.virtualrace.data.repositories.EventRepository;
import com.dalralix.virtualrace.data.repositories.RunLocationRepository;
import com.dalralix.virtualrace.data.repositories.RunRepository;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.themes.Theme;
import com.dalralix.virtualrace.ui.themes.ThemeManager;
import com.dalralix.virtualrace.ui.utils.DistanceFormatter;
import com.dalralix.virtualrace.ui.utils.DurationFormatter;
import com.dalralix.virtualrace.ui.utils.MissionMap;
import com.dalralix.virtualrace.ui.utils.RunEventListSorter;
import com.dalralix.virtualrace.ui.viewmodels.BaseFragmentViewModel;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.BehaviorProcessor;
import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import me.tatarka.bindingcollectionadapter.ItemView;

import org.joda.time.Duration;
import org.reactivestreams.Publisher;

import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import dalralix.com.runengine2.utils.TimeSpan;

public class RunCompleteViewModel extends BaseFragmentViewModel {
    private static final String TAG = "RunCompleteViewModel";

    /**
     * Local key of the run shown here; the run query, the location query, sharing and the
     * anonymity toggle all use it.
     */
    String runLocalId;
    /**
     * Server id copied from the most recently loaded run; a value above zero makes the anonymity
     * toggle update through the remote-aware repository call instead of a local save.
     */
    long remoteId;

    public ObservableField<String> runTitle = new ObservableField<>();
    public ObservableField<Theme> theme = new ObservableField<>();

    public ObservableField<String> totalDistance = new ObservableField<>();
    public ObservableField<String> totalDistanceUnit = new ObservableField<>();
    public ObservableField<String> totalTime = new ObservableField<>();
    public ObservableField<String> averagePace = new ObservableField<>();
    public ObservableField<String> averagePaceUnit = new ObservableField<>();
    public ObservableField<String> calorieValue = new ObservableField<>();
    public ObservableField<String> calorieUnit = new ObservableField<>();

    /**
     * hideMap and fixedView are always set together by mapFixedImageShowHideStatus: both are false
     * when locations exist, and both are true when only the run image can be shown.
     */
    public ObservableField<Boolean> hideMap = new ObservableField<>(false);
    /**
     * Starts hidden and stays hidden unless the loaded run is both completed and a race.
     */
    public ObservableField<Boolean> hideLeaderboardSharing = new ObservableField<>(true);
    public ObservableField<Boolean> shareEnabled = new ObservableField<>(true);
    public ObservableField<Boolean> fixedView = new ObservableField<>(false);
    public ObservableField<Boolean> anonymousRun = new ObservableField<>(false);
    public ObservableField<String> runImage = new ObservableField<>();
    /**
     * Swapped by setTheme between the black and white share icons so the icon contrasts with the
     * theme's accent colour.
     */
    public ObservableField<Integer> shareImageResource = new ObservableField<>(R.drawable.ic_share_white_24dp);


    public ObservableList<RunEventViewModel> itemList = new ObservableArrayList<>();
    public ObservableList<ListItemRunSplitViewModel> splitsList = new ObservableArrayList<>();

    public ItemView itemView = ItemView.of(BR.viewModel, R.layout.list_item_run_event);
    public ItemView splitsView = ItemView.of(BR.viewModel, R.layout.list_item_split);

    //region Rx Fields
    private ObservableField<GoogleMap> googleMap = new ObservableField<>();
    /**
     * Replays the latest valid Run to late subscribers; it feeds both loadTheme and
     * mapFixedImageShowHideStatus.
     */
    BehaviorProcessor<Run> runBehaviorProcessor = BehaviorProcessor.create();
    private BehaviorProcessor<Theme> themeBehaviorProcessor = BehaviorProcessor.create();
    /**
     * Holds the latest location list for three consumers: the splits layout, the map drawing and
     * the map-or-image switch.
     */
    BehaviorProcessor<List<RunLocation>> runLocationsBehaviourProcessor = BehaviorProcessor.create();
    /**
     * Gets a value only when setMap receives a non-null map, so layoutMapLocations draws nothing
     * until a map exists.
     */
    private BehaviorProcessor<MissionMap> missionMapBehaviorProcessor = BehaviorProcessor.create();
    //endregion

    private RunRepository runRepository;
    SettingsRepository settingsRepository;
    DurationFormatter durationFormatter;
    DistanceFormatter distanceFormatter;
    RunLocationRepository runLocationRepository;
    RunEventListSorter runEventListSorter;
    ThemeManager themeManager;
    Provider<ListItemRunSplitViewModel> splitViewModelProvider;
    private Navigator navigator;
    EventRepository eventRepository;

    @Inject
    public RunCompleteViewModel(Context context, RunRepository runRepository,
                                RunLocationRepository runLocationRepository,
                                SettingsRepository settingsRepository,
                                DurationFormatter durationFormatter,
                                DistanceFormatter distanceFormatter,
                                RunEventListSorter runEventListSorter,
                                ThemeManager themeManager,
                                Provider<ListItemRunSplitViewModel> splitViewModelProvider,
                                Navigator navigator,
                                EventRepository eventRepository) {

        this.runRepository = runRepository;
        this.settingsRepository = settingsRepository;
        this.durationFormatter = durationFormatter;
        this.distanceFormatter = distanceFormatter;
        this.runLocationRepository = runLocationRepository;
        this.runEventListSorter = runEventListSorter;
        this.themeManager = themeManager;
        this.splitViewModelProvider = splitViewModelProvider;
        this.navigator = navigator;
        this.eventRepository = eventRepository;

        // Unit labels are read from settings once, at construction; the numeric values later
        // follow the same settings.
        if (settingsRepository.getShouldUseImperialUnits()) {
            averagePaceUnit.set(context.getString(R.string.average_pace_imperial_units_text));
        } else {
            averagePaceUnit.set(context.getString(R.string.average_pace_metric_units_text));
        }

        if (settingsRepository.getShouldUseJoulesEnergyUnits()) {
            calorieUnit.set(context.getString(R.string.calories_joules_units));
        } else {
            calorieUnit.set(context.getString(R.string.calories_kcal_units));
        }
    }

    public void setRunLocalId(String runLocalId) {
        this.runLocalId = runLocalId;
    }

    /**
     * Setting a null map stores it but does not clear the MissionMap already held by the
     * processor.
     */
    public synchronized void setMap(@NonNull Activity activity, GoogleMap map) {
        googleMap.set(map);

        if (map != null) {
            map.getUiSettings().setMapToolbarEnabled(false);
            map.setPadding(8, 8, 8, 8);

            // A new MissionMap is built for every non-null map; combineLatest pairs it with the
            // latest location list, so the route can be drawn onto the new map.
            MissionMap missionMap = new MissionMap(activity, map, settingsRepository.getShouldUseImperialUnits(), false);
            missionMapBehaviorProcessor.onNext(missionMap);
        }
    }

    public void onShareClicked(View view) {
        navigator.goToRunSharing(runLocalId);
    }

    /**
     * The value saved is the inverse of the switch's checked state, and views other than a
     * SwitchCompat are ignored.
     */
    public void onAnonymousRunClicked(View view) {
        if(view instanceof SwitchCompat) {
            SwitchCompat switchCompat = (SwitchCompat) view;

            // A run already known to the server goes through setAnonymity with both ids; otherwise
            // a bare Run holding only the local id and the flag is saved.
            if(remoteId > 0) {
                runRepository.setAnonymity(runLocalId, remoteId, !switchCompat.isChecked());
            } else {
                Run run = new Run();
                run.setLocalId(runLocalId);
                run.setIsAnonymous(!switchCompat.isChecked());

                // onErrorReturnItem turns a failed save into false, so the error never reaches the
                // subscriber. On false, notifyChange makes bound views re-read anonymousRun, which
                // puts the switch back to the stored value.
                runRepository.save(run).onErrorReturnItem(false)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if(!aBoolean) {
                                    anonymousRun.notifyChange();
                                }
                            }
                        });
            }
        }
    }

    @Override
    public Disposable[] getSubscriptions() {
        // Each call starts all six pipelines and returns their disposables. The shared behaviour
        // processors replay their latest values, so a pipeline subscribed later still sees earlier
        // emissions.
        return new Disposable[] { loadTheme(), loadRun(), loadRunLocations(), mapFixedImageShowHideStatus(),
                layoutRunSplits(), layoutMapLocations() };
    }

    private Disposable mapFixedImageShowHideStatus() {
        // Emits only after both a run and a location list exist, then again whenever either one
        // changes.
        return Flowable.combineLatest(runBehaviorProcessor, runLocationsBehaviourProcessor, new BiFunction<Run, List<RunLocation>, Pair<Run, List<RunLocation>>>() {
            @Override
            public Pair<Run, List<RunLocation>> apply(Run run, List<RunLocation> runLocations) throws Exception {
                return Pair.create(run, runLocations);
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Pair<Run, List<RunLocation>>>() {
                    @Override
                    public void accept(Pair<Run, List<RunLocation>> runListPair) throws Exception {
                        // A non-null, non-empty location list means the live route can be shown
                        // instead of the static image.
                        if (runListPair.second != null && !runListPair.second.isEmpty()) {
                            hideMap.set(false);
                            fixedView.set(false);
                        } else {
                            runImage.set(runListPair.first.getRunImageUrl());

                            hideMap.set(true);
                            fixedView.set(true);

                            // Without local points, a download of the run's GPS data is requested
                            // whenever both the local id and the data URL are present.
                            if(runListPair.first.getLocalId() != null && runListPair.first.getGpsDataUrl() != null) {
                                runLocationRepository.downloadLocationData(runListPair.first.getLocalId(), runListPair.first.getGpsDataUrl());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "error in mapFixedImageShowHideStatus flowable", throwable);
                    }
                });
    }

    private Disposable loadRun() {
        return runRepository.getRunByLocalId(runLocalId)
                .filter(new Predicate<Run>() {
                    @Override
                    public boolean test(Run run) throws Exception {
                        // Drops Run objects that have not finished loading or are no longer valid,
                        // so the field reads below only see usable data.
                        return run.isLoaded() && run.isValid();
                    }})
                .subscribe(new Consumer<Run>() {
                    @Override
                    public void accept(Run run) throws Exception {
                        runBehaviorProcessor.onNext(run);

                        DistanceSpan distanceSpan = run.getTotalDistance();
                        TimeSpan timeSpan = run.getTotalTime();
                        // Missing totals fall back to zero, so the formatting below never gets a
                        // null span.
                        if (distanceSpan == null) {
                            distanceSpan = new DistanceSpan(DistanceUnit.KILOMETERS, 0.0);
                        }
                        if (timeSpan == null) {
                            timeSpan = new TimeSpan(TimeUnit.SECONDS, 0L);
                        }
                        Pair<String, String> distanceAndUnit = distanceFormatter.format(distanceSpan);
                        long timeMillis = timeSpan.getTimeUnit().toMillis(timeSpan.getValue());
                        // Despite its name, this holds miles or kilometres to match the display
                        // units, so the pace comes out as milliseconds per displayed unit.
                        double distanceMetres;
                        if (settingsRepository.getShouldUseImperialUnits()) {
                            distanceMetres = distanceSpan.getDistanceUnit().toMiles(distanceSpan.getValue());
                        } else {
                            distanceMetres = distanceSpan.getDistanceUnit().toKilometers(distanceSpan.getValue());
                        }
                        runTitle.set(run.getRunName());
                        totalDistance.set(distanceAndUnit.first);
                        totalDistanceUnit.set(distanceAndUnit.second);
                        totalTime.set(durationFormatter.format(timeSpan));
                        anonymousRun.set(run.isAnonymous());

                        //Only completed races are allowed to be shared in the Challenge Leaderboard
                        hideLeaderboardSharing.set(!run.isCompleted() || !run.isRace());

                        // Guards the division: with zero distance the pace shows " - ". Example:
                        // 1,800,000 ms over 5.0 km gives 360,000 ms, formatted as a six-minute
                        // pace.
                        if (distanceMetres > 0) {
                            averagePace.set(durationFormatter.format(Duration.millis((long)(timeMillis / distanceMetres))));
                        } else {
                            averagePace.set(" - ");
                        }

                        // Fills itemList in place from the run's pause and audio events.
                        runEventListSorter.displayEventList(itemList, run.getPauseEvents(), run.getAudioEvents());

                        Double calories = run.getTotalCalorieValue();
                        if (calories != null && calories > 0) {
                            if (settingsRepository.getShouldUseJoulesEnergyUnits()) {
                                // Converts kilocalories to kilojoules with the standard factor;
                                // 250 kcal becomes 1046.7 kJ.
                                calories *= 4.1868;
                            }
                            // Formats to one decimal place using the default locale's separators.
                            DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance());
                            calorieValue.set(decimalFormat.format(calories));
                        } else {
                            calorieValue.set(" - ");
                        }

                        // Stored last, after the fields are updated, so the anonymity toggle uses
                        // the id of the latest valid run.
                        remoteId = run.getId();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "error in loadRun flowable", throwable);
                    }
                });
    }

    private Disposable loadRunLocations() {

        // Locations are queried only after a theme is pushed. Each theme emission starts another
        // query through flatMap, and every query's results go into the shared location processor.
        return themeBehaviorProcessor.flatMap(new Function<Theme, Publisher<RealmResults<RunLocation>>>() {
            @Override
            public Publisher<RealmResults<RunLocation>> apply(Theme s) throws Exception {
                return runLocationRepository.getAllForRun(runLocalId);
            }
        }).subscribe(new Consumer<RealmResults<RunLocation>>() {
            @Override
            public void accept(RealmResults<RunLocation> r) throws Exception {
                runLocationsBehaviourProcessor.onNext(r);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e(TAG, "error in loadRunLocations flowable", throwable);
            }
        });
    }

    private Disposable layoutRunSplits() {
        // Two lists in a row count as equal, and the later one is skipped, only when splits are
        // already shown and both lists have the same size. The first list is always processed, and
        // a same-size list is still processed while splitsList is empty.
        return runLocationsBehaviourProcessor.distinctUntilChanged(new BiPredicate<List<RunLocation>, List<RunLocation>>() {
            @Override
            public boolean test(List<RunLocation> runLocations, List<RunLocation> runLocations2) throws Exception {
                return splitsList.size() > 0 && runLocations.size() == runLocations2.size();
            }
        }).subscribe(new Consumer<List<RunLocation>>() {
            @Override
            public void accept(List<RunLocation> runLocations) throws Exception {
                // Cleared first, so a null or empty location list leaves no splits on screen.
                splitsList.clear();

                if (runLocations != null && runLocations.size() > 0) {
                    final int MAX_SIZE = runLocations.size();

                    List<Split> splits = new ArrayList<>();

                    // Starting at the largest long value means the first split always becomes the
                    // quickest.
                    long quickestSplitMillis = Long.MAX_VALUE;
                    double interval;
                    if (settingsRepository.getShouldUseImperialUnits()) {
                        // One mile is 1609.344 metres; in metric mode each split covers 1000
                        // metres.
                        interval = DistanceUnit.MILES.toMeters(1.0);
                    } else {
                        interval = 1000.0;
                    }
                    int splitNumber = 0;
                    double distance = 0;
                    long currentTime = 0;
                    // Walks consecutive point pairs, adding the great-circle distance and the time
                    // difference of each pair until a full interval is covered.
                    for (int i = 1; i < MAX_SIZE; i++) {
                        RunLocation pointA = runLocations.get(i - 1);
                        RunLocation pointB = runLocations.get(i);

                        LatLng a = new LatLng(pointA.getLatitude(), pointA.getLongitude());
                        LatLng b = new LatLng(pointB.getLatitude(), pointB.getLongitude());
                        double segment = SphericalUtil.computeDistanceBetween(a, b);
                        distance += segment;
                        currentTime += pointB.getTime() - pointA.getTime();

                        // The elapsed time is scaled down to exactly one interval, and any
                        // overshoot distance is dropped when the counters reset. Example: 1,020 m
                        // in 306,000 ms becomes 306,000 × 1000/1020 = 300,000 ms.
                        if (distance >= interval) {
                            long splitMillis = (long) (currentTime * (interval / distance));
                            Split split = new Split(splitNumber + 1, splitMillis);
                            splits.add(split);
                            currentTime = 0;
                            distance = 0;
                            splitNumber++;

                            if(splitMillis < quickestSplitMillis) {
                                quickestSplitMillis = splitMillis;
                            }

                        } else if (i == MAX_SIZE - 1 && currentTime > 0) {
                            long splitMillis = (long) (currentTime * (interval / distance));
                            Split split = new Split(splitNumber + 1, splitMillis);
                            splits.add(split);

                            if (splitMillis < quickestSplitMillis) {
                                quickestSplitMillis = splitMillis;
                            }
                        }
                    }

                    //Wrap each split in a view model, marking the quickest one
                    int size = splits.size();
                    List<ListItemRunSplitViewModel> splitViewModels = new ArrayList<>(size);
                    for (int i = 0; i < size; i++) {
                        ListItemRunSplitViewModel viewModel = splitViewModelProvider.get();
                        viewModel.setItem(splits.get(i));
                        // Each item gets the overall quickest time, so it can compare its own time
                        // against it.
                        viewModel.setQuickestSplit(quickestSplitMillis);
                        splitViewModels.add(viewModel);
                    }

                    // Added in one batch, so bound lists get a single change notification.
                    splitsList.addAll(splitViewModels);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e(TAG, "error in layoutLocationInformation flowable", throwable);
            }
        });
    }

    private Disposable layoutMapLocations() {
        // Re-evaluates whenever the map or the location list changes, once both have emitted at
        // least once.
        return Flowable.combineLatest(missionMapBehaviorProcessor, runLocationsBehaviourProcessor, new BiFunction<MissionMap, List<RunLocation>, Pair<MissionMap,List<RunLocation>>>() {
            @Override
            public Pair<MissionMap, List<RunLocation>> apply(MissionMap missionMap, List<RunLocation> runLocations) throws Exception {
                return new Pair<>(missionMap, runLocations);
            }
        }).filter(new Predicate<Pair<MissionMap, List<RunLocation>>>() {
            @Override
            public boolean test(Pair<MissionMap, List<RunLocation>> pair) throws Exception {
                MissionMap missionMap = pair.first;
                // Skips empty lists, and lists whose size matches the point count the map already
                // reports, so an unchanged route is not redrawn.
                return pair.second.size() > 0 && missionMap.numberOfPoints() != pair.second.size();
            }
        }).subscribe(new Consumer<Pair<MissionMap, List<RunLocation>>>() {
            @Override
            public void accept(Pair<MissionMap, List<RunLocation>> map) throws Exception {
                MissionMap missionMap = map.first;
                List<RunLocation> runLocations = map.second;

                if (missionMap != null && runLocations != null && runLocations.size() > 0) {
                    final int MAX_SIZE = runLocations.size();
                    List<LatLng> latLngs = new ArrayList<>(MAX_SIZE);
                    for (int i = 0; i < MAX_SIZE; i++) {
                        RunLocation runLocation = runLocations.get(i);
                        latLngs.add(new LatLng(runLocation.getLatitude(), runLocation.getLongitude()));
                    }

                    // Old points are cleared before the full list is set and the map is refreshed.
                    missionMap.clear();
                    missionMap.setPoints(latLngs);
                    missionMap.refreshMap(false);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e(TAG, "error in layoutMapLocations flowable", throwable);
            }
        });
    }

    private Disposable loadTheme() {
        // Each Run emission starts a query for the events of that run's mission, and all of these
        // queries feed combineLatest.
        return Flowable.combineLatest(runBehaviorProcessor.flatMap(new Function<Run, Publisher<RealmResults<Event>>>() {
                    @Override
                    public Publisher<RealmResults<Event>> apply(Run run) throws Exception {
                        return eventRepository.getEventByMission(run.getMission());
                    }
                }), mVisibilityChangedProcessor,
                new BiFunction<RealmResults<Event>, Boolean, Boolean>() {
                    @Override
                    public Boolean apply(RealmResults<Event> events, Boolean aBoolean) throws Exception {
                        //Apply the event's brand theme whenever the view is visible
                        Event event = events.first(null);
                        // Within this class, setTheme is only called here. Without a visible view
                        // and a matching event, no theme is pushed, and loadRunLocations never
                        // queries locations.
                        if(aBoolean && event != null) {
                            Theme theme = themeManager.builder().setBrand(event.getBrand()).build();
                            setTheme(theme);
                        }
                        return aBoolean;
                    }
                }).subscribe(new Consumer<Boolean>() {
                    // The combined stream is used only for its side effect of applying a theme, so
                    // its values are ignored.
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "error in loadTheme flowable", throwable);
                    }
                });
         }

    /**
     * Sets this screen's fixed toolbar options on whatever theme it is given, then publishes it.
     * The title is copied from runTitle at call time and does not follow later changes to
     * runTitle.
     */
    final void setTheme(Theme theme) {
        theme.setIsCollapsed(true);
        theme.setShowUpButton(true);
        theme.setImageLogo(null);
        theme.setHideActionBar(false);
        theme.setTitle(runTitle.get());
        theme.setHideActionBarNavigation(false);


        // Light accents get the black share icon, and dark accents get the white one.
        if(theme.isAccentColorLight.get()) {
            shareImageResource.set(R.drawable.ic_share_black_24dp);
        } else {
            shareImageResource.set(R.drawable.ic_share_white_24dp);
        }

        this.theme.set(theme);
        themeManager.setTheme(theme);
        // Pushing the theme here starts or repeats the location query in loadRunLocations.
        themeBehaviorProcessor.onNext(theme);
    }
}
