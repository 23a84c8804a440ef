package com.dalralix.coreutils;

/**
 * Specific log interface for log
 */
public interface Dlog$Logger {
    /**
     * Receives the message text to print.
     */
    void log(String tag);
}
