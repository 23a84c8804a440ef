/*
 * Schedules run events against the runner's current distance and elapsed time. addRunEvent puts
 * each node into a distance queue or a duration queue, chosen by the type of its prompt's span,
 * and the event's status subscriber hears QUEUED, FIRED, IGNORED, FINISHED or UNKNOWN as the node
 * moves on. Each processCurrentSpan call compares the current spans with the nodes' min and max
 * window. It fires overdue nodes at once and fires the best ready candidate while no other event
 * is active. A fired node stays active until its event's Completable completes, and while an
 * active node is blocking nothing else fires.
 */
package dalralix.com.runengine2.runevents;

import android.support.annotation.NonNull;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.processors.BehaviorProcessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.Span;
import dalralix.com.runengine2.utils.TimeSpan;

public class RunEventQueue {
    private static final String TAG = RunEventQueue.class.getSimpleName();
    /**
     * Both queues order nodes by rounded target span, then by priority key, through
     * QueueNodeComparator.
     */
    private final PriorityQueue<RunQueueNode> mDistanceEventQueue = new PriorityQueue<>(20, new QueueNodeComparator(this));
    private final PriorityQueue<RunQueueNode> mDurationEventQueue = new PriorityQueue<>(20, new QueueNodeComparator(this));
    /**
     * Nodes that have fired but not yet finished; cleanup removes a node when its event's
     * Completable completes or when it is dropped as disabled.
     */
    private final Set<RunQueueNode> mActiveNodes = Collections.synchronizedSet(new HashSet<RunQueueNode>(5));
    /**
     * One Completable subscription per added node, disposed by cleanup or by stopAndClear.
     */
    private final ConcurrentHashMap<RunQueueNode, Disposable> mEventDisposables = new ConcurrentHashMap<>(10);
    /**
     * Being BehaviorProcessors, both flows replay their latest item to each new subscriber.
     */
    private final BehaviorProcessor<RunEventInterface> mFiredEventsSubject = BehaviorProcessor.create();
    private final BehaviorProcessor<Set<RunQueueNode>> mQueuedNodesSubject 
                                                                = BehaviorProcessor.create();
    // Overdue nodes fired during a walk, taken off their queue once the walk ends
    private final List<RunQueueNode> mOverdueNodes = new ArrayList<>(5);
    /**
     * Advances the iterator by one node and returns it, or null when the iterator is exhausted or
     * the node was disabled; a null does not end the caller's walk, which checks hasNext again.
     */
    private RunQueueNode getValidNode(Iterator<RunQueueNode> it) {
        RunQueueNode node = null;
        if (it.hasNext()) {
            node = it.next();
            // Disabled events are reported as ignored and dropped from the queue
            if (!node.getRunEvent().isEnabled()) {
                node.getRunEvent().getRunEventStatusSubscriber()
                        .onNext(RunEventInterface.RunEventStatus.IGNORED);
                node.getRunEvent().getRunEventStatusSubscriber().onComplete();
                // Removing through the iterator keeps the walk over the queue valid.
                it.remove();
                cleanup(node);
                node = null;
            }
        }
        return node;
    }

    /**
     * Fires the node when the current span has reached its rounded maximum, even if non-blocking
     * events are already active, and returns true only when the fired node is blocking, so the
     * caller stops walking.
     */
    private boolean fireOverdueNode(RunQueueNode node, Span span) {
        if (null != node) {
            // For example, a max of 1075.4 rounds to 1075, so a current span of 1075 already
            // counts as overdue.
            long upperSpanValue = Math.round(node.getPrompt().getSpanMax()
                    .getValueDefaultUnits());
            if (span.getValueDefaultUnits() >= upperSpanValue) {
                mActiveNodes.add(node);
                RunEventInterface event = node.getRunEvent();
                if (event.getRunEventInfo() != null)
                    event.getRunEventInfo().setStartTime(new Date());
                event.getRunEventStatusSubscriber()
                        .onNext(RunEventInterface.RunEventStatus.FIRED);
                mFiredEventsSubject.onNext(event);
                // Taken off its queue after the caller's walk, so its iterator stays valid.
                mOverdueNodes.add(node);
                // If this is a blocking event, return now
                if (node.getPrompt().isBlocking())
                    return true;
            }
        }
        return false;
    }

