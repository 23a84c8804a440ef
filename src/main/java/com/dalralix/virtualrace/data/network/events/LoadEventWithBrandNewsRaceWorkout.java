package com.dalralix.virtualrace.data.network.events;

/**
 * Event to trigger loading of an event with its brand, news, race and workouts.
 */

public class LoadEventWithBrandNewsRaceWorkout extends NetworkEvents {

    /**
     * Id of the event to load along with its brand, news, race and workouts.
     */
    private long eventId;

    public LoadEventWithBrandNewsRaceWorkout(long eventId) {
        this.eventId = eventId;
    }

    public long getEventId() {
        return eventId;
    }
}
