package com.dalralix.virtualrace.data.network.events;

import io.reactivex.processors.PublishProcessor;

/**
 * Base event to handle data loading from network.
 */

public abstract class NetworkEvents {
    /**
     * Each event instance has its own loading stream. A posted instance that is reused keeps the
     * same stream for every post.
     */
    public PublishProcessor<Boolean> isLoadingSubject = PublishProcessor.create();
}
