/*
 * Contract for a run event: an id, a Completable whose completion ends the event, a subscriber
 * that receives its status changes, an enabled flag, cleanup and timing info.
 */
package dalralix.com.runengine2.runevents;

import io.reactivex.Completable;

import org.reactivestreams.Subscriber;

public interface RunEventInterface {
    /**
     * RunEventQueue sends these statuses to the subscriber as a node is queued, fired, dropped as
     * disabled, completed, or flushed by stopAndClear.
     */
    public enum RunEventStatus { UNKNOWN, QUEUED, FIRED, IGNORED, FINISHED }

    String getId();
    Completable getEventCompletable();
    Subscriber<RunEventStatus> getRunEventStatusSubscriber();
    boolean isEnabled();
    void cleanup();
    RunEventInfo getRunEventInfo();
}
