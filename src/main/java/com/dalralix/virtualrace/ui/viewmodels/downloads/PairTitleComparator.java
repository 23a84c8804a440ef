/*
 * Orders brand pairs by title alone with String.compareTo, so the order is case-sensitive: "Zeta"
 * sorts before "alpha", and the id has no effect on the result.
 */
package com.dalralix.virtualrace.ui.viewmodels.downloads;

import android.support.v4.util.Pair;

import java.util.Comparator;

/**
 * Comparing pairs of brand id and brand title
 */
class PairTitleComparator implements Comparator<Pair<Long, String>> {

    final DownloadsViewModel viewModel;

    PairTitleComparator(DownloadsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int compare(Pair<Long, String> p1, Pair<Long, String> p2) {
        return p1.second.compareTo(p2.second);

    }
}
