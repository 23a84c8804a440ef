/*
 * Runs one tracked run as an Android service that clients both bind to and start. A bound client
 * calls configure with a RunConfiguration and then startRun; it can later pause, resume or stop
 * the run directly, and the ongoing notification does the same through actions that arrive in
 * onStartCommand. One BehaviorProcessor of RunStatus is the shared state: the engine, the audio
 * coordinator and the recorder are all given it, and each change of state is a new status pushed
 * into it. configure must come before startRun, because the foreground notification is built from
 * the configuration. tearDown pushes STOPPED, dismantles the engine and recorder, and stops the
 * service.
 */
package com.dalralix.virtualrace.run;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.util.Pair;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.dalralix.virtualrace.MainApplication;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.audio.RunAudioCoordinator;
import com.dalralix.virtualrace.audio.clips.SceneAudioEventQueuer;
import com.dalralix.virtualrace.data.models.entry.event.RunConfiguration;
import com.dalralix.virtualrace.gameengine.clipproviders.FixedGapClipListItemGenerator;
import com.dalralix.virtualrace.gameengine.clipproviders.FixedGapEstimator;
import com.dalralix.virtualrace.gameengine.clipproviders.MissionProgressImpl;
import com.dalralix.virtualrace.gameengine.clipproviders.RaceClipProvider;
import com.dalralix.virtualrace.gameengine.clipproviders.SceneProvider;
import com.dalralix.virtualrace.gameengine.clipproviders.SceneQueueItem;
import com.dalralix.virtualrace.gameengine.clipproviders.StoryClipProvider;
import com.dalralix.virtualrace.gameengine.models.detail.RaceDetails;
import com.dalralix.virtualrace.gameengine.models.detail.StoryDetails;
import com.dalralix.virtualrace.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.virtualrace.gameengine.models.scripts.MissionScript;
import com.dalralix.virtualrace.gameengine.models.scripts.MissionTypeInfoScript;
import com.dalralix.virtualrace.gameengine.prerequisites.PlayerPrerequisiteEvaluator;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import dalralix.com.runengine2.RunEngineManager;
import dalralix.com.runengine2.tracking.TrackerManager;
import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import dalralix.com.runengine2.utils.Stopwatch;
import dalralix.com.runengine2.utils.TimeSpan;

public class ActiveRunService extends Service {

    /**
     * Used as the log tag and also as the wake lock tag.
     */
    private static String TAG = ActiveRunService.class.getSimpleName();
    /**
     * The same id is passed on every startForeground call, so switching between the paused and
     * running notifications replaces the current one instead of adding another.
     */
    private static final int NOTIFICATION_ID = 1;

    /**
     * Created once in onCreate and returned from every onBind.
     */
    private IBinder mBinder;

    private RunConfiguration runConfiguration;

    private RunAudioCoordinator mRunAudioCoordinator;

    /**
     * Starts at UNKNOWN, so getValue and any new subscriber always see a status. Each subscriber
     * first gets the latest value and then every later one. onDestroy completes it.
     */
    final BehaviorProcessor<RunEngineManager.RunStatus> mRunStatusProcessor
            = BehaviorProcessor.createDefault(RunEngineManager.RunStatus.UNKNOWN);

    /**
     * Created on the first startRun and reused after that. A partial wake lock keeps the CPU
     * running while the screen is off.
     */
    private PowerManager.WakeLock mWakeLock;

    /**
     * Replaced by each configure and set to null by tearDown.
     */
    private RunEngineManager runEngineManager;
    /**
     * tearDown does not clear this field, so getRunId still returns the finished run's id after
     * stopRun, which the stop action depends on.
     */
    private RunRecorder runRecorder;

    /**
     * Returns null until configure has created a recorder.
     */
    public String getRunId(){
      return null != runRecorder ? runRecorder.getRunId() : null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind");

        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");
        mBinder = new RunServiceBinder();
    }

    /**
     * Repeats the stopRun steps so the phone listener, engine and wake lock are released even when
     * the service is destroyed without an explicit stop. Completing the processor then ends the
     * status stream for every subscriber.
     */
    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");

        stopListeningForPhoneCalls();
        tearDown();
        releaseWakeLock();

        mRunStatusProcessor.onComplete();

