/*
 * Builds and persists a Run from the run engine's streams, keeps it in step with a Google Fit
 * session, and marks the linked mission complete when the target is reached. initialise must be
 * called first: it creates the Run and subscribes to status, totals, progress and audio-event
 * streams. STARTED fills the run's metadata and start time. PAUSED and RESUMED open and close
 * pause events using the partialPause and overlappingPause flags. STOPPED settles any open pause,
 * ends the Fit session, saves the run and schedules an upload. Updates push the same Run object
 * into saveProcessor, whose subscriber saves it on a single-thread scheduler. tearDown clears
 * every subscription kept in disposables.
 */
package com.dalralix.virtualrace.run;

import android.location.Location;
import android.util.Log;

import com.dalralix.virtualrace.audio.runEvents.AudioRunEventInfo;
import com.dalralix.virtualrace.data.models.entry.event.RunConfiguration;
import com.dalralix.virtualrace.data.models.entry.event.RunDescription;
import com.dalralix.virtualrace.data.models.run.Run;
import com.dalralix.virtualrace.data.models.run.RunLocation;
import com.dalralix.virtualrace.data.models.run.event.AudioEvent;
import com.dalralix.virtualrace.data.models.run.event.PauseEvent;
import com.dalralix.virtualrace.data.repositories.RunDescriptionRepository;
import com.dalralix.virtualrace.data.repositories.RunLocationRepository;
import com.dalralix.virtualrace.data.repositories.RunRepository;
import com.dalralix.virtualrace.run.fit.GoogleFitManager;
import com.dalralix.virtualrace.sync.BackgroundSyncManager;

import dagger.Lazy;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import dalralix.com.runengine2.RunEngineManager;
import dalralix.com.runengine2.runevents.RunEventInterface;
import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.TimeSpan;

public class RunRecorder {

    private static final String TAG = "RunRecorder";

    /**
     * Holds the subscriptions made by this class so tearDown can cancel them; clear() disposes the
     * contents but leaves the container usable for a later initialise.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Every change that should be persisted pushes the same Run instance here, so each save writes
     * whatever state the run holds when the save runs, not a frozen copy.
     */
    BehaviorProcessor<Run> saveProcessor = BehaviorProcessor.create();

    /**
     * Null until initialise runs, which is why the stream callbacks check it before touching the
     * run.
     */
    Run run;
    RunConfiguration runConfiguration;

    RunLocationRepository runLocationRepository;
    RunRepository runRepository;
    private RunDescriptionRepository runDescriptionRepository;

    Lazy<BackgroundSyncManager> backgroundSyncManagerLazy;
    private GoogleFitManager googleFitManager;

    /**
     * One shared single-thread scheduler for run saves, location writes and mission completion, so
     * these repository writes execute one at a time in the order they were subscribed.
     */
    Scheduler saveScheduler;
    /**
     * True from the first PAUSED until a RESUMED or STOPPED, meaning the last pause event has no
     * end time yet.
     */
    boolean partialPause;
    /**
     * Set when a further PAUSED arrives while a pause is already open; no new pause event is
     * created for it.
     */
    boolean overlappingPause;

    @Inject
    public RunRecorder(RunRepository runRepository,
                       RunLocationRepository runLocationRepository,
                       RunDescriptionRepository runDescriptionRepository,
                       Lazy<BackgroundSyncManager> backgroundSyncManagerLazy,
                       GoogleFitManager googleFitManager) {
        this.runRepository = runRepository;
        this.runLocationRepository = runLocationRepository;
        this.runDescriptionRepository = runDescriptionRepository;
        this.backgroundSyncManagerLazy = backgroundSyncManagerLazy;
        this.googleFitManager = googleFitManager;
        saveScheduler = Schedulers.single();
   }

