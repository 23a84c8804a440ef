/*
 * Drives the screen shown while a run is in progress, turning data from the bound ActiveRunService
 * and the stored run record into observable fields for data binding. The activity must be set
 * first, because binding and map setup do nothing without it. onResume binds to the service, and
 * the connection callback then calls startListening. That method subscribes to the service's
 * status and speed streams and to the run record. For tracker type 1 it also merges the
 * MissionMap, published by setMap through a BehaviorProcessor, with the stored locations. Stopping
 * pauses the run, asks for confirmation, then either stops and navigates to the completion screen
 * or resumes.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.BindingAdapter;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.audio.runEvents.AudioRunEventInfo;
import com.dalralix.virtualrace.data.models.entry.event.RunConfiguration;
import com.dalralix.virtualrace.data.models.run.Run;
import com.dalralix.virtualrace.data.models.run.RunLocation;
import com.dalralix.virtualrace.data.models.run.event.AudioEvent;
import com.dalralix.virtualrace.data.repositories.RunLocationRepository;
import com.dalralix.virtualrace.data.repositories.RunRepository;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.run.ActiveRunService;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.dialogs.AlertDialogManager;
import com.dalralix.virtualrace.ui.themes.MaterialColorUtils;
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
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.BehaviorProcessor;
import io.realm.RealmResults;

import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.tatarka.bindingcollectionadapter.ItemView;

import org.joda.time.Duration;
import org.reactivestreams.Subscription;

import dalralix.com.runengine2.RunEngineManager;
import dalralix.com.runengine2.tracking.trackers.Tracker;
import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.TimeSpan;

public class RunActiveViewModel extends BaseFragmentViewModel {
    /**
     * Set by setTheme and handed to the stop-confirmation dialog so it matches the current
     * colours.
     */
    public ObservableField<Theme> theme = new ObservableField<>();
    public ObservableField<String> distance = new ObservableField<>("0.0");
    public ObservableField<String> distanceUnit = new ObservableField<>("KM");
    public ObservableField<String> time = new ObservableField<>("0:0");
    public ObservableField<String> pace = new ObservableField<>("0:0");
    /**
     * Placeholder only; setActivity replaces it with a string resource chosen by the
     * imperial-units setting.
     */
    public ObservableField<String> paceUnit = new ObservableField<>("KM");
    /**
     * Percentage taken from the run record; a null percentage leaves the previous value in place.
     */
    public ObservableField<Integer> progress = new ObservableField<>(0);
    public ObservableField<String> runTitle = new ObservableField<>();
    public ObservableField<String> runImage = new ObservableField<>();
    /**
     * Set in startListening from the tracker type; while true, album artwork is kept hidden.
     */
    public ObservableField<Boolean> mapVisibility = new ObservableField<>(false);
    public ObservableField<Boolean> artworkVisibility = new ObservableField<>(false);
    public ObservableField<String> artworkPath = new ObservableField<>();
    /**
     * Follows the service status stream: play icon while paused, pause icon for any other status.
     */
    public ObservableField<Integer> pausePlayButtonResource = new ObservableField<>(R.drawable.ic_pause);
    /**
     * Rebuilt by runEventListSorter from the run's pause and audio events on every run-record
     * emission; scrollItemsToTop reads from its end.
     */
    public ObservableList<RunEventViewModel> itemList = new ObservableArrayList<>();
    public ObservableField<Drawable> progressDrawable = new ObservableField<>(null);
    /**
     * Binds each list entry to list_item_run_event through its viewModel variable.
     */
    public ItemView itemView = ItemView.of(BR.viewModel, R.layout.list_item_run_event);
    Navigator navigator;
    DurationFormatter durationFormatter;
    DistanceFormatter distanceFormatter;
    RunEventListSorter runEventListSorter;
    SettingsRepository settingsRepository;
    RunRepository runRepository;
    /**
     * Null until the first service connection; every action method checks it before calling into
     * the service.
     */
    ActiveRunService service;
    /**
     * Non-null means a binding is active; onPause uses it to decide whether to unbind.
     */
    ActiveRunService.RunServiceBinder serviceBinder;
    /**
     * Stops repeated stop or back presses from stacking several confirmation dialogs; cleared when
     * the dialog result or error arrives.
     */
    boolean isShowingStopDialog;
    /**
     * Copied from each run-record emission; selects which stop message the dialog shows.
     */
    boolean runIsCompleted = false;
    /**
     * Keeps the latest MissionMap, so the location subscription receives it whether setMap runs
     * before or after startListening.
     */
    BehaviorProcessor<MissionMap> missionMapBehaviorProcessor = BehaviorProcessor.create();
    /**
     * Latest total distance from the run record; the map refresh in the location subscription is
     * skipped while this is null.
     */
    DistanceSpan currentTotalDistance;
    /**
     * Number of stored locations already drawn on the map, so each emission adds only the new
     * ones. It is reset to 0 whenever the location subscription starts.
     */
    int lastDisplayedLocationPoint;
    private ThemeManager themeManager;
    private RecyclerView recyclerView;
    private ServiceConnection boundServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Called on every connection, including each rebind after onResume, so startListening
            // runs again each time.
            serviceBinder = (ActiveRunService.RunServiceBinder) iBinder;
            service = serviceBinder.getService();
            startListening();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    /**
     * Starts empty, so service binding and map setup are skipped until setActivity is called.
     */
    private WeakReference<Activity> activityReference = new WeakReference<>(null);
    private RunLocationRepository runLocationRepository;

    @Inject
    public RunActiveViewModel(@NonNull Navigator navigator,
                              RunLocationRepository runLocationRepository,
                              @NonNull SettingsRepository settingsRepository,
                              @NonNull RunRepository runRepository,
                              @NonNull DurationFormatter durationFormatter,
                              @NonNull DistanceFormatter distanceFormatter,
                              @NonNull ThemeManager themeManager,
                              RunEventListSorter runEventListSorter) {

        this.navigator = navigator;
        this.runLocationRepository = runLocationRepository;
        this.settingsRepository = settingsRepository;
        this.runRepository = runRepository;
        this.durationFormatter = durationFormatter;
        this.distanceFormatter = distanceFormatter;
        this.runEventListSorter = runEventListSorter;
        this.themeManager = themeManager;
    }

    /**
     * Unbinds only when a binding exists and the activity is still reachable. Clearing
     * serviceBinder stops a later pause from unbinding twice. If the activity has been collected,
     * the binder is left set.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (serviceBinder != null) {
            Activity activity = activityReference.get();
            if (activity != null) {
                activity.unbindService(boundServiceConnection);
                serviceBinder = null;
            }
        }
    }

    /**
     * Rebinds on every resume; the connection callback then reloads all service-driven state
     * through startListening.
     */
    @Override
    public void onResume() {
        super.onResume();
        bindToService();
    }

    /**
     * Only the theme loader is returned here; the service and repository subscriptions are added
     * later through addSubscription in startListening.
     */
    @Override
    public Disposable[] getSubscriptions() {
        return new Disposable[]{
                loadTheme()
        };
    }

    /**
     * Call before onResume and setMap, since both read this reference and do nothing while it is
     * empty.
     */
    public void setActivity(Activity activity) {
        activityReference = new WeakReference<>(activity);

        if (settingsRepository.getShouldUseImperialUnits()) {
            paceUnit.set(activity.getString(R.string.miles_per_hour));
        } else {
            paceUnit.set(activity.getString(R.string.kilometers_per_hour));
        }
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Locks the map into a display-only view with no toolbar and no zoom, rotate, scroll or tilt
     * gestures. It then wraps the map in a MissionMap and publishes it. The call is ignored when
     * either the activity or the map is null.
     */
    public void setMap(GoogleMap map) {
        Activity activity = activityReference.get();
        if (activity != null && map != null) {
            UiSettings mapUiSettings = map.getUiSettings();

            mapUiSettings.setMapToolbarEnabled(false);
            mapUiSettings.setZoomGesturesEnabled(false);
            mapUiSettings.setRotateGesturesEnabled(false);
            mapUiSettings.setScrollGesturesEnabled(false);
            mapUiSettings.setTiltGesturesEnabled(false);
            map.setPadding(8, 8, 8, 8);

            MissionMap missionMap = new MissionMap(activityReference.get(), map, settingsRepository.getShouldUseImperialUnits(), true);
            missionMap.refreshMap(true);
            missionMap.autoPositionCamera(true);
            // Feeds the combineLatest in startListening; a later call replaces the map that future
            // location emissions draw on.
            missionMapBehaviorProcessor.onNext(missionMap);
        }
    }

    /**
     * Routes the back key into the same pause-and-confirm flow as the stop button.
     */
    @Override
    public boolean onBackPressed() {
        onStopClicked(null);

        return false;
    }

    /**
     * Pauses the run before asking, so it stays paused while the dialog is open; the pause happens
     * even if a dialog is already showing. Nothing happens until the service is connected.
     */
    public void onStopClicked(View view) {
        if (service != null) {
            service.pauseRun();

            final Activity activity = activityReference.get();
            if (activity != null && !isShowingStopDialog) {
                isShowingStopDialog = true;

                String title = activity.getString(R.string.dialog_message_are_you_sure);
                // The message is the title string, a space, then the completed-run or in-progress
                // stop text, depending on runIsCompleted.
                String message = title + " ";

                if (runIsCompleted) {
                    message += activity.getString(R.string.dialog_message_completed_stop_run);
                } else {
                    message += activity.getString(R.string.dialog_message_stop_run);
                }

                AlertDialogManager dialogManager = new AlertDialogManager(activity,
                        activity.getString(R.string.dialog_title_are_you_sure),
                        message,
                        null,
                        activity.getString(R.string.no),
                        activity.getString(R.string.yes),
                        theme.get());

                // An error from the dialog is turned into a NEGATIVE result, so the subscriber
                // below resumes the run instead of leaving it paused.
                dialogManager.getObservable()
                        .onErrorReturn(new Function<Throwable, AlertDialogManager.DialogResult>() {
                            @Override
                            public AlertDialogManager.DialogResult apply(Throwable throwable) throws Exception {
                                isShowingStopDialog = false;
                                return AlertDialogManager.DialogResult.NEGATIVE;
                            }
                        })
                        .subscribe(new Consumer<AlertDialogManager.DialogResult>() {
                            @Override
                            public void accept(AlertDialogManager.DialogResult dialogResult) throws Exception {
                                isShowingStopDialog = false;
                                // On confirmation, the run id is read from the service before
                                // stopRun and passed to the completion screen under
                                // arg_run_local_id.
                                if (dialogResult == AlertDialogManager.DialogResult.POSITIVE) {
                                    String runId = service.getRunId();
                                    service.stopRun();

                                    Bundle bundle = new Bundle();
                                    bundle.putString("arg_run_local_id", runId);
                                    navigator.goToRunComplete(bundle);
                                } else {
                                    // Any result other than POSITIVE, including a mapped error,
                                    // undoes the pause made when the dialog opened.
                                    service.resumeRun();
                                }
                            }
                        });

                dialogManager.show();
            }
        }
    }

    /**
     * Toggles between pause and resume from the service's current status; the button icon updates
     * through the status stream, not here.
     */
    public void onPauseClicked(View view) {
        if (service != null) {
            if (service.getCurrentStatus() == RunEngineManager.RunStatus.PAUSED) {
                service.resumeRun();
            } else {
                service.pauseRun();
            }
        }
    }

    /**
     * Volume buttons appear only in the internal music mode; a missing settings repository hides
     * them.
     */
    public boolean showVolumeControls() {
        if (settingsRepository != null) {
            return settingsRepository.getMusicMode() == SettingsRepository.MUSIC_MODE_INTERNAL;
        } else {
            return false;
        }
    }

    /**
     * The service returns the new volume level, which is then stored as the music volume setting.
     */
    public void onIncreaseVolume(View view) {
        if (service != null) {
            float volume = service.increaseVolume();
            if (settingsRepository != null) {
                settingsRepository.setMusicVolume(volume);
            }
        }
    }

    /**
     * Mirrors onIncreaseVolume, storing the lowered level the service returns.
     */
    public void onDecreaseVolume(View view) {
        if (service != null) {
            float volume = service.decreaseVolume();
            if (settingsRepository != null) {
                settingsRepository.setMusicVolume(volume);
            }
        }
    }

    /**
     * Binding adapter for the artworkBitmap attribute. It parses the path as a Uri, opens it
     * read-only through the content resolver and decodes it into the view. A null or empty path, a
     * null descriptor or a missing file leaves the current image unchanged; a missing file is also
     * logged.
     */
    @BindingAdapter("artworkBitmap")
    public static void setAlbumArtworkBitmap(ImageView imageView, String bitmapPath) {
        if (bitmapPath != null && !bitmapPath.isEmpty()) {
            try {
                Uri uri = Uri.parse(bitmapPath);
                ParcelFileDescriptor parcelFileDescriptor = imageView.getContext().getContentResolver().openFileDescriptor(uri, "r");
                if (parcelFileDescriptor != null) {
                    Bitmap bitmap = BitmapFactory.decodeFileDescriptor(
                            parcelFileDescriptor.getFileDescriptor());
                    imageView.setImageBitmap(bitmap);
                }
            } catch (FileNotFoundException e) {
                Log.e("RunActiveViewModel", "Error loading album artwork at " + bitmapPath, e);
            }
        }
    }

    /**
     * Reads the run configuration once for the title, image and theme. It then subscribes to
     * status, speed and the stored run record. Location and map work is set up only for tracker
     * type 1. With no configuration, the title and theme are skipped and the map stays hidden,
     * because the tracker stays null.
     */
    final void startListening() {
        if (service != null) {
            RunConfiguration runConfiguration = service.getCurrentRunDetail();
            if (runConfiguration != null) {
                runTitle.set(runConfiguration.getTitle());
                runImage.set(runConfiguration.getRunImage());
                setTheme();
            }

            // hook up listeners
            addSubscription(service.getRunStatusFlow()
                    .subscribe(new Consumer<RunEngineManager.RunStatus>() {
                        @Override
                        public void accept(RunEngineManager.RunStatus runStatus) throws Exception {
                            if (RunEngineManager.RunStatus.PAUSED.equals(runStatus)) {
                                pausePlayButtonResource.set(R.drawable.ic_play);
                            } else {
                                pausePlayButtonResource.set(R.drawable.ic_pause);
                            }
                        }
                    }));

            // Pace is elapsed time divided by distance in the chosen unit. For example, 1,800,000
            // ms over 5.0 km gives 360,000 ms per km, which durationFormatter renders.
            addSubscription(service.getSpeedFlowable()
                    .subscribe(new Consumer<Pair<DistanceSpan, TimeSpan>>() {
                        @Override
                        public void accept(Pair<DistanceSpan, TimeSpan> distanceTimePair) throws Exception {

                            // calc pace
                            long timeInMillis = distanceTimePair.second.getTimeUnit()
                                    .toMillis(distanceTimePair.second.getValue());

                            double distance = 0;
                            if (settingsRepository.getShouldUseImperialUnits()) {
                                distance = distanceTimePair.first.getDistanceUnit()
                                        .toMiles(distanceTimePair.first.getValue());
                            } else {
                                distance = distanceTimePair.first.getDistanceUnit()
                                        .toKilometers(distanceTimePair.first.getValue());
                            }

                            // A zero distance shows the placeholder instead of dividing by zero,
                            // which would produce infinity.
                            if (distance > 0) {
                                // The cast truncates toward zero, so sub-millisecond remainders
                                // are dropped.
                                long paceMillis = (long) (timeInMillis / distance);
                                pace.set(durationFormatter.format(Duration.millis(paceMillis)));
                            } else {
                                pace.set("0:0");
                            }
                        }
                    }));

            String runId = service.getRunId();
            // Both subscribing and observing happen on the main thread. A second query for the
            // same id is built here and used as the fallback for the first error; a later error
            // reaches the logging consumer below.
            addSubscription(runRepository.getRunByLocalId(runId)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(runRepository.getRunByLocalId(runId))
                    .subscribe(new Consumer<Run>() {
                        @Override
                        public void accept(Run run) throws Exception {
                            // A detached copy is used for all reads; a null copy skips the whole
                            // update.
                            Run runDetail = runRepository.copyFromRealm(run);
                            if (runDetail != null) {
                                runIsCompleted = runDetail.isCompleted();
                                TimeSpan totalTime = runDetail.getTotalTime();
                                DistanceSpan totalDistance = runDetail.getTotalDistance();

                                time.set(durationFormatter.format(totalTime));
                                currentTotalDistance = totalDistance;

                                // The formatter returns a value and unit pair; both fields are
                                // left as they were when the total distance is null.
                                if (totalDistance != null) {
                                    android.support.v4.util.Pair<String, String> formattedDistance = distanceFormatter.format(totalDistance);
                                    distance.set(formattedDistance.first);
                                    distanceUnit.set(formattedDistance.second);
                                }

                                // progress
                                Integer progressInt = runDetail.getRunProgressPercentage();
                                if (progressInt != null) {
                                    progress.set(progressInt);
                                }

                                List<AudioEvent> audioEvents = runDetail.getAudioEvents();

                                // The event list is rebuilt first, then scrolled, so the scroll
                                // position is computed against the new items.
                                runEventListSorter.displayEventList(itemList, runDetail.getPauseEvents(), audioEvents);

                                scrollItemsToTop();

                                // Artwork is hidden while the map is shown or when the run has no
                                // audio-event list. Otherwise it is made visible even if no music
                                // event exists, in which case the previous path remains.
                                if (mapVisibility.get() || audioEvents == null) {
                                    artworkVisibility.set(false);
                                } else { // display album artwork

                                    artworkVisibility.set(true);
                                    // Walks from the last audio event backwards and stops at the
                                    // first MUSIC event. The path is set only when it differs from
                                    // the current one, which avoids rebinding the same artwork.
                                    for (int i = audioEvents.size() - 1; i >= 0; i--) {
                                        AudioEvent audioEvent = audioEvents.get(i);

                                        if (audioEvent != null && audioEvent.getIconId() == AudioRunEventInfo.ICON_ID.MUSIC) {
                                            String path = audioEvent.getArtworkPath();

                                            if (path != null && path.equals(artworkPath.get())) {
                                                break;
                                            }
                                            artworkPath.set(audioEvent.getArtworkPath());
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.e("RunActiveViewModel", "error in runRepository.getRunByLocalId", throwable);
                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {
                            Log.e("RunActiveViewModel", "runRepository.getRunByLocalId completed");
                        }
                    }));

            Tracker tracker = null;
            if (runConfiguration != null) {
                tracker = runConfiguration.getTracker();
            }

            // The map and location subscription exist only for tracker type 1; any other tracker,
            // or none, hides the map.
            if (tracker != null && tracker.getTrackerType() == 1) {
                mapVisibility.set(true);

                // Emits once both a MissionMap and a location result exist, and again whenever
                // either changes.
                addSubscription(Flowable.combineLatest(missionMapBehaviorProcessor,
                        runLocationRepository.getAllForRun(runId).observeOn(AndroidSchedulers.mainThread()),
                        new BiFunction<MissionMap, RealmResults<RunLocation>, Boolean>() {
                            @Override
                            public Boolean apply(MissionMap missionMap, RealmResults<RunLocation> runLocations) throws Exception {
                                // Draws only indices from lastDisplayedLocationPoint up to the
                                // result size. For example, with 10 drawn and 13 stored, indices
                                // 10 to 12 are added and the counter ends at 13.
                                int locationsSize = runLocations.size();
                                if (missionMap != null) {
                                    for (int i = lastDisplayedLocationPoint; i < locationsSize; i++) {
                                        RunLocation runLocation = runLocations.get(i);
                                        missionMap.addPoint(new LatLng(runLocation.getLatitude(),
                                                runLocation.getLongitude()));

                                        lastDisplayedLocationPoint++;
                                    }

                                    // The path is redrawn after new points; the distance-based
                                    // refresh and camera move wait until a total distance has
                                    // arrived from the run record.
                                    missionMap.updatePath();

                                    if (currentTotalDistance != null) {
                                        missionMap.refreshMap(currentTotalDistance);
                                        missionMap.autoPositionCamera(false);
                                    }
                                }
                                // The returned value is ignored by the subscriber; the work is
                                // done inside this function.
                                return true;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Subscription>() {
                            @Override
                            public void accept(Subscription subscription) throws Exception {
                                lastDisplayedLocationPoint = 0;
                                MissionMap missionMap = missionMapBehaviorProcessor.getValue();
                                if (missionMap != null) {
                                    missionMap.setPoints(new ArrayList<LatLng>());
                                }
                            }
                        })
                        .subscribe(new Consumer<Boolean>() {
                                       @Override
                                       public void accept(Boolean success) throws Exception {
                                           // do nothing
                                       }
                                   }
                                , new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        throwable.printStackTrace();
                                        Log.e("RunActiveViewModel", "runLocationRepository.getAllForRun() Error", throwable);
                                    }
                                }));

            } else {
                mapVisibility.set(false);
            }
        }
    }

    /**
     * Aims at the last list item. While the run is STARTED or RESUMED, it steps back over trailing
     * pause items to the last non-pause item. For example, [audio, pause, pause] scrolls to index
     * 0, while [pause, pause] falls back to index 1. The layout manager must be a
     * LinearLayoutManager, and the service must already be connected.
     */
    final void scrollItemsToTop() {
        if (recyclerView != null && itemList.size() > 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            //scroll to top of list
            int position = this.itemList.size() - 1;

            RunEngineManager.RunStatus currentRunStatus = service.getCurrentStatus();
            if (currentRunStatus == RunEngineManager.RunStatus.STARTED || currentRunStatus == RunEngineManager.RunStatus.RESUMED) {
                while (position > 0 && this.itemList.get(position) instanceof ListItemPauseEventViewModel) {
                    position--;
                }

                if (this.itemList.get(position) instanceof ListItemPauseEventViewModel) {
                    position = this.itemList.size() - 1;
                }
            }

            layoutManager.scrollToPositionWithOffset(Math.max(position, 0), 0);
        }
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running; without an activity no binding is
     * made.
     */
    private void bindToService() {
        Activity activity = activityReference.get();
        if (activity != null) {
            Intent intent = new Intent(activity, ActiveRunService.class);
            activity.bindService(intent, boundServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Reapplies the theme each time the base class's visibility processor emits true; false
     * emissions are filtered out.
     */
    private Disposable loadTheme() {
        return mVisibilityChangedProcessor
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean isVisible) throws Exception {
                        return isVisible;
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isVisible) throws Exception {
                        setTheme();
                    }
                });
    }

    /**
     * Configures the shared theme for this screen: collapsed, with no action bar, navigation or
     * logo, and an up button. The title comes from runTitle, so the title must be set before this
     * runs, as startListening does. The tinted progress drawable is built from the same theme.
     */
    final void setTheme() {
        Theme theme = themeManager.getTheme();

        if (theme != null) {
            theme.setIsCollapsed(true);
            theme.setHideActionBarNavigation(true);
            theme.setImageLogo(null);
            theme.setHideActionBar(true);
            theme.setShowUpButton(true);
            theme.setTitle(runTitle.get());

            // Loads the pace progress drawable; the tint is applied only if it is a layer list.
            android.graphics.drawable.Drawable progress = ContextCompat.getDrawable(activityReference.get(), R.drawable.pace_progress_drawable);
            if (progress instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) progress;
                Drawable backgroundDrawable = layerDrawable.findDrawableByLayerId(android.R.id.background);
                // Mutating first keeps the tint from changing other drawables loaded from the same
                // resource. The background layer is tinted 20% lighter than the primary colour.
                backgroundDrawable.mutate().setColorFilter(MaterialColorUtils.lighter(theme.getColorPrimary(), 0.20f), PorterDuff.Mode.SRC_ATOP);
                this.progressDrawable.set(layerDrawable);
            }

            this.theme.set(theme);
            // Writes the modified theme back so other theme consumers see the same settings.
            themeManager.setTheme(theme);
        }
    }
}
