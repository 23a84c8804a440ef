/*
 * Final step of the run sync flow: saves the mapped runs through the run repository, and its
 * Boolean emissions become the flow's output.
 */
package com.dalralix.virtualrace.data.network;

import com.dalralix.virtualrace.data.models.run.Run;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

class SaveRunsFunction implements Function<List<Run>, Flowable<Boolean>> {
    final RunProvider runProvider;

    public SaveRunsFunction(RunProvider runProvider) {
        this.runProvider = runProvider;
    }

    @Override
    public Flowable<Boolean> apply(List<Run> list) throws Exception {
        return runProvider.runRepository.save(list);
    }
}
