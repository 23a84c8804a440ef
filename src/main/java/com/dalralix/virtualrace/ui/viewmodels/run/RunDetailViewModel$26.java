/*
 * Maps a mission code to the mission the view model currently holds in memory for it. When none is
 * found it returns an empty stream, so nothing is emitted, because RxJava streams cannot carry
 * null.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.data.models.entry.event.Mission;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

class RunDetailViewModel$26 implements Function<String, Publisher<Mission>> {
    final RunDetailViewModel viewModel;

    RunDetailViewModel$26(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public Publisher<Mission> apply(String missionCode) throws Exception {
        Mission fromMemory = this.viewModel.getCurrentMission(missionCode);
        return fromMemory != null ? Flowable.just(fromMemory) : Flowable.empty();
    }
}
