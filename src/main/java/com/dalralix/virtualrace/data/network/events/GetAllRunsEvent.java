package com.dalralix.virtualrace.data.network.events;

/**
 * Event posted when Runs needs to be loaded from network.
 */

public class GetAllRunsEvent extends NetworkEvents {
    private int page;

    public GetAllRunsEvent() {
        // Page numbering starts at 1, so a plain request fetches the first page.
        this(1);
    }

    public GetAllRunsEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
