/*
 * Filter for the page-1 gate that passes only manifest files whose exists() is true, so emissions
 * for a missing file never release the run sync result.
 */
package com.dalralix.virtualrace.data.network;

import com.dalralix.virtualrace.gameengine.ManifestObserver;

import io.reactivex.functions.Predicate;

class ManifestFileExistsPredicate implements Predicate<ManifestObserver.ManifestFile> {
    final GetAllRunsConsumer getAllRunsConsumer;

    public ManifestFileExistsPredicate(GetAllRunsConsumer getAllRunsConsumer) {
        this.getAllRunsConsumer = getAllRunsConsumer;
    }

    @Override
    public boolean test(ManifestObserver.ManifestFile manifestFile) throws Exception {
        return manifestFile.exists();
    }
}
