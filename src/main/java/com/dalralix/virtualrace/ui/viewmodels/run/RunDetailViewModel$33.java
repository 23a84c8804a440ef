/*
 * Maps each music mode value to a stream that combines the saved playlist id with the loaded
 * playlist list, and emits the matching playlist whenever either one changes. The mode value
 * itself is not read; each value just starts a new combination. Nothing is emitted until both
 * sources have produced a value.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.libs.audio.playlist.Playlist;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

class RunDetailViewModel$33 implements Function<Integer, Publisher<Playlist>> {
    final RunDetailViewModel viewModel;
    final Flowable playlists;

    RunDetailViewModel$33(RunDetailViewModel viewModel, Flowable flowable) {
        this.viewModel = viewModel;
        this.playlists = flowable;
    }

    public Publisher<Playlist> apply(Integer musicMode) throws Exception {
        return Flowable.combineLatest(this.viewModel.settingsRepository.getMusicPlaylistIdFlowable(), this.playlists, new RunDetailViewModel$33$1(this));
    }
}
