// Stands in for OneoffTask of Play services GCM (play-services-gcm, not served): the builder calls
// FileDownloadManager makes.
package com.google.android.gms.gcm;

import android.os.Bundle;

/**
 * A task that runs once on its GcmTaskService when its execution window opens. Tasks live while
 * the process does; network and charging requirements are accepted but not waited for.
 */
public class OneoffTask {
    final Class<? extends GcmTaskService> service;
    final String tag;
    final Bundle extras;
    final long windowStartSeconds;
    final boolean updateCurrent;
    /** Reschedules so far, for the back-off. */
    int retries;

    private OneoffTask(Builder builder) {
        service = builder.service;
        tag = builder.tag;
        extras = builder.extras == null ? new Bundle() : builder.extras;
        windowStartSeconds = builder.windowStartSeconds;
        updateCurrent = builder.updateCurrent;
    }

    /**
     * Collects a task's service, tag, extras and window.
     */
    public static class Builder {
        private Class<? extends GcmTaskService> service;
        private String tag;
        private Bundle extras;
        private long windowStartSeconds;
        private boolean updateCurrent;

        public Builder setService(Class<? extends GcmTaskService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public Builder setExecutionWindow(long windowStartSeconds, long windowEndSeconds) {
            this.windowStartSeconds = windowStartSeconds;
            return this;
        }

        public Builder setUpdateCurrent(boolean updateCurrent) {
            this.updateCurrent = updateCurrent;
            return this;
        }

        public Builder setPersisted(boolean persisted) {
            return this;
        }

        public Builder setRequiredNetwork(int requiredNetwork) {
            return this;
        }

        public Builder setRequiresCharging(boolean requiresCharging) {
            return this;
        }

        public OneoffTask build() {
            return new OneoffTask(this);
        }
    }
}