    /**
     * Called with the current distance and duration; synchronized so two calls never walk the
     * queues at once.
     */
    public synchronized void processCurrentSpan(DistanceSpan distanceSpan, TimeSpan durationSpan) {
        // nothing fires while a blocking event is active
        for (RunQueueNode node : mActiveNodes)
            if (node.getPrompt().isBlocking())
                return;

        // If both queues are empty then there is no one to fire
        if (mDistanceEventQueue.isEmpty() && mDurationEventQueue.isEmpty())
            return;

        // Nodes that are potential candidates for firing
        List<RunQueueNode> candidateNodes = new ArrayList<>(10);

        // Traverse through both queues, for each event that hasn't passed its span max limit,
        // determine if it's ready to be fired
        Iterator<RunQueueNode> distanceIt = mDistanceEventQueue.iterator();
        Iterator<RunQueueNode> durationIt = mDurationEventQueue.iterator();

        // The walk pairs one node from each queue per pass; once one queue runs out, its side is
        // null and only the other queue's node is tested.
        while (distanceIt.hasNext() || durationIt.hasNext()) {
            RunQueueNode distanceNode = getValidNode(distanceIt);
            RunQueueNode durationNode = getValidNode(durationIt);

            boolean distanceEvReady = false;
            if (null != distanceNode) {
                // With a minimum of 975 and a current distance of 980, the distance node counts as
                // ready.
                long distanceSpanValue = Math.round(distanceNode.getPrompt()
                        .getSpanMin().getValueDefaultUnits());
                distanceEvReady = (distanceSpan.getValueDefaultUnits() >= distanceSpanValue);
            }

            boolean durationEvReady = false;
            if (null != durationNode) {
                long durationSpanValue = Math.round(durationNode.getPrompt()
                        .getSpanMin().getValueDefaultUnits());
                durationEvReady = durationSpan.getValueDefaultUnits() >= durationSpanValue;
            }

            // Optimization, if neither is ready there's no point in going further.
            // durationSpan < minTime && distanceSpan < minDistance
            if (!distanceEvReady && !durationEvReady)
                break;

            // If a distance span event is overdue then fire it
            boolean isBlocking = fireOverdueNode(distanceNode, distanceSpan);
            if (isBlocking)
                break;

            // If the duration span event is overdue then fire it
            isBlocking = fireOverdueNode(durationNode, durationSpan);
            if (isBlocking)
                break;

            // If nothing is active, collect the ready nodes as candidates to fire.
            if (0 == mActiveNodes.size()) {
                // A node that was just fired as overdue makes the active set non-empty, so it is
                // not also taken as a candidate.
                if (null != distanceNode && distanceEvReady)
                    candidateNodes.add(distanceNode);
                if (null != durationNode && durationEvReady)
                    candidateNodes.add(durationNode);
            }
        }
        // Overdue nodes are removed only after the walk, since removing them from a queue while
        // its iterator is live would break that iterator.
        mDistanceEventQueue.removeAll(mOverdueNodes);
        mDurationEventQueue.removeAll(mOverdueNodes);
        mOverdueNodes.clear();

        // If there were no candidates then return now.
        if (0 == candidateNodes.size())
            return;

        // Sort the candidate events by priority and by percent complete if they have the same priority.
        Collections.sort(candidateNodes, new DualCandidateNodeComparator(this,
                                                    distanceSpan.getValueDefaultUnits(),
                                                    durationSpan.getValueDefaultUnits()));

        // Once the first candidate is fired, the active set is no longer empty, so the remaining
        // candidates are skipped and stay in their queues for later calls.
        ListIterator<RunQueueNode> it = candidateNodes.listIterator();
        // Set once a blocking candidate has been fired
        boolean isBlocking = false;
        while (it.hasNext()) {
            RunQueueNode chosenNode = it.next();
            // Fire a candidate only while nothing is active
            if (!isBlocking && 0 == mActiveNodes.size()) {
                mActiveNodes.add(chosenNode);
                RunEventInterface event = chosenNode.getRunEvent();
                event.getRunEventStatusSubscriber()
                        .onNext(RunEventInterface.RunEventStatus.FIRED);
                mFiredEventsSubject.onNext(event);
                // Any span that is not a DistanceSpan is taken to belong to the duration queue.
                if (chosenNode.getPrompt().getSpan() instanceof DistanceSpan)
                    mDistanceEventQueue.remove(chosenNode);
                else
                    mDurationEventQueue.remove(chosenNode);
                it.remove();

                if (chosenNode.getPrompt().isBlocking())
                    isBlocking = true;
            }
         }

    }

