/*
 * Repeats rounds of main looper work plus service starts until a condition holds, because
 * Robolectric only records service starts instead of running them. It allows up to 250 rounds
 * about 40 ms apart, then asserts the condition, so a timeout fails the test.
 */
package com.dalralix.virtualrace.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

/** Runs the tasks the app queued with its task services, as the device would, until a job is done. */
final class Tasks {

    @SuppressWarnings("unchecked")
    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            ShadowLooper.idleMainLooper();
            // Drains every recorded start in each round, including starts made by services run
            // earlier in that round.
            for (Intent task; (task = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                Class<? extends Service> service = (Class<? extends Service>) Class.forName(task.getComponent().getClassName());
                // Each start is run on a new service instance: create, then startCommand with
                // flags 0 and start id 1.
                Robolectric.buildService(service, task).create().startCommand(0, 1);
            }
            Thread.sleep(40);
        }
        assertTrue(done.call());
    }
}
