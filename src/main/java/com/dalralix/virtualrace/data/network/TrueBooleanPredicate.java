/*
 * Lets only true values through, so in the page-1 gate false entries-loading values never pair
 * with a manifest.
 */
package com.dalralix.virtualrace.data.network;

import io.reactivex.functions.Predicate;

class TrueBooleanPredicate implements Predicate<Boolean> {
    final GetAllRunsConsumer getAllRunsConsumer;

    public TrueBooleanPredicate(GetAllRunsConsumer getAllRunsConsumer) {
        this.getAllRunsConsumer = getAllRunsConsumer;
    }

    @Override
    public boolean test(Boolean aBoolean) throws Exception {
        return aBoolean;
    }
}
