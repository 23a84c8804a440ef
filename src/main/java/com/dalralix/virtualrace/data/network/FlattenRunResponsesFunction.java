/*
 * Joins the results of every fetched page into one list, in page order, so later steps handle all
 * runs at once.
 */
package com.dalralix.virtualrace.data.network;

import com.dalralix.virtualrace.API.data.PlayerRunsResponse;
import com.dalralix.virtualrace.API.data.RunUploadModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

class FlattenRunResponsesFunction implements Function<List<PlayerRunsResponse>,List<RunUploadModel>> {
    final RunProvider runProvider;

    public FlattenRunResponsesFunction(RunProvider runProvider) {
        this.runProvider = runProvider;
    }

    @Override
    public List<RunUploadModel> apply(List<PlayerRunsResponse> responses) throws Exception {
        // Capacity is a guess of ten runs per page; for example, 3 pages reserve 30 slots, and the
        // list grows if a page holds more.
        List<RunUploadModel> runs = new ArrayList<RunUploadModel>(responses.size() * 10);
        for(PlayerRunsResponse runsResponse: responses) {
            runs.addAll(runsResponse.results);
        }
        return runs;
    }
}