    public void addRunEvent(@NonNull RunQueueNode node) {
        // When the event's Completable completes, the node is released from the active set and its
        // subscription before FINISHED is sent.
        Disposable eventDisposable = node.getRunEvent().getEventCompletable()
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        cleanup(node);
                        node.getRunEvent().getRunEventStatusSubscriber()
                                .onNext(RunEventInterface.RunEventStatus.FINISHED);
                        node.getRunEvent().getRunEventStatusSubscriber().onComplete();
                    }
                });
        mEventDisposables.put(node, eventDisposable);

        // A span that is neither a TimeSpan nor a DistanceSpan joins no queue and gets no QUEUED
        // status, though its Completable subscription is still kept.
        Span eventSpan = node.getPrompt().getSpan();
        // Duration Span
        if (eventSpan instanceof TimeSpan) {
            node.getRunEvent().getRunEventStatusSubscriber()
                    .onNext(RunEventInterface.RunEventStatus.QUEUED);
            synchronized (mDurationEventQueue) {
                mDurationEventQueue.add(node);
            }
        }
        else if (eventSpan instanceof DistanceSpan) { // distance Span
            node.getRunEvent().getRunEventStatusSubscriber()
                    .onNext(RunEventInterface.RunEventStatus.QUEUED);
            synchronized (mDistanceEventQueue) {
                mDistanceEventQueue.add(node);
            }
        }
        // Publishes a fresh snapshot of every queued node from both queues after each add.
        Set queuedSet = new HashSet<>(mDurationEventQueue);
        queuedSet.addAll(mDistanceEventQueue);
        mQueuedNodesSubject.onNext(queuedSet);
    }

    /**
     * Leaves the node in its queue; it only drops the node from the active set and disposes its
     * Completable subscription.
     */
    final void cleanup(@NonNull RunQueueNode node) {
        mActiveNodes.remove(node);
        Disposable disposableEvent = mEventDisposables.get(node);
        if (null != disposableEvent && !disposableEvent.isDisposed())
            disposableEvent.dispose();
        mEventDisposables.remove(node);
    }

    public void stopAndClear() {
        // The fired flow ends before the queues are flushed.
        mFiredEventsSubject.onComplete();
        // mQueuedNodesSubject is completed after the flushing out of the queues

        // flush out any unsubmitted events
        while (!mDistanceEventQueue.isEmpty()) {
            RunQueueNode eventNode = mDistanceEventQueue.poll();
            eventNode.getRunEvent().getRunEventStatusSubscriber()
                    .onNext(RunEventInterface.RunEventStatus.UNKNOWN);
            eventNode.getRunEvent().getRunEventStatusSubscriber().onComplete();
        }
        while (!mDurationEventQueue.isEmpty()) {
            RunQueueNode eventNode = mDurationEventQueue.poll();
            eventNode.getRunEvent().getRunEventStatusSubscriber()
                    .onNext(RunEventInterface.RunEventStatus.UNKNOWN);
            eventNode.getRunEvent().getRunEventStatusSubscriber().onComplete();
        }

        mDistanceEventQueue.clear();
        mDurationEventQueue.clear();

        // Clean up the events of the active nodes
        for (RunQueueNode node : mActiveNodes)
            node.getRunEvent().cleanup();
        mActiveNodes.clear();

        // Dispose all lingering event connections
        for (Disposable disposable : mEventDisposables.values())
            if (null != disposable && !disposable.isDisposed())
                disposable.dispose();
        mEventDisposables.clear();
        // Completed last, after every queued node has been flushed with UNKNOWN.
        mQueuedNodesSubject.onComplete();
    }

    public Flowable<RunEventInterface> getFiredEventsFlow() {
        return mFiredEventsSubject;
    }
    public Flowable<Set<RunQueueNode>> getQueuedNodesFlow() {
        return mQueuedNodesSubject;
    }


    // Returns a negative, zero, or positive number if this whole
    // expression is less than, equal to, or greater than other.
    static class QueueNodeComparator implements Comparator<RunQueueNode> {
        final RunEventQueue queue;
        QueueNodeComparator(RunEventQueue queue) {
            this.queue = queue;
        }

        /**
         * Spans are rounded first, so 1000.4 and 999.6 tie at 1000 and fall back to priority.
         */
        @Override
        public int compare(RunQueueNode left, RunQueueNode right) {
            // No fractional part allowed in the span
            long o1SpanValue = Math.round(left.getPrompt().getSpan().getValueDefaultUnits());
            long o2SpanValue = Math.round(right.getPrompt().getSpan().getValueDefaultUnits());
            return o1SpanValue == o2SpanValue
                    ? comparePriority(left, right)
                    : Long.compare(o1SpanValue, o2SpanValue);
        }

        private int comparePriority(RunQueueNode left, RunQueueNode right) {
            int o1PriorityKey = left.getPrompt().getPriority().getValue();
            int o2PriorityKey = right.getPrompt().getPriority().getValue();
            return Integer.compare(o1PriorityKey, o2PriorityKey);
        }
    }

    /**
     * Orders ready candidates by priority key, then by ratio of target span to the current value
     * of the same kind, smaller ratio first.
     */
    static class DualCandidateNodeComparator implements Comparator<RunQueueNode> {
        final RunEventQueue queue;
        private final double distance;
        private final double time;
        public DualCandidateNodeComparator(RunEventQueue queue, double distance, double time) {
            this.queue = queue;
            // Clamping to 0.1 keeps the ratios finite when a run has just started at zero.
            this.time = (time < 0.1) ? 0.1 : time;
            this.distance = (distance < 0.1) ? 0.1 : distance;
        }

        @Override
        public int compare(RunQueueNode runEvent1, RunQueueNode runEvent2) {
            int o1PriorityKey = runEvent1.getPrompt().getPriority().getValue();
            int o2PriorityKey = runEvent2.getPrompt().getPriority().getValue();

            return o1PriorityKey == o2PriorityKey
                                ? compareUnits(runEvent1, runEvent2)
                                : Integer.compare(o1PriorityKey, o2PriorityKey);
        }

        private int compareUnits(RunQueueNode runEvent1, RunQueueNode runEvent2) {
            Span span = runEvent2.getPrompt().getSpan();
            double o1Span = percentComplete(runEvent1.getPrompt().getSpan());
            double o2Span = percentComplete(span);

            return Double.compare(o1Span, o2Span);
        }

        /**
         * For example, a 1000 distance target at current distance 2000 gives 0.5, and a 600 time
         * target at current time 300 gives 2.0, so the distance node sorts first at equal
         * priority.
         */
        private double percentComplete(Span span) {
            return 
            (span instanceof DistanceSpan)
                    // return percent complete
                    ? (span.getValueDefaultUnits() / this.distance)
                    : (span.getValueDefaultUnits() / this.time);
        }
    }
}
