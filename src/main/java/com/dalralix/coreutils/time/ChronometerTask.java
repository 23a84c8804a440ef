/*
 * Callback run when a scheduled chronometer time arrives; it is given the chronometer's current
 * time at that moment.
 */
package com.dalralix.coreutils.time;

public interface ChronometerTask {
    void run(ChronometerTime chronometerTime);
}
