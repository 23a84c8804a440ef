// Stands in for GcmTaskService of Play services GCM (play-services-gcm, not served): onRunTask
// and onInitializeTasks as the app's task services override them.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A service that runs the tasks GcmNetworkManager starts it with: each onRunTask runs on a
 * background thread and its result goes back to the manager; the service stops when no task is
 * running. Started with SERVICE_ACTION_INITIALIZE it calls onInitializeTasks, which is how the
 * app is told that its tasks are gone and should be scheduled again. Declared in the manifest
 * with an intent filter for SERVICE_ACTION_EXECUTE_TASK.
 */
public abstract class GcmTaskService extends Service {
    public static final String SERVICE_ACTION_EXECUTE_TASK = "com.google.android.gms.gcm.ACTION_TASK_READY";
    public static final String SERVICE_ACTION_INITIALIZE = "com.google.android.gms.gcm.SERVICE_ACTION_INITIALIZE";

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private int runningTasks;
    private int lastStartId;

    public abstract int onRunTask(TaskParams params);

    /**
     * Called after the app's scheduled tasks were dropped (the app was updated, or the device
     * restarted); does nothing here.
     */
    public void onInitializeTasks() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (this) {
            lastStartId = startId;
        }
        if (intent != null && SERVICE_ACTION_INITIALIZE.equals(intent.getAction())) {
            onInitializeTasks();
        } else if (intent != null) {
            final GcmNetworkManager manager = GcmNetworkManager.getInstance(this);
            final OneoffTask task = manager.getPendingTask(getClass(), intent.getStringExtra(GcmNetworkManager.EXTRA_TAG));
            if (task != null) {
                final TaskParams params = new TaskParams(task.tag, intent.getBundleExtra(GcmNetworkManager.EXTRA_EXTRAS));
                synchronized (this) {
                    runningTasks++;
                }
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        manager.onTaskFinished(task, onRunTask(params));
                        synchronized (GcmTaskService.this) {
                            runningTasks--;
                            stopIfIdle();
                        }
                    }
                });
            }
        }
        stopIfIdle();
        return START_NOT_STICKY;
    }

    private synchronized void stopIfIdle() {
        if (runningTasks == 0) {
            stopSelf(lastStartId);
        }
    }
}
