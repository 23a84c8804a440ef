/*
 * Runs a Generator once on a TaskQueue and publishes its result through a Source that observers
 * subscribe to. The constructor schedules the work at once. increasePriority queues another task
 * at the new priority, and whichever task runs first generates the value and clears the generator,
 * so the others publish nothing. Once the value exists, further priority raises schedule no task.
 */
package com.dalralix.coreutils;

import android.support.annotation.NonNull;

import com.dalralix.coreutils.observable.Observable;
import com.dalralix.coreutils.observable.Observer;
import com.dalralix.coreutils.observable.Source;
import com.dalralix.coreutils.tasks.BackgroundTask;
import com.dalralix.coreutils.tasks.TaskQueue;

public class Future<T> {
    public Future(@NonNull TaskQueue taskQueue, @NonNull Generator<T> generator) {
        this(taskQueue, 0, generator);
    }

    public Future(@NonNull TaskQueue taskQueue, int priority, @NonNull Generator<T> generator) {
        this.taskQueue = taskQueue;
        this.generator = generator;
        execute(priority);
    }

    private void execute(int priority) {
        // Priorities below -1000 and a future whose generator is already cleared schedule nothing.
        if (priority < -1000 || this.generator == null) {
            return;
        }

        taskQueue.executeTask(priority, new BackgroundTask() {
            @Override
            public Object doInBackground() {
                // Two queued tasks can both start before the generator is cleared; a task that
                // sees it already cleared publishes nothing.
                Generator<T> currentGenerator = Future.this.generator;
                if (currentGenerator == null) {
                    return this;
                }
                T result = currentGenerator.generate();
                Future.this.generator = null;
                return result;
            }

            @Override
            public void onPostExecute(Object result) {
                // The task object itself marks a skipped run, so a generator that returns null
                // still has its null published.
                if (result == this) {
                    return;
                }
                //noinspection unchecked
                mSource.put((T)result);
            }
        });
    }

    public void increasePriority(int priority) {
        execute(priority);
    }

    public void addObserverImmediate(@NonNull Observer<T> observer) {
        mSource.getObservable().addObserverImmediate(observer);
    }

    public Observable<T> getObservable() {
        return mSource.getObservable();
    }

    private final TaskQueue taskQueue;

    final Source<T> mSource = new Source<>(null);

    Generator<T> generator;
}
