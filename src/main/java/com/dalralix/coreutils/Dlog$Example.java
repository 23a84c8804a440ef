/*
 * A sample Dlog$LogControllable: each instance turns on its own logging through startLogging, and
 * every instance logs while the static shouldLogAll flag is true.
 */
package com.dalralix.coreutils;

class Dlog$Example implements Dlog$LogControllable {
    private static boolean shouldLogAll = false;

    private boolean shouldLog;

    private Dlog$Example() {}

    void startLogging() {
        shouldLog = true;
    }

    @Override
    public boolean isLoggingEnabled() {
        return shouldLog || shouldLogAll;
    }
}
