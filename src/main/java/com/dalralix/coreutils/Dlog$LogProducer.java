package com.dalralix.coreutils;

/**
 * Dynamic logger producer for conditionally calling Dlog.
 */
public interface Dlog$LogProducer {
    /**
     * Called only when logging is enabled; may call the logger any number of times.
     */
    public void produce(Dlog$Logger logger);
}
