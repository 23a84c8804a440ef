/*
 * Shows the chosen playlist in the music label as the music-mode caption, a colon and a name. The
 * id -1 is the placeholder produced when the saved id matches no playlist. In that case the saved
 * playlist id is reset to -1 and the idle label is used as the name. Nothing happens once the
 * activity reference is empty.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.app.Activity;

import com.dalralix.libs.audio.playlist.Playlist;
import com.dalralix.virtualrace.R;

import io.reactivex.functions.Consumer;

class RunDetailViewModel$31 implements Consumer<Playlist> {
    final RunDetailViewModel viewModel;

    RunDetailViewModel$31(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void accept(Playlist playlist) throws Exception {
        Activity activity = this.viewModel.activityReference.get();
        if (activity != null) {
            String playlistName;
            if (playlist.getId() == -1L) {
                this.viewModel.settingsRepository.setMusicPlaylistId(-1L);
                playlistName = this.viewModel.activityReference.get().getString(R.string.misc_idle);
            } else {
                playlistName = playlist.getName();
            }
            this.viewModel.runMusic.set(activity.getString(R.string.music_mode) + ": " + playlistName);
        }
    }
}
