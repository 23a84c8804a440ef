/*
 * Backs the run detail screen: it exposes bindable fields for the run, duration, tracker, music
 * mode, event window and download info, and drives one action button that downloads, cancels or
 * starts a run. Two BehaviorProcessors holding the current download record and manifest entry feed
 * several reactive pipelines, which getSubscriptions builds and returns together. Starting a run
 * is gated by three one-shot PublishSubjects: onActionClicked subscribes to the music, GPS-enabled
 * and GPS-permission subjects before hasGPSPermission emits on the first. Workout and race ids
 * must be set before getSubscriptions is called, because loadRunDescription passes their values at
 * that moment.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.dalralix.libs.audio.playlist.Playlist;
import com.dalralix.libs.audio.playlist.PlaylistHelper;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.audio.AudioSettingsFactory;
import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;
import com.dalralix.virtualrace.data.models.entry.event.Mission;
import com.dalralix.virtualrace.data.models.entry.event.RunDescription;
import com.dalralix.virtualrace.data.repositories.DocumentDownloadRepository;
import com.dalralix.virtualrace.data.repositories.DocumentRepository;
import com.dalralix.virtualrace.data.repositories.EventRepository;
import com.dalralix.virtualrace.data.repositories.RunDescriptionRepository;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.gameengine.models.documents.DocumentListEntry;
import com.dalralix.virtualrace.run.ActiveRunService;
import com.dalralix.virtualrace.run.ObservableServiceConnection;
import com.dalralix.virtualrace.run.TrackerFactory;
import com.dalralix.virtualrace.run.fit.GoogleFitManager;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.RaceActivity;
import com.dalralix.virtualrace.ui.dialogs.AlertDialogManager;
import com.dalralix.virtualrace.ui.themes.Theme;
import com.dalralix.virtualrace.ui.themes.ThemeManager;
import com.dalralix.virtualrace.ui.utils.DateRangeFormatter;
import com.dalralix.virtualrace.ui.utils.DurationFormatter;
import com.dalralix.virtualrace.ui.viewmodels.BaseFragmentViewModel;
import com.dalralix.virtualrace.utils.AnalyticsManager;
import com.dalralix.virtualrace.utils.TrueTimeManager;

import dagger.Lazy;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class RunDetailViewModel extends BaseFragmentViewModel {
    private static final String TAG = "RunDetailViewModel";
    private static final int PERMISSION_REQUEST_FINE_LOCATION = 111;
    /**
     * Current run description. setTheme and getCurrentMission both read it and treat null as not
     * loaded yet.
     */
    public ObservableField<RunDescription> run = new ObservableField<>();
    public ObservableField<String> durationString = new ObservableField<>();
    public ObservableField<String> runTracker = new ObservableField<>();
    public ObservableField<String> runMusic = new ObservableField<>();
    public ObservableField<String> eventWindowText = new ObservableField<>();
    public ObservableField<String> downloadInformation = new ObservableField<>();
    public ObservableField<String> durationSelectText = new ObservableField<>();
    public ObservableField<Boolean> hasMultipleDurations = new ObservableField<>(false);
    public ObservableField<Theme> theme = new ObservableField<>(new Theme());
    /**
     * Held weakly so the view model does not keep the activity reachable. It starts empty, so
     * get() returns null until setActivity runs.
     */
    WeakReference<Activity> activityReference = new WeakReference<>(null);
    WeakReference<RaceActivityViewModel> activityViewModelReference = new WeakReference<>(null);
    String eventName;
    Date eventStartDate;
    /**
     * A raceId above zero marks a race (see isRace); zero means a plain workout.
     */
    private long workoutId;
    private long raceId;
    /**
     * Kept so that a new tap in onRunClicked disposes the previous start attempt before building
     * another.
     */
    private Disposable startRunDisposable = null;
    private Date eventEndDate;
    private TrackerFactory trackerFactory;
    private PlaylistHelper playlistHelper;
    private AudioSettingsFactory audioSettingsFactory;
    private DurationFormatter durationFormatter;
    /**
     * onPause unbinds this connection and clears it while it is connected.
     */
    ObservableServiceConnection serviceConnection;
    SettingsRepository settingsRepository;
    DocumentRepository documentRepository;
    RunDescriptionRepository runDescriptionRepository;
    DocumentDownloadRepository downloadRepository;
    EventRepository eventRepository;
    Navigator navigator;
    ThemeManager themeManager;
    AnalyticsManager analyticsManager;
    Context context;
    Lazy<GoogleFitManager> googleFitManagerLazy;

    /**
     * Latest download record of the selected document. BehaviorProcessor replays its last value to
     * each new subscriber, so every pipeline that subscribes late still starts from the current
     * state.
     */
    BehaviorProcessor<DocumentDownload> downloadBehaviorProcessor = BehaviorProcessor.create();

    /**
     * Latest manifest entry, combined with the download stream for the file size and version
     * checks.
     */
    BehaviorProcessor<DocumentListEntry> documentListEntryBehaviorProcessor = BehaviorProcessor.create();

    /**
     * One-shot steps of the start checks, each read with firstElement. PublishSubjects do not
     * replay, so a value sent before onActionClicked subscribes is lost.
     */
    PublishSubject<Boolean> gpsPermissionSubject = PublishSubject.create();
    PublishSubject<Boolean> gpsEnabledSubject = PublishSubject.create();
    PublishSubject<Boolean> musicAlertSubject = PublishSubject.create();

    // Gives the separate callback classes access to the private formatter
    static DurationFormatter getDurationFormatter(RunDetailViewModel model) {
        return model.durationFormatter;
    }

    /**
     * Besides storing collaborators, it only sets the distance prompt, so the label shows it until
     * a duration replaces it.
     */
    @Inject
    public RunDetailViewModel(
        @NonNull final DocumentRepository documentRepository,
        @NonNull final RunDescriptionRepository runDescriptionRepository,
        @NonNull final DocumentDownloadRepository downloadRepository,
        @NonNull final SettingsRepository settingsRepository,
        @NonNull final EventRepository eventRepository,
        @NonNull final Navigator navigator,
        @NonNull final TrackerFactory trackerFactory,
        @NonNull final AudioSettingsFactory audioSettingsFactory,
        @NonNull final DurationFormatter durationFormatter,
        @NonNull final ThemeManager themeManager,
        @NonNull final Context context,
        @NonNull final PlaylistHelper playlistHelper,
        @NonNull final AnalyticsManager analyticsManager,
        final Lazy<GoogleFitManager> googleFitManagerLazy
    ) {
        this.runDescriptionRepository = runDescriptionRepository;
        this.documentRepository = documentRepository;
        this.settingsRepository = settingsRepository;
        this.downloadRepository = downloadRepository;
        this.eventRepository = eventRepository;
        this.navigator = navigator;
        this.trackerFactory = trackerFactory;
        this.audioSettingsFactory = audioSettingsFactory;
        this.context = context;
        this.durationFormatter = durationFormatter;
        this.themeManager = themeManager;
        this.playlistHelper = playlistHelper;

        this.analyticsManager = analyticsManager;
        // Kept as a dagger Lazy, so the manager is created on the first get() rather than together
        // with this view model.
        this.googleFitManagerLazy = googleFitManagerLazy;

        durationSelectText.set(context.getString(R.string.label_select_distance));
    }

    @Bindable
    public boolean isRace() {
        // Example: raceId 0 gives false, so setEventWindowText does nothing for a workout.
        return raceId > 0;
    }

    public void setWorkoutId(final long id) {
        this.workoutId = id;
    }

    public void setRaceId(final long id) {
        this.raceId = id;
    }

    /**
     * Other activities only get the weak activity reference. For a RaceActivity it also takes that
     * activity's view model and reveals its action button. Each time the filtered visibility
     * processor emits, it also hides the download bar.
     */
    public void setActivity(Activity activity) {
        activityReference = new WeakReference<>(activity);

        if (activity instanceof RaceActivity) {
            activityViewModelReference = new WeakReference<>(((RaceActivity)activity).getActivityViewModel());
            activityViewModelReference.get().actionButtonIsHidden.set(false);

            mVisibilityChangedProcessor
                .filter(new RunDetailViewModel$2(this))
                .subscribe(new RunDetailViewModel$1(this));
        }
    }

    /**
     * Dispatches on the stored content state of the selected mission's document. Absent or not
     * downloaded starts a download, pending or running downloads are cancelled, and a downloaded
     * document starts the pre-run checks.
     */
    public void onActionClicked(View v) {
        final String missionCode = settingsRepository.getMissionCode();

        // Without a mission code, nothing happens and the button stays enabled.
        if (missionCode == null) {
            return;
        }

        // Disabled first so that taps are ignored while the action runs. onRunClicked, for
        // example, re-enables it when no mission matches.
        activityViewModelReference.get().actionButtonIsEnabled.set(false);
        final DocumentDownload download = downloadRepository.getByDocumentIdentifierSync(missionCode);

        switch (download.getContentState()) {
            // UNSET and NOT_DOWNLOADED both start a download, since nothing has been fetched in
            // either state.
            case DocumentDownload.UNSET:
                onDownloadClicked();
                break;
            case DocumentDownload.NOT_DOWNLOADED:
                onDownloadClicked();
                break;
            // Pending: the document repository cancels first, then the record is marked
            // cancelling.
            case DocumentDownload.DOWNLOAD_PENDING:
                documentRepository.cancelDownload(missionCode);
                onCancelPendingDownload(download);
                break;
            // Already downloading: only the record is marked cancelling, and onCancelDownload
            // follows it until it settles.
            case DocumentDownload.DOWNLOADING:
                onCancelDownload(download);
                break;
            case DocumentDownload.DOWNLOADED:
                // Subscribers are attached in reverse order of the checks, so each subject has a
                // listener before hasGPSPermission can emit synchronously. Each later step's
                // Disposable is handed to the consumer of the step before it.
                final Disposable musicAlertDisposable = musicAlertSubject
                    .firstElement()
                    .subscribe(new RunDetailViewModel$3(this));

                final Disposable enabledDisposable = gpsEnabledSubject
                    .firstElement()
                    .subscribe(new RunDetailViewModel$4(this, musicAlertDisposable));

                gpsPermissionSubject
                    .firstElement()
                    .subscribe(new RunDetailViewModel$5(this, enabledDisposable, musicAlertDisposable));

                // Starts the checks; it may emit on gpsPermissionSubject at once, which is why the
                // subscriptions come first.
                hasGPSPermission();
                break;
            // Any other state is ignored, and the button stays disabled.
            default:
                break;
        }
    }

    /**
     * Every pipeline listens to its own sources, so list order does not set data order.
     */
    @Override
    public Disposable[] getSubscriptions() {
        return new Disposable[] {
            loadTheme(),
            loadTrackerMode(),
            loadMusicMode(),
            loadRunDuration(),
            loadRunDescription(),
            loadManifestDocument(),
            loadActionImage(),
            listenToRunAndManifestForFileSizeDisplay(),
            compareManifestAndRunDocumentForVersioning(),
            checkGoogleFitWeight()
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        if (serviceConnection != null && serviceConnection.isConnected()) {
            Activity activity = activityReference.get();
            if (activity != null) {
                // unbindService is called on the activity, so the field is cleared only when the
                // activity is still reachable.
                activity.unbindService(serviceConnection);
                serviceConnection = null;
            }
        }
    }

    public void onTrackerModeClicked(View v) {
        navigator.goToTrackerSettings();
    }

    public void onMusicModeClicked(View v) {
        navigator.goToMusicSettings();
    }

    /**
     * Opens the distance choice only with at least two missions, since a single mission offers
     * nothing to choose.
     */
    public void onRunDistanceClicked(View v) {
        RunDescription description = run.get();
        if (description != null && description.getMissions().size() > 1) {
            navigator.goToRunDistanceSettings(description.getMissions());
        }
    }

    public void setEventName(String name) {
        this.eventName = name;
    }

    /**
     * Updates the window text now. If the event has not started by the corrected clock, it
     * schedules one more action at the start time.
     */
    public void setEventWindow(Date start, Date end) {
        this.eventStartDate = start;
        this.eventEndDate = end;

        setEventWindowText();

        Date trueTime = TrueTimeManager.getTrueTimeIfAltered();
        // Example: start 10:00 and now 09:58 give a delay of 120000 ms, after which the completion
        // action runs once.
        if (trueTime.before(eventStartDate)) {
            addSubscription(
                    Observable.just(true)
                    .delay(eventStartDate.getTime() - trueTime.getTime(), TimeUnit.MILLISECONDS)
                    .doOnComplete(new RunDetailViewModel$6(this))
                    .subscribe()
            );
        }
    }

    /**
     * Observable.create is lazy, so nothing starts or binds until the zip in onRunClicked
     * subscribes.
     */
    private Observable<ActiveRunService> startAndBindRunService() {
        return Observable.create(new RunDetailViewModel$7(this));
    }

    /**
     * The image work runs only when identifier or content state changes, not on every download
     * update.
     */
    private Disposable loadActionImage() {
        return downloadBehaviorProcessor
            .distinctUntilChanged(new RunDetailViewModel$10(this))
            .flatMap(new RunDetailViewModel$9(this))
            .subscribe(new RunDetailViewModel$8(this));
    }

    /**
     * combineLatest waits until both the live download record and a filtered manifest entry have
     * arrived. After that it recombines on each update and delivers on the main thread.
     */
    private Disposable listenToRunAndManifestForFileSizeDisplay() {
        return Flowable.combineLatest(
                downloadBehaviorProcessor
                    .distinctUntilChanged(new RunDetailViewModel$12(this))
                    .flatMap(new RunDetailViewModel$11(this))
                    .onBackpressureLatest(),
                documentListEntryBehaviorProcessor
                    .filter(new RunDetailViewModel$13(this)),
                new RunDetailViewModel$16(this)
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new RunDetailViewModel$14(this),
                new RunDetailViewModel$15(this)
            );
    }

    /**
     * take(1) ends the chain after the first item that passes both filters. At most one automatic
     * download per subscription reaches the final flatMap.
     */
    private Disposable autoDownloadRunDocument() {
        return downloadBehaviorProcessor
            .filter(new RunDetailViewModel$22(this))
            .onBackpressureLatest()
            .flatMap(new RunDetailViewModel$21(this))
            .filter(new RunDetailViewModel$20(this))
            .take(1)
            .flatMap(new RunDetailViewModel$19(this))
            .subscribe(
                new RunDetailViewModel$17(this),
                new RunDetailViewModel$18(this)
            );
    }

    /**
     * Driven by the mission code flow in settings, so choosing another distance runs the lookup
     * again.
     */
    private Disposable loadRunDuration() {
        return settingsRepository
            .getMissionCodeFlowable()
            .filter(new RunDetailViewModel$27(this))
            .flatMap(new RunDetailViewModel$26(this))
            .filter(new RunDetailViewModel$25(this))
            .subscribe(
                new RunDetailViewModel$23(this),
                new RunDetailViewModel$24(this)
            );
    }

    private Disposable loadTrackerMode() {
        return settingsRepository
            .getTrackerModeObservable()
            .subscribe(
                new RunDetailViewModel$28(this),
                new RunDetailViewModel$29(this)
            );
    }

    private Disposable loadMusicMode() {
        // Playlists load on the io scheduler, and onErrorReturn turns a failure into a fallback
        // value. An error here therefore never ends the outer music mode subscription.
        final Flowable<ArrayList<Playlist>> playlists =
                playlistHelper
                .loadPlaylists()
                .subscribeOn(Schedulers.io())
                .onErrorReturn(new RunDetailViewModel$30(this));

        // doOnNext sees every mode, including those the filter then drops. Each mode that passes
        // subscribes to the playlists flow anew inside flatMap.
        return settingsRepository
            .getMusicModeObservable()
            .doOnNext(new RunDetailViewModel$35(this))
            .filter(new RunDetailViewModel$34(this))
            .flatMap(new RunDetailViewModel$33(this, playlists))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new RunDetailViewModel$31(this),
                new RunDetailViewModel$32(this)
            );
    }

    /**
     * Only the first theme is taken, so later theme changes do not retrigger the combination. Each
     * new run description is paired with that first theme.
     */
    private Disposable loadRunDescription() {
        return Flowable
            .combineLatest(
                themeManager
                    .getThemeFlowable()
                    .take(1),
                runDescriptionRepository
                    .getRunDescription(workoutId, raceId),
                new RunDetailViewModel$38(this)
            )
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new RunDetailViewModel$36(this),
                new RunDetailViewModel$37(this)
            );
    }

    /**
     * The map step runs on the main thread. The second observeOn moves the flatMap lookup to io,
     * and distinctUntilChanged then drops repeated results.
     */
    private Disposable loadManifestDocument() {
        return downloadBehaviorProcessor
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .map(new RunDetailViewModel$43(this))
            .observeOn(Schedulers.io())
            .flatMap(new RunDetailViewModel$42(this))
            .distinctUntilChanged(new RunDetailViewModel$41(this))
            .subscribe(
                new RunDetailViewModel$39(this),
                new RunDetailViewModel$40(this)
            );
    }

    /**
     * Unlike the file size pipeline, manifest entries are not filtered here, so every entry is
     * paired with the latest mapped download. Combinations that pass the filter are handled on the
     * main thread.
     */
    private Disposable compareManifestAndRunDocumentForVersioning() {
        return Flowable
            .combineLatest(
                downloadBehaviorProcessor
                    .filter(new RunDetailViewModel$49(this))
                    .distinctUntilChanged(new RunDetailViewModel$48(this))
                    .flatMap(new RunDetailViewModel$47(this)),
                documentListEntryBehaviorProcessor,
                new RunDetailViewModel$50(this)
            )
            .filter(new RunDetailViewModel$46(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new RunDetailViewModel$44(this),
                new RunDetailViewModel$45(this)
            );
    }

    /**
     * Emits true at once below API 23, where permissions are granted at install, when the activity
     * is gone, or when the tracker mode needs no location. Otherwise a missing permission leads to
     * an explanatory dialog, and its first result goes to the callback instead of an emission
     * here.
     */
    final void hasGPSPermission() {
        final Activity activity = activityReference.get();
        if (Build.VERSION.SDK_INT >= 23 && activity != null) {
            // Tracker modes 1 and 4 need the fine location permission
            int locationPermission =
                settingsRepository.getTrackerMode() == SettingsRepository.TRACKER_MODE_GPS
                    || settingsRepository.getTrackerMode() == SettingsRepository.TRACKER_MODE_DEBUG ?
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) :
                PackageManager.PERMISSION_GRANTED;

            if (locationPermission == PackageManager.PERMISSION_GRANTED) {
                gpsPermissionSubject.onNext(true);
            } else {
                AlertDialogManager dialogManager = new AlertDialogManager(
                    activity,
                    activity.getString(R.string.title_my_location),
                    activity.getString(R.string.msg_my_location),
                    activity.getString(R.string.lbl_ok),
                    theme.get());

                dialogManager.getObservable()
                    .take(1)
                    .subscribe(new RunDetailViewModel$51(this, activity));

                dialogManager.show();
            }
        } else {
            gpsPermissionSubject.onNext(true);
        }
    }

    /**
     * Passes straight through when the activity is gone or the tracker does not use location.
     * Otherwise, if GPS is off or no location manager exists, it shows an alert, and the alert's
     * first result goes to the callback instead of an emission.
     */
    final void gpsIsEnabled() {
        Activity activity = activityReference.get();

        if (
            activity == null
            || !(settingsRepository.getTrackerMode() == SettingsRepository.TRACKER_MODE_GPS || settingsRepository.getTrackerMode() == SettingsRepository.TRACKER_MODE_DEBUG)
        ) {
            gpsEnabledSubject.onNext(true);
            return;
        }

        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (manager == null || !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            final AlertDialogManager alert = new AlertDialogManager(activity,
                activity.getString(R.string.title_location_alert),
                activity.getString(R.string.message_location_alert),
                activity.getString(R.string.lbl_ok),
                theme.get());

            alert.getObservable()
                .take(1)
                .subscribe(new RunDetailViewModel$52(this, alert));

            alert.show();
        } else {
            gpsEnabledSubject.onNext(true);
        }
    }

    final void doesntNeedMusicAlert() {
        if (!settingsRepository.canShowMusicAlert()) {
            musicAlertSubject.onNext(true);
        } else {
            // Music is already chosen, so the alert is pointless. Clearing the flag also stops it
            // being offered on later runs.
            if (settingsRepository.getMusicMode() != SettingsRepository.MUSIC_MODE_NONE) {
                settingsRepository.setCanShowMusicAlert(false);
                musicAlertSubject.onNext(true);
                return;
            }

            final Activity activity = activityReference.get();

            // No activity can host the dialog, so the checks continue and the flag stays set for a
            // later attempt.
            if (activity == null) {
                musicAlertSubject.onNext(true);
            } else {
                AlertDialogManager musicAlert = new AlertDialogManager(activity, R.style.Theme_Dialog,
                    activity.getString(R.string.lbl_music_mode_first_alert_title),
                    activity.getString(R.string.lbl_music_mode_first_alert_msg),
                    null,
                    activity.getString(R.string.lbl_music_mode_first_alert_agree),
                    activity.getString(R.string.lbl_music_mode_first_alert_cancel),
                    activity.getString(R.string.lbl_music_mode_first_alert_toggle_music),
                    theme.get());

                musicAlert.getObservable()
                    .take(1)
                    .subscribe(new RunDetailViewModel$53(this));

                musicAlert.show();
            }
        }
    }

    private void showAlertNotEnoughSpaceDialog() {
        Activity activity = activityReference.get();

        if (activity != null) {
            new AlertDialogManager(activity,
                activity.getString(R.string.alert_not_enough_space),
                activity.getString(R.string.alert_not_enough_space_message),
                activity.getString(R.string.lbl_ok),
                theme.get())
        .show();
        }
    }

    /**
     * Silently skipped when the activity is gone.
     */
    final void showAlertDownloadFailed() {
        Activity activity = activityReference.get();

        if (activity != null) {
            new AlertDialogManager(activity,
                activity.getString(R.string.alert_unable_to_download),
                activity.getString(R.string.alert_unable_to_download_message),
                activity.getString(R.string.lbl_ok),
                theme.get())
            .show();
        }
    }

    /**
     * Applies the theme again on each visibility change that passes the filter.
     */
    private Disposable loadTheme() {
        return mVisibilityChangedProcessor
            .filter(new RunDetailViewModel$55(this))
            .subscribe(new RunDetailViewModel$54(this));
    }

    /**
     * Adjusts the given theme for this screen: up button shown, not collapsed, action bar visible.
     * It adds the run's title and banner once the run has loaded, and a null theme is ignored.
     */
    final void setTheme(Theme t) {
        if (t != null) {
            t.setShowUpButton(true);
            t.setIsCollapsed(false);
            t.setHideActionBar(false);

            t.setCollapsible(false);
            t.setHideActionBarNavigation(false);

            if (run.get() != null) {
                t.setTitle(run.get().getTitle());
                // The banner is optional; without it the logo is left unchanged.
                if (run.get().getBanner() != null) {
                    t.setImageLogo(Uri.parse(run.get().getBanner()));
                }
            }

            theme.set(t);
            // Stored locally, where the alert dialogs read it, and also handed to the theme
            // manager.
            themeManager.setTheme(t);
        }
    }

    /**
     * Does nothing without a mission code. The document request becomes a Flowable that keeps only
     * the latest item under backpressure, and take(1) handles just the first result of the flatMap
     * step.
     */
    final void onDownloadClicked() {
        final String missionCode = settingsRepository.getMissionCode();

        if (missionCode != null) {
            addSubscription(
                documentRepository.getDocument(missionCode)
                    .toFlowable(BackpressureStrategy.LATEST)
                    .doOnSubscribe(new RunDetailViewModel$60(this))
                    .doOnTerminate(new RunDetailViewModel$59(this))
                    .flatMap(new RunDetailViewModel$58(this, missionCode))
                    .take(1)
                    .subscribe(
                        new RunDetailViewModel$56(this),
                        new RunDetailViewModel$57(this, missionCode)
                    )
            );
        }
    }

    /**
     * Marks the record cancelling and waits 300 ms. The delay runs on the computation scheduler,
     * so observeOn brings the rest back to the main thread.
     */
    private void onCancelPendingDownload(final DocumentDownload download) {
        addSubscription(
            downloadRepository.setCancelling(download.getDocumentIdentifier())
                .delay(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new RunDetailViewModel$63(this, download))
                .subscribe(
                    new RunDetailViewModel$61(this),
                    new RunDetailViewModel$62(this)
                )
        );
    }

    /**
     * Marks the record cancelling and follows the flatMap step on the main thread. takeUntil
     * passes the first item that matches its predicate and then completes, at which point the
     * completion action runs.
     */
    private void onCancelDownload(final DocumentDownload download) {
        addSubscription(
            downloadRepository.setCancelling(download.getDocumentIdentifier())
                .flatMap(new RunDetailViewModel$67(this))
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(new RunDetailViewModel$66(this))
                .doOnComplete(new RunDetailViewModel$65(this))
                .doOnError(new RunDetailViewModel$64(this))
                .subscribe()
        );
    }

    /**
     * Starts only when the activity exists and the selected code matches a mission in the loaded
     * run.
     */
    final void onRunClicked() {
        Activity activity = activityReference.get();

        if (activity == null) {
            return;
        }

        if (startRunDisposable != null) {
            startRunDisposable.dispose();
        }

        // May be null when the code matches no mission; the run is then not started.
        final Mission currentMission = getCurrentMission(settingsRepository.getMissionCode());

        if (currentMission == null) {
            RaceActivityViewModel activityViewModel = activityViewModelReference.get();
            if (activityViewModel != null) {
                activityViewModel.actionButtonIsEnabled.set(true);
            }
            return;
        }

        // zip takes one item from each of four sources: the first tracker, the mission document,
        // the current audio settings and the bound service. It combines them once all are present,
        // and the combiner also receives the mission.
        startRunDisposable =
            Observable.zip(
                trackerFactory
                    .getTracker(activity)
                    .take(1),
                documentRepository
                    .getDocument(currentMission.getCode()),
                Observable.just(audioSettingsFactory.getAudioSettings()),
                startAndBindRunService(),
                new RunDetailViewModel$71(this, currentMission))
                .doOnTerminate(new RunDetailViewModel$70(this))
                .subscribe(
                    new RunDetailViewModel$68(this),
                    new RunDetailViewModel$69(this)
                );

        addSubscription(startRunDisposable);
    }

    /**
     * Linear search by code that returns the first match. It returns null when the run is not
     * loaded, the code is null or no mission matches.
     */
    final Mission getCurrentMission(String missionCode) {
        RunDescription description = run.get();

        if (description != null && missionCode != null) {
            for (Mission m : description.getMissions()) {
                if (missionCode.equals(m.getCode())) {
                    return m;
                }
            }
        }

        return null;
    }

    /**
     * For races only. Inside the window it shows just the end time; otherwise it puts the date
     * range into the event date label. Example: a window of 09:00 to 18:00 with now at 12:00 shows
     * 18:00.
     */
    final void setEventWindowText() {
        if (isRace()) {
            Date now = TrueTimeManager.getTrueTimeIfAltered();
            // Both comparisons are strict, so at exactly the start or end the date range is shown.
            if (
                eventStartDate.before(now)
                    && now.before(eventEndDate)
            ) {
                String timeFormat = context.getString(R.string.dateformat_simple_time);
                SimpleDateFormat format = new SimpleDateFormat(timeFormat, Locale.getDefault());
                eventWindowText.set(format.format(eventEndDate));
            } else {
                String dateString = DateRangeFormatter.formatDateRange(
                    eventStartDate,
                    eventEndDate
                );
                eventWindowText.set(String.format(
                    Locale.getDefault(),
                    activityReference.get().getString(R.string.label_event_date),
                    dateString
                ));
            }
        }
    }

    /**
     * flatMapMaybe drops empty lookups between the filters. subscribeOn moves the upstream
     * subscription onto the computation scheduler.
     */
    private Disposable checkGoogleFitWeight() {
        return mVisibilityChangedProcessor
            .filter(new RunDetailViewModel$77(this))
            .filter(new RunDetailViewModel$76(this))
            .flatMapMaybe(new RunDetailViewModel$75(this))
            .filter(new RunDetailViewModel$74(this))
            .subscribeOn(Schedulers.computation())
            .subscribe(
                new RunDetailViewModel$72(this),
                new RunDetailViewModel$73(this));
    }
}
