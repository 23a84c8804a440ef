// Stands in for GcmNetworkManager of Play services GCM (play-services-gcm, not served):
// getInstance, schedule, cancelTask, cancelAllTasks and the result codes as the app uses them.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the scheduled tasks of the app's GcmTaskServices and starts a task's service, with the
 * task's tag and extras, when its window opens. A task stays pending until it has run with
 * success or failure; a reschedule result runs it again after a back-off (30 s, doubling, at
 * most an hour). Cancelling drops pending tasks; a run under way finishes.
 */
public class GcmNetworkManager {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_RESCHEDULE = 1;
    public static final int RESULT_FAILURE = 2;

    static final String EXTRA_TAG = "com.google.android.gms.gcm.EXTRA_TAG";
    static final String EXTRA_EXTRAS = "com.google.android.gms.gcm.EXTRA_EXTRAS";

    private static final long INITIAL_BACKOFF_MS = 30_000L;
    private static final long MAX_BACKOFF_MS = 3_600_000L;

    private static GcmNetworkManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Pending tasks by service, then by tag. */
    private final Map<Class<?>, Map<String, OneoffTask>> pendingTasks = new HashMap<>();

    private GcmNetworkManager(Context context) {
        this.context = context;
    }

    /** The manager of the context's application. */
    public static synchronized GcmNetworkManager getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new GcmNetworkManager(application);
        }
        return instance;
    }

    /**
     * Adds the task, or replaces a pending one of the same tag if the task says updateCurrent
     * (otherwise the pending one stays), and starts it when its window opens.
     */
    public synchronized void schedule(OneoffTask task) {
        Map<String, OneoffTask> tasks = tasksOf(task.service);
        if (!task.updateCurrent && tasks.containsKey(task.tag)) {
            return;
        }
        tasks.put(task.tag, task);
        start(task, task.windowStartSeconds * 1000L);
    }

    public synchronized void cancelTask(String tag, Class<? extends GcmTaskService> service) {
        tasksOf(service).remove(tag);
    }

    public synchronized void cancelAllTasks(Class<? extends GcmTaskService> service) {
        tasksOf(service).clear();
    }

    /** The pending task of the service with the tag, or null when there is none (cancelled). */
    synchronized OneoffTask getPendingTask(Class<?> service, String tag) {
        return tasksOf(service).get(tag);
    }

    /** Called by the service when a run of the task has returned its result. */
    synchronized void onTaskFinished(OneoffTask task, int result) {
        Map<String, OneoffTask> tasks = tasksOf(task.service);
        if (tasks.get(task.tag) != task) {
            return; // cancelled or replaced while it ran
        }
        if (result == RESULT_RESCHEDULE) {
            start(task, Math.min(INITIAL_BACKOFF_MS << Math.min(task.retries++, 7), MAX_BACKOFF_MS));
        } else {
            tasks.remove(task.tag);
        }
    }

    private Map<String, OneoffTask> tasksOf(Class<?> service) {
        Map<String, OneoffTask> tasks = pendingTasks.get(service);
        if (tasks == null) {
            tasks = new HashMap<>();
            pendingTasks.put(service, tasks);
        }
        return tasks;
    }

    private void start(final OneoffTask task, long delayMs) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getPendingTask(task.service, task.tag) == task) {
                    context.startService(new Intent(context, task.service)
                            .setAction(GcmTaskService.SERVICE_ACTION_EXECUTE_TASK)
                            .putExtra(EXTRA_TAG, task.tag)
                            .putExtra(EXTRA_EXTRAS, task.extras));
                }
            }
        }, delayMs);
    }
}
