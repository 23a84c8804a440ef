/*
 * Zip combiner that ignores the first value, the page-1 gate, and returns the second, which is the
 * run sync result, unchanged.
 */
package com.dalralix.virtualrace.data.network;

import io.reactivex.functions.BiFunction;

class LatestBooleanCombiner implements BiFunction<Boolean,Boolean,Boolean> {
    final GetAllRunsConsumer getAllRunsConsumer;

    public LatestBooleanCombiner(GetAllRunsConsumer getAllRunsConsumer) {
        this.getAllRunsConsumer = getAllRunsConsumer;
    }

    @Override
    public Boolean apply(Boolean aBoolean, Boolean aBoolean2) throws Exception {
        return aBoolean2;
    }
}
