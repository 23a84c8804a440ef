package com.dalralix.coreutils.tasks;

import com.dalralix.coreutils.observable.Mapper;
import com.dalralix.coreutils.observable.Observable;

/**
 * Decouples task execution order from their creation order. You can control the
 * order in which tasks are executed by providing a specific priority for each
 * task when you submit it. However you generally should consider using a
 * queue for most situations, where you simply submit tasks serially, and let
 * the system figure out how to map them onto threads.
 */
public interface TaskQueue  {

    /**
     * Higher numbers run first; deferred sits below lowest, so it runs after even lowest-priority
     * tasks.
     */
    final static public int cHighestPriority = 1000, cDefaultPriority = 0, cDeferredPriority = -2000, cLowestPriority = -1000;

    /** Maps observable using mapper to a new observable */
    <T,S> Observable<S> map(Observable<T> o, Mapper<T,S> mapper);

    /** Executes task with default priority  */
    <T> void executeTask(BackgroundTask<T> t);

    /** Executes task with user defined priority */
    <T> void executeTask(int priority, BackgroundTask<T> t);
}
