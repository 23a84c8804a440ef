package com.dalralix.virtualrace.data.network.events;

/**
 * Event to load news item or update it
 */

public class LoadNewsItemEvent extends NetworkEvents {

    /**
     * The same id serves both a first load and an update of the item.
     */
    private long newsItemId;

    public LoadNewsItemEvent(long newsItemId) {
        this.newsItemId = newsItemId;
    }

    public long getNewsItemId() {
        return newsItemId;
    }
}