        super.onDestroy();
    }

    /**
     * These actions come from the notification buttons built by getPendingIntent. Each pause or
     * resume also rebuilds the notification so that it offers the opposite button.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();

            if ("pause".equals(action)) {
                pauseRun();
                enableForeground(true);
            }
            else if ("resume".equals(action)) {
                resumeRun();
                enableForeground(false);
            }
            else if ("stop".equals(action)) {
                // stopRun runs first and the run id is read afterwards; this works because
                // tearDown leaves runRecorder in place.
                stopRun();
                // get the run id so we can go to the run log detail page
                Intent runCompleteIntent = ((MainApplication) this.getApplication()).getDependencyProvider().getNavigator()
                        .getRunLogDetailIntent(this, this.getRunId());
                runCompleteIntent.setAction("com.dalralix.virtualrace.LAUNCH_FROM_NOTIFICATION");
                // NEW_TASK is needed to start an activity from a service context. CLEAR_TASK
                // replaces whatever task the app already had with the run log detail.
                runCompleteIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(runCompleteIntent);
            }
        }

        // Returns the default Service restart mode for every intent, including a null one.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * This method and tearDown are synchronized, so a reconfiguration and a teardown cannot
     * interleave. Calling configure again replaces the whole engine, audio, scene schedule and
     * recorder set.
     */
    public synchronized void configure(RunConfiguration runConfiguration) {
        Log.d(TAG, "configure");

        this.runConfiguration = runConfiguration;

        // INIT is pushed before the new engine is built, so the new engine's first status is INIT
        // rather than the previous run's last status.
        mRunStatusProcessor.onNext(RunEngineManager.RunStatus.INIT);

        // setup engine
        if (runEngineManager != null) {
            runEngineManager.teardown();
        }

        // The engine and the audio coordinator get the stream through distinctUntilChanged. A
        // repeated status, such as a second pause from the notification, therefore reaches them
        // only once.
        runEngineManager = new RunEngineManager(
                new TrackerManager(
                        runConfiguration.getTracker(),
                        runConfiguration.getStrideLength()
                ),
                mRunStatusProcessor.distinctUntilChanged(),
                new Stopwatch(TimeSpan.getDefaultUnit()),
                runConfiguration.getWeight()
        );

        mRunAudioCoordinator = new RunAudioCoordinator(
                runConfiguration.getAudioSettings(),
                mRunStatusProcessor.distinctUntilChanged(),
                runEngineManager,
                getApplicationContext()
        );

        SceneAudioEventQueuer sceneAudioQueuer = new SceneAudioEventQueuer(
                runConfiguration.getAudioSettings(),
                runEngineManager,
                getApplicationContext()
        );

        DocumentBundle<MissionScript> bundle = runConfiguration.getDocumentBundle();
        // The script's mission type decides which scene provider is built; the run type only
        // affects story gaps.
        MissionTypeInfoScript.MISSION_TYPE missionType = MissionTypeInfoScript.MISSION_TYPE.getEnum(
                bundle.getScript().getTypeInfo().getType());

        // This stays null for any mission type other than STORY or RACE, and then no scenes are
        // scheduled.
        SceneProvider sceneProvider = null;
        MissionProgressImpl storyProgressImpl = new MissionProgressImpl();

        PlayerPrerequisiteEvaluator playerEvaluator = new PlayerPrerequisiteEvaluator();
        switch (missionType) {
            case STORY: {
                FixedGapClipListItemGenerator gapProvider;
                // TYPE_TIME_BASED spaces story scenes by elapsed time. Every other run type spaces
                // them by distance.
                switch(runConfiguration.getType()) {
                    case RunConfiguration.TYPE_TIME_BASED:
                        // The gap between scenes is estimated from the script's scenes and the
                        // planned run length, and the first gap starts at an offset of zero.
                        TimeSpan gapDuration = FixedGapEstimator.estimateGapDuration(
                                bundle.getScript().getScenes(),
                                runConfiguration.getTimeSpan()
                        );

                        gapProvider =
                                FixedGapClipListItemGenerator.getForTime(
                                        new TimeSpan(TimeUnit.SECONDS, 0L),
                                        gapDuration);
                        break;
                    default:
                        DistanceSpan gapDistance = FixedGapEstimator.estimateGapDistance(
                                bundle.getScript().getScenes(),
                                runConfiguration.getDistanceSpan()
                        );

                        gapProvider =
                                FixedGapClipListItemGenerator.getForDistance(
                                        new DistanceSpan(DistanceUnit.METERS, 0.0),
                                        gapDistance);
                        break;
                }

                StoryDetails storyDetails = new StoryDetails(bundle);
                sceneProvider = new StoryClipProvider<>(
                        storyProgressImpl,
                        storyDetails,
                        playerEvaluator,
                        gapProvider
                );
            } break;
            case RACE: {
                RaceDetails raceDetails = new RaceDetails(bundle);
                sceneProvider = new RaceClipProvider(
                        storyProgressImpl,
                        raceDetails,
                        playerEvaluator
                );
            } break;
        }

        if (sceneProvider != null) {
            boolean isFirstScene = true;
            // Scenes are scheduled in queue order, and only the first item is flagged as the first
            // scene.
            for (SceneQueueItem item : (List<SceneQueueItem>) sceneProvider.getSceneQueue().getClipQueue()) {
                sceneAudioQueuer.scheduleScene(item.getScene(), item.getPrompt(), isFirstScene);
                isFirstScene = false;
            }
        }

        MainApplication app = (MainApplication) getApplication();
        // Each configure gets a new recorder from the provider.
        this.runRecorder = app.getDependencyProvider().getRunRecorderProvider().get();
        // The recorder receives the engine's flows and the raw status processor without
        // distinctUntilChanged, so it sees every status that is pushed, repeats included.
        this.runRecorder.initialise(
                runConfiguration,
                runEngineManager.getTotalDistanceFlow(),
                runEngineManager.getElapsedTimeFlow(),
                runEngineManager.getTotalStepsFlow(),
                runEngineManager.getTotalCaloriesFlowable(),
                runEngineManager.getCurrentLocationFlow(),
                runEngineManager.getFiredEventsFlow(),
                mRunStatusProcessor);
    }

    /**
     * STOPPED is pushed before the engine is torn down, so its listeners see the stop while the
     * engine still exists.
     */
    private synchronized void tearDown() {
        Log.d(TAG, "stopService");

        if (mRunStatusProcessor != null) {
            mRunStatusProcessor.onNext(RunEngineManager.RunStatus.STOPPED);
        }

        if (runEngineManager != null) {
            runEngineManager.teardown();
            runEngineManager = null;
        }

        if (runRecorder != null) {
            runRecorder.tearDown();
        }
        // stopForeground(true) also removes the notification. stopSelf ends the started state, but
        // the service stays alive while clients remain bound.
        stopForeground(true);
        stopSelf();
    }

    /**
     * The order is wake lock, call listener, foreground notification with the pause button, then
     * STARTED. The notification is only shown if configure has already set runConfiguration.
     */
    public void startRun() {
        acquireWakeLock();
        listenForPhoneCalls();
        enableForeground(false);
        mRunStatusProcessor.onNext(RunEngineManager.RunStatus.STARTED);
    }

    /**
     * The same steps as onDestroy. After this, getSpeedFlowable returns a flow that never emits.
     */
    public void stopRun() {
        stopListeningForPhoneCalls();
        tearDown();
        releaseWakeLock();
    }

    public void pauseRun() {
        mRunStatusProcessor.onNext(RunEngineManager.RunStatus.PAUSED);
    }

    public void resumeRun() {
        mRunStatusProcessor.onNext(RunEngineManager.RunStatus.RESUMED);
    }

    public Flowable<RunEngineManager.RunStatus> getRunStatusFlow() {
        return mRunStatusProcessor;
    }

    /**
     * The processor always holds a value until it completes, so blockingFirst returns the latest
     * status immediately.
     */
    public RunEngineManager.RunStatus getCurrentStatus() {
        return mRunStatusProcessor.distinctUntilChanged().blockingFirst();
    }

    /**
     * Before configure or after teardown there is no engine. Subscribers then get a flow that
     * never emits or errors, rather than null.
     */
    public Flowable<Pair<DistanceSpan, TimeSpan>> getSpeedFlowable() {
        if (runEngineManager == null) {
            return Flowable.never();
        }

        return runEngineManager.getSpeedFlow();
    }

    /**
     * Returns the configuration of the current run.
     */
    public RunConfiguration getCurrentRunDetail() {
        return runConfiguration;
    }

    /**
     * Requires configure to have run, since the audio coordinator is created there.
     */
    public float increaseVolume() {
        return mRunAudioCoordinator.increaseVolume();
    }

    public float decreaseVolume() {
        return mRunAudioCoordinator.decreaseVolume();
    }

    /**
     * The lock is created once and then acquired on each call, with no timeout.
     */
    private void acquireWakeLock() {
        Log.d(TAG, "createWakeLock");
        if (mWakeLock == null) {
            PowerManager powerManager = (PowerManager) this.getSystemService(POWER_SERVICE);
            mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
        }
        mWakeLock.acquire();
    }

    private void releaseWakeLock() {
        Log.d(TAG, "releaseWakeLock");
        // The isHeld check means a second stop, such as onDestroy after stopRun, does not release
        // an unheld lock.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }

    private void listenForPhoneCalls() {
        TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (manager != null) {
            manager.listen(phoneStateListener,
                    PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    private void stopListeningForPhoneCalls() {
        TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (manager != null) {
            manager.listen(phoneStateListener,
                    PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * Pauses a running run (STARTED or RESUMED) when a call rings or is answered, and resumes on
     * CALL_STATE_IDLE. On idle, any PAUSED run is resumed, including one paused through pauseRun
     * or the notification.
     */
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber)
        {
            // getValue reads the latest status without subscribing.
            RunEngineManager.RunStatus currentStatus = mRunStatusProcessor.getValue();

            Log.d("PhoneStateListener", "state:" + state);

            if(state == TelephonyManager.CALL_STATE_OFFHOOK
                    || state == TelephonyManager.CALL_STATE_RINGING){
                if (currentStatus == RunEngineManager.RunStatus.STARTED || currentStatus == RunEngineManager.RunStatus.RESUMED) {
                    mRunStatusProcessor.onNext(RunEngineManager.RunStatus.PAUSED);
                }
            } else if(state == TelephonyManager.CALL_STATE_IDLE){
                if (currentStatus == RunEngineManager.RunStatus.PAUSED) {
                    mRunStatusProcessor.onNext(RunEngineManager.RunStatus.RESUMED);
                }
            }

            super.onCallStateChanged(state, incomingNumber);
        }
    };

    /**
     * isPaused only chooses which button the notification shows: resume when true, pause when
     * false.
     */
    private void enableForeground(boolean isPaused) {
        Notification notification = makeNotification(isPaused);
        if (notification != null) {
            startForeground(NOTIFICATION_ID, notification);
        }
        else {
            boolean debugConfigNull = runConfiguration == null;
            boolean debugEngineNull = runEngineManager == null;
            Crashlytics.log(String.format("ActiveRunService enableForeground() notification failed config null? %s | engine null? %s | status? %s", debugConfigNull, debugEngineNull, mRunStatusProcessor.getValue()));
        }
        Log.d(TAG, "runInForeground");
    }

    private Notification makeNotification(boolean isPaused) {
        Notification notification = null;

        if (runConfiguration != null) {
            Intent notificationIntent = runConfiguration.getNotificationIntent();

            // The tap target opens in a fresh task, marked with the same action the stop flow
            // uses.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            notificationIntent.setAction("com.dalralix.virtualrace.LAUNCH_FROM_NOTIFICATION");
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addNextIntent(notificationIntent);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setContentTitle(runConfiguration.getNotificationTitle())
                    .setContentText(runConfiguration.getNotificationDetail())
                    .setSmallIcon(com.dalralix.virtualrace.R.drawable.ic_track_notification)
                    .setContentIntent(stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT))
                    .setCategory(NotificationCompat.CATEGORY_SERVICE)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setOngoing(true)
                    .addAction(
                            com.dalralix.virtualrace.R.drawable.ic_action_stop,
                            getString(R.string.action_stop),
                            getPendingIntent(2, "stop"));

            if (isPaused) {
                notificationBuilder.addAction(
                        com.dalralix.virtualrace.R.drawable.ic_action_resume,
                        getString(R.string.action_resume),
                        getPendingIntent(1, "resume"));
            }
            else {
                notificationBuilder.addAction(
                        com.dalralix.virtualrace.R.drawable.ic_action_pause,
                        getString(R.string.action_pause),
                        getPendingIntent(1, "pause"));
            }

            notification = notificationBuilder.build();
        }

        return notification;
    }

    /**
     * Builds an explicit intent to this service that carries only the action string, which
     * onStartCommand then matches.
     */
    private PendingIntent getPendingIntent(int requestCode, String action) {
        Intent intent = new Intent(this, ActiveRunService.class);
        intent.setAction(action);
        return PendingIntent.getService(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * A local binder that hands back the service instance itself, so it only works within the same
     * process.
     */
    public class RunServiceBinder extends Binder {
        public ActiveRunService getService() {
            return ActiveRunService.this;
        }
    }

}