    /**
     * Each call replaces the Run and adds new subscriptions to disposables; subscriptions from an
     * earlier call stay active until tearDown.
     */
    public void initialise(final RunConfiguration runConfiguration,
                           Flowable<DistanceSpan> distances,
                           Flowable<TimeSpan> times,
                           Flowable<Integer> steps,
                           Flowable<Double> calories,
                           Flowable<Location> gpsResults,
                           Flowable<RunEventInterface> runEvents,
                           Flowable<RunEngineManager.RunStatus> runStatusEvents) {

        this.runConfiguration = runConfiguration;
        // The new Run holds no metadata or start time until the STARTED status arrives.
        run = new Run();

        Disposable subscribe = runStatusEvents.subscribe(new Consumer<RunEngineManager.RunStatus>() {
            @Override
            public void accept(RunEngineManager.RunStatus runStatus) throws Exception {
                Log.d(TAG, "run status changed: " + runStatus.name());
                switch (runStatus) {
                    case STARTED:
                        run.setRunName(runConfiguration.getTitle());
                        run.setEventName(runConfiguration.getEventName());
                        run.setIsRace(runConfiguration.isRace());
                        run.setRunThumbnailUrl(runConfiguration.getRunThumbnail());
                        run.setRunImageUrl(runConfiguration.getRunImage());
                        run.setMission(runConfiguration.getMission());
                        run.setShareText(runConfiguration.getShareText());
                        run.setPublic(true);
                        // The start time gates later work: saveAndUploadRun and getGoogleFitTag
                        // both skip or return null without it, so a run stopped before STARTED is
                        // neither saved nor sent to Fit.
                        run.setStartTime(new Date());
                        // First save, made before the Fit session is requested.
                        saveProcessor.onNext(run);
                        startGoogleFitSession();
                        break;
                    case PAUSED:
                        pause();
                        break;
                    case RESUMED:
                        resume();
                        break;
                    case STOPPED:
                        if (run != null) {
                            run.setEndTime(new Date());
                            int size = run.getPauseEvents().size();
                            if (size > 0) {
                                // Close a pause that overlapped another one, or drop a pause that was never resumed
                                PauseEvent pauseEvent = run.getPauseEvents().get(size - 1);
                                // Worked sequences: PAUSED, PAUSED, STOPPED gives the last pause
                                // event an end time; PAUSED, STOPPED removes that open event;
                                // PAUSED, RESUMED, STOPPED leaves the list untouched because
                                // resume already cleared both flags.
                                if (overlappingPause) {
                                    pauseEvent.setEndTime(new Date());
                                } else if (partialPause) {
                                    run.getPauseEvents().remove(pauseEvent);
                                }

                                partialPause = false;
                                overlappingPause = false;

                            }
                            // The end time was set above, so the Fit data saved in
                            // endGoogleFitSession covers the full run; the final save then
                            // schedules the upload.
                            endGoogleFitSession();
                            saveAndUploadRun();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        disposables.add(subscribe);

        // onBackpressureLatest keeps only the newest pending run if saves are requested faster
        // than this subscriber handles them; each handled item starts a separate save, and these
        // inner subscriptions are not added to disposables.
        Disposable saveDisposable = saveProcessor.onBackpressureLatest().subscribe(new Consumer<Run>() {
            @Override
            public void accept(Run run) throws Exception {
                runRepository.save(run)
                        .subscribeOn(saveScheduler)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean success) throws Exception {
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) throws Exception {
                                Log.e(TAG, "error saving: " + t.getMessage());
                                t.printStackTrace();
                            }
                        });
            }
        });
        disposables.add(saveDisposable);

        // Progress tracking reads the runConfiguration field, so it must run after that field is
        // assigned above.
        configureProgressTracking(distances, times);
        configureTotalsTracking(distances, times, steps, gpsResults, calories);
        configureRunEventTracking(runEvents);
    }

    private void configureRunEventTracking(Flowable<RunEventInterface> runEvents) {
        // Only events whose info is an AudioRunEventInfo are recorded; all others are dropped by
        // the filter.
        Disposable subscribe = runEvents.observeOn(Schedulers.computation())
                .filter(new Predicate<RunEventInterface>() {
                    @Override
                    public boolean test(RunEventInterface runEventInterface) throws Exception {
                        return runEventInterface.getRunEventInfo() != null
                                && runEventInterface.getRunEventInfo() instanceof AudioRunEventInfo;
                    }
                })
                .subscribe(new Consumer<RunEventInterface>() {
            @Override
            public void accept(RunEventInterface runEventInterface) throws Exception {
                AudioRunEventInfo audioRunEventInfo = (AudioRunEventInfo) runEventInterface.getRunEventInfo();

                // The AudioEvent copies the info's fields at emission time; only its end time and
                // completed flag change later.
                final AudioEvent event = new AudioEvent();
                event.setStartTime(audioRunEventInfo.getStartTime());
                event.setPreCompletionTitle(audioRunEventInfo.getPreCompletionTitle());
                event.setPostCompletionTitle(audioRunEventInfo.getPostCompletionTitle());
                event.setCaption(audioRunEventInfo.getCaption());
                event.setIconId(audioRunEventInfo.getIconId());
                event.setArtworkPath(audioRunEventInfo.getArtworkPath());
                event.setSceneIdentifier(audioRunEventInfo.getSceneIdentifier());

                // The completion callback mutates an event already in the run's list, so its end
                // time and completed flag reach storage with the next save rather than triggering
                // one.
                runEventInterface.getEventCompletable().subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        event.setEndTime(new Date());
                        event.setCompleted(true);
                    }
                });
                run.getAudioEvents().add(event);
            }
        });
        disposables.add(subscribe);
    }

    public void tearDown() {
        // Cancels the stream subscriptions; the run field is kept, so getRunId still returns the
        // last run's id.
        this.disposables.clear();
    }

    public String getRunId() {
        // Returns null before the first initialise.
        return run != null ? run.getLocalId() : null;
    }

    private void configureTotalsTracking(Flowable<DistanceSpan> distanceResults,
                                         Flowable<TimeSpan> timeResults,
                                         Flowable<Integer> stepResults,
                                         Flowable<Location> gpsResults,
                                         Flowable<Double> calorieFlowable) {

        // Calorie, step and distance updates only set values; they are persisted with the next
        // time tick or status-driven save, since only the time stream pushes to saveProcessor.
        Disposable calorieDis = calorieFlowable.observeOn(Schedulers.computation()).subscribe(new Consumer<Double>() {
            @Override
            public void accept(Double aDouble) throws Exception {
                if (run != null) {
                    run.setTotalCalorieValue(aDouble);
                }
            }
        });

        Disposable stepDis = stepResults.observeOn(Schedulers.computation()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer steps) throws Exception {
                if (run != null) {
                    run.setSteps(steps);
                }
            }
        });

        Disposable timeDis = timeResults.observeOn(Schedulers.computation()).subscribe(new Consumer<TimeSpan>() {
            @Override
            public void accept(TimeSpan timeSpan) throws Exception {
                if (run != null) {
                    run.setTotalTime(timeSpan);
                    // Each time tick saves the run, which is what carries the other totals into
                    // storage.
                    saveProcessor.onNext(run);
                }
            }
        });

        Disposable distanceDis = distanceResults.observeOn(Schedulers.computation()).subscribe(new Consumer<DistanceSpan>() {
            @Override
            public void accept(DistanceSpan distanceSpan) throws Exception {
                if (run != null) {
                    run.setTotalDistance(distanceSpan);
                }
            }
        });

        // Locations are not moved to the computation scheduler; each one is written straight away
        // as a RunLocation tied to the run's local id, separately from the Run save.
        Disposable gpsResultDis = gpsResults.subscribe(new Consumer<Location>() {
            @Override
            public void accept(Location location) throws Exception {
                if (run != null) {
                    RunLocation runLocation = RunLocation.from(location);
                    runLocation.setRunLocalId(run.getLocalId());
                    runLocationRepository.addLocation(runLocation)
                            .subscribeOn(saveScheduler)
                            .subscribe(new Action() {
                                @Override
                                public void run() throws Exception {

                                }
                            });
                }
            }
        });

        disposables.addAll(stepDis, timeDis, distanceDis, gpsResultDis, calorieDis);
    }

    private void configureProgressTracking(Flowable<DistanceSpan> distanceResults, Flowable<TimeSpan> timeResults) {

        // Without a configuration there is no progress tracking, so the run is never marked
        // completed here.
        if (runConfiguration != null) {

            // Progress is measured in meters for distance runs, otherwise in seconds
            double total = 0.0;
            Flowable<Long> comparisonFlowable = null;
            // Distance-based runs compare meters; every other type compares seconds.
            if (runConfiguration.getType() == RunConfiguration.TYPE_DISTANCE_BASED) {
                DistanceSpan distanceSpan = runConfiguration.getDistanceSpan();
                total = distanceSpan.getDistanceUnit().toMeters(distanceSpan.getValue());
                comparisonFlowable = distanceResults.map(new Function<DistanceSpan, Long>() {
                    @Override
                    public Long apply(DistanceSpan distanceSpan) throws Exception {
                        // The cast truncates, so 1,999.9 m counts as 1,999.
                        return (long) distanceSpan.getDistanceUnit().toMeters(distanceSpan.getValue());
                    }
                });
            } else {
                TimeSpan timeSpan = runConfiguration.getTimeSpan();
                total = timeSpan.getTimeUnit().toSeconds(timeSpan.getValue());
                comparisonFlowable = timeResults.map(new Function<TimeSpan, Long>() {
                    @Override
                    public Long apply(TimeSpan timeSpan) throws Exception {
                        return timeSpan.getTimeUnit().toSeconds(timeSpan.getValue());
                    }
                });
            }

            final double finalTotal = total;
            Disposable progressDis = comparisonFlowable.map(new Function<Long, Integer>() {
                @Override
                public Integer apply(Long value) throws Exception {
                    // Example: a 5 km run gives a total of 5000 m; at 2,450 m, 100 / 5000 = 0.02
                    // and 0.02 × 2450 = 49. Truncation means 100 is reached only at the full
                    // target, and values past it exceed 100 since nothing caps them.
                    double pThing = 100 / finalTotal;
                    double progress = pThing * value;
                    return (int) progress;
                }
            }).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer progress) throws Exception {

                    if (run != null) {
                        Integer currentProgress = run.getRunProgressPercentage();
                        // Repeated ticks at the same percentage are ignored, so the log and setter
                        // run only when the whole-number percentage changes.
                        if (currentProgress == null || !currentProgress.equals(progress)) {
                            Log.d(TAG, "run progress changed: " + progress);
                            run.setRunProgressPercentage(progress);

                            // The isCompleted check makes completion happen once: the first value
                            // at or above 100 saves the run and marks the mission, and later
                            // values skip this block.
                            if (progress >= 100 && !run.isCompleted()) {
                                run.setIsCompleted(true);
                                saveProcessor.onNext(run);
                                setEventMissionAsComplete();
                            }
                        }
                    }
                }
            });
            disposables.add(progressDis);
        }
    }

    /**
     * Only the first PAUSED of a pause opens an event and saves; further PAUSED events before a
     * resume just set overlappingPause.
     */
    final void pause() {
        if (!partialPause) {
            partialPause = true;
            PauseEvent pauseEvent = new PauseEvent();
            pauseEvent.setStartTime(new Date());
            if (run != null) {
                run.getPauseEvents().add(pauseEvent);
                saveProcessor.onNext(run);
            }
        } else {
            overlappingPause = true;
        }
    }

    /**
     * Stamps the end time on the last pause event, saves, and clears both flags so the next PAUSED
     * opens a new event.
     */
    final void resume() {
        if (run != null) {
            // Resume always closes the most recent pause event, overlapped or not. If there is
            // none, the state flags are left unchanged.
            int size = run.getPauseEvents().size();
            if (size > 0) {
                PauseEvent pauseEvent = run.getPauseEvents().get(size - 1);
                if (pauseEvent != null) {
                    pauseEvent.setEndTime(new Date());
                    if (run != null) {
                        saveProcessor.onNext(run);
                    }
                    partialPause = false;
                    overlappingPause = false;
                }
            }
        }
    }

    /**
     * Runs that never started are skipped. After a successful save the upload sync is scheduled
     * whatever the returned Boolean is; the Lazy wrapper creates the BackgroundSyncManager only on
     * first use.
     */
    final void saveAndUploadRun() {
        if (run != null && run.getStartTime() != null) {
            runRepository.save(run)
                    .subscribeOn(saveScheduler)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean success) throws Exception {
                            backgroundSyncManagerLazy.get().scheduleRunUploadSync();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.e(TAG, "error saving: " + throwable.getMessage());
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    final void setEventMissionAsComplete() {
        if (run != null) {
            // The lookup is synchronous and runs on the thread that delivered the progress value;
            // the run's mission field is used as the document identifier.
            RunDescription runDescriptionByDocumentIdentifier = runDescriptionRepository.getByDocumentIdentifierSync(run.getMission());
            // Missing or default descriptions are not marked complete.
            if (runDescriptionByDocumentIdentifier != null && !runDescriptionByDocumentIdentifier.isDefault()) {

                Disposable complete = runDescriptionRepository
                        .setAsCompleted(runDescriptionByDocumentIdentifier)
                        .subscribeOn(saveScheduler)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) throws Exception {
                                Log.e(TAG, "error saving: " + t.getMessage());
                                t.printStackTrace();
                            }
                        });
                disposables.add(complete);
            }
        }
    }

    // Session tag is "<mission>_<start time in epoch seconds>"
    private String getGoogleFitTag() {
        // Example: mission "abc" with a start time of 90,500 ms gives "abc_90". Start and stop
        // rebuild the tag from the same fields, so both calls name the same session.
        String fitSessionTag = null;
        Date startTime = run.getStartTime();
        if (startTime != null) {
            // A fixed locale keeps the number formatting independent of the device's locale
            // settings.
            fitSessionTag = String.format(Locale.UK, "%s_%d", run.getMission(), startTime.getTime() / 1000);
        }
        return fitSessionTag;
    }

    /**
     * Uses the run name and start time set on STARTED; nothing happens if the tag is null.
     */
    final void startGoogleFitSession() {

        String tag = getGoogleFitTag();
        if (tag != null) {
            Disposable startFitSessionDis = googleFitManager.startSession(tag, run.getRunName(), run.getStartTime())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                        Log.d(TAG, "Fit session started: " + aBoolean);
                    }
                }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.e(TAG, "error starting Fit session: " + throwable.getMessage());
                        }
                    });
            disposables.add(startFitSessionDis);
        }
    }

    /**
     * Stops the session under the same tag used to start it; both this call and the data save
     * below are kept in disposables, so tearDown disposes them if they are still pending.
     */
    final void endGoogleFitSession() {
        String tag = getGoogleFitTag();
        if (tag != null) {
            Disposable stopFitSessionDis = googleFitManager.stopSession(tag).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    Log.d(TAG, "Fit session stopped");
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable t) throws Exception {
                    Log.e(TAG, "error stopping Fit session: " + t.getMessage());
                }
            });
            disposables.add(stopFitSessionDis);


            // Session distance, start and end times are sent to Fit only when the configured
            // tracker's type is not 1.
            if (runConfiguration.getTracker().getTrackerType() != 1) {
                Disposable setDistanceDis = googleFitManager.saveSessionData(run.getTotalDistance(), run.getStartTime(), run.getEndTime())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                Log.d(TAG, "Fit distance set: " + aBoolean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.e(TAG, "error setting Fit distance: " + throwable.getMessage());
                            }
                        });
                disposables.add(setDistanceDis);
            }
        }
    }

}
