/*
 * Carries a run's local string id, its remote numeric id and the requested anonymous flag, all set
 * in the constructor; no setters exist.
 */
package com.dalralix.virtualrace.data.network.events;

public class RunAnonymityEvent extends NetworkEvents {

    private String localId;
    private long remoteId;
    private boolean anonymous;

    public RunAnonymityEvent(String localId, long remoteId, boolean anonymous) {
        this.localId = localId;
        this.remoteId = remoteId;
        this.anonymous = anonymous;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public long getRemoteId() {
        return remoteId;
    }

    public String getLocalId() {
        return localId;
    }
}
