/*
 * Zip combiner for the page-1 gate: it pairs one existing manifest file with one true entries
 * value and returns the Boolean, discarding the file.
 */
package com.dalralix.virtualrace.data.network;

import com.dalralix.virtualrace.gameengine.ManifestObserver;

import io.reactivex.functions.BiFunction;

class ManifestAndBooleanCombiner implements BiFunction<ManifestObserver.ManifestFile, Boolean, Boolean> {
    final GetAllRunsConsumer getAllRunsConsumer;

    public ManifestAndBooleanCombiner(GetAllRunsConsumer getAllRunsConsumer) {
        this.getAllRunsConsumer = getAllRunsConsumer;
    }

    @Override
    public Boolean apply(ManifestObserver.ManifestFile file, Boolean isLoading) throws Exception {
        return isLoading;
    }
}
