package com.dalralix.virtualrace.data.network.events;

/**
 * Event posted when a run needs to be deleted.
 */

public class DeleteRunEvent extends NetworkEvents {
    /**
     * Zero until set; the no-argument constructor leaves it so, and setRunId fills it in later.
     */
    private long runId;

    public DeleteRunEvent(long runId) {
        this.runId = runId;
    }

    public DeleteRunEvent() {
    }

    public long getRunId() {
        return runId;
    }

    public void setRunId(long runId) {
        this.runId = runId;
    }
}
