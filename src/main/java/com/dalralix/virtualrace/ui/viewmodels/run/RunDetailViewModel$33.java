package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.libs.audio.playlist.Playlist;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

/**
 * Re-pairs the stored playlist id with the playlist list whenever either one changes.
 */
class RunDetailViewModel$33 implements Function<Integer, Publisher<Playlist>> {
    final /* synthetic */ RunDetailViewModel this$0;
    final /* synthetic */ Flowable val$playlists;

    RunDetailViewModel$33(RunDetailViewModel this$0, Flowable flowable) {
        this.this$0 = this$0;
        this.val$playlists = flowable;
    }

    public Publisher<Playlist> apply(Integer musicMode) throws Exception {
        // The incoming music mode is not used.
        return Flowable.combineLatest(this.this$0.settingsRepository.getMusicPlaylistIdFlowable(), this.val$playlists, new RunDetailViewModel$33$1(this));
    }
}
