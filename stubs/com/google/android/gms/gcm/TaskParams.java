// Stands in for TaskParams of Play services GCM (play-services-gcm, not served): getTag and
// getExtras as the task services call them.
package com.google.android.gms.gcm;

import android.os.Bundle;

/**
 * What a GcmTaskService is handed when one of its tasks runs: the task's tag and extras.
 */
public class TaskParams {
    private final String tag;
    private final Bundle extras;

    public TaskParams(String tag, Bundle extras) {
        this.tag = tag;
        this.extras = extras;
    }

    public String getTag() {
        return tag;
    }

    public Bundle getExtras() {
        return extras;
    }
}
