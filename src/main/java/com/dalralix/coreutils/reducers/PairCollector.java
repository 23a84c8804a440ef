/*
 * Slides a two-value window: the previous second value becomes first, and the new value becomes
 * second.
 */
package com.dalralix.coreutils.reducers;

import android.util.Pair;

public class PairCollector<T> implements Reducer<Pair<T, T>, T> {

    @Override
    public Pair<T, T> reduce(Pair<T, T> result, T value) {
        return new Pair<>(result.second, value);
    }

}
