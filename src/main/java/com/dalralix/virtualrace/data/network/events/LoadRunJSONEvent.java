/*
 * Immutable event carrying a run's local id and the URL of its GPS JSON; both are marked non-null
 * and set once in the constructor.
 */
package com.dalralix.virtualrace.data.network.events;

import android.support.annotation.NonNull;

/**
 * Posted when JSON file needs to be loaded from network.
 */

public class LoadRunJSONEvent extends NetworkEvents {
    private final String localId;
    private final String gpsJSONUrl;

    public LoadRunJSONEvent(@NonNull String localId, @NonNull String gpsJSONUrl) {
        this.localId = localId;
        this.gpsJSONUrl = gpsJSONUrl;
    }

    public String getLocalId() {
        return localId;
    }

    public String getGpsJSONUrl() {
        return gpsJSONUrl;
    }
}
