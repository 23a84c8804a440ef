package com.dalralix.virtualrace.data.network;

import android.net.Uri;

import com.dalralix.virtualrace.API.data.PlayerRunsResponse;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

/*
Emits the given page of runs and, when the response carries a next-page uri,
concatenates the following pages by calling this function recursively.
All emitted pages are later collected into a single list. */
class NextRunsPageFunction implements Function<PlayerRunsResponse, Flowable<PlayerRunsResponse>> {
    final RunProvider runProvider;

    public NextRunsPageFunction(RunProvider runProvider) {
        this.runProvider = runProvider;
    }

    @Override
    public Flowable<PlayerRunsResponse> apply(PlayerRunsResponse response) throws Exception {
        Flowable<PlayerRunsResponse> next = null;
        String nextPage = null;
        // A null next uri means this is the last page.
        if(response.next != null) {
            Uri nextUri = Uri.parse(response.next);
            nextPage = nextUri.getQueryParameter("page");
            try {
                // If the page parameter is missing or not a number, the error is logged and paging
                // stops at this page rather than failing the whole sync.
                next = Flowable.just(response).concatWith(runProvider.getRunsPageAndNext(Integer.valueOf(nextPage)));
            } catch (NumberFormatException nfe) {
                android.util.Log.e("RunProvider","getRunsPageAndNext loading error:" + nextPage,nfe);
            }

        }
        if(next == null) {
            next = Flowable.just(response);
        }
        return next;
    }
}
