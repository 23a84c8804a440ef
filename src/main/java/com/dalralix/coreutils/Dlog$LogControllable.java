package com.dalralix.coreutils;

/**
 * Class that can interactively turn logging on or off for a particular instance;
 */
public interface Dlog$LogControllable {
    /**
     * Returning true logs this instance whatever else is registered.
     */
    boolean isLoggingEnabled();
}
