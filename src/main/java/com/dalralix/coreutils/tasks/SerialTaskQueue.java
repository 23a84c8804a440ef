/*
 * Runs background tasks one at a time in priority order. executeTask wraps each task in an
 * AsyncTask, inserts it into mTaskQueue and calls startNextTaskIfAny, which starts the head only
 * while mCurrentTask is null. Each finished task clears mCurrentTask and starts the next, so the
 * queue drains itself. map turns each observed value into such a task and publishes the results
 * through a new source.
 */
package com.dalralix.coreutils.tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.dalralix.coreutils.observable.Mapper;
import com.dalralix.coreutils.observable.Observable;
import com.dalralix.coreutils.observable.Observer;
import com.dalralix.coreutils.observable.Source;

import java.util.ArrayList;

/**
Queue that ensures tasks are executed serially on their own threads.
Each time a task is executed, it is enqueued based on its priority
until the task before it is complete.
*/
public class SerialTaskQueue implements TaskQueue {

    private static final boolean DLOG = false;
    private static final String TAG = "SerialTaskQueue";

    private final ArrayList<PrioritiedTask> mTaskQueue = new ArrayList<PrioritiedTask>();
    /**
     * Task currently running; null means nothing is running and the head of the queue may start.
     */
    PrioritiedTask mCurrentTask;

    @Override
    public <T, S> Observable<S> map(final Observable<T> observable, final Mapper<T, S> mapper) {

        final Source<S> source = new Source<>(null);

        observable.addObserverImmediate(new Observer<T>() {
            @Override
            public void observe(T value) {
                // Each mapped value is queued at default priority, and equal priorities keep their
                // arrival order, so results reach the sink in the order the values were observed.
                executeTask(new BackgroundTask<S>() {
                    @Override
                    public S doInBackground() {
                        return mapper.map(value);
                    }

                    @Override
                    public void onPostExecute(S result) {
                        source.getSink().put(result);
                    }
                });
            }
        });

        return source.getObservable();
    }

    @Override
    public synchronized <T> void executeTask(BackgroundTask<T> task) {
        executeTask(cDefaultPriority, task);
    }

    @Override
    public synchronized <T> void executeTask(int priority, final BackgroundTask<T> task) {
        if (DLOG) { Log.d(TAG, "executeTask() priority: " + String.valueOf(priority)); }

        // insert after the last task whose priority is at least as high; the queue runs from index 0
        int insertIndex = 0;
        for (int i = 0; i < mTaskQueue.size(); i++) {
            // For queued priorities [1000, 0, 0], a new task of priority 0 gets index 3 and one of
            // priority 1000 gets index 1, so equal priorities stay first-in, first-out.
            insertIndex = (mTaskQueue.get(i).priority >= priority) ? (i + 1) : insertIndex;
        }

        mTaskQueue.add(
                insertIndex,
                new PrioritiedTask(
                        priority,
                        new AsyncTask<Void, Void, Object>() {
                            @Override
                            protected Object doInBackground(Void... params) {
                                return task.doInBackground();
                            }

                            @Override
                            protected void onPostExecute(Object result) {
                                super.onPostExecute(result);
                                task.onPostExecute((T) result);
                                // Clearing the current task before restarting is what lets
                                // startNextTaskIfAny launch the next queued task.
                                mCurrentTask = null;
                                startNextTaskIfAny();
                            }
                        }
                ));

        // Runs this task now only if none is running.
        startNextTaskIfAny();
    }

    synchronized final void startNextTaskIfAny() {
        if (mCurrentTask == null && !mTaskQueue.isEmpty()) {
            mCurrentTask = mTaskQueue.get(0);
            mTaskQueue.remove(0);
            mCurrentTask.task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    static class PrioritiedTask {
        final AsyncTask<Void,Void,Object> task;
        final int priority;

        public PrioritiedTask(int priority, AsyncTask<Void, Void, Object> task) {
            this.priority = priority;
            this.task = task;
        }
    }
}
