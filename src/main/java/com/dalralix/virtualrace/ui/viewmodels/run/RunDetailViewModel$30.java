/*
 * Recovers from a playlist loading failure by returning an empty playlist list, so the stream
 * carries on. When the failure is a missing external-storage permission, it also sets the saved
 * music mode to none. Other errors only yield the empty list.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.libs.audio.playlist.NoExternalStoragePermissionException;
import com.dalralix.libs.audio.playlist.Playlist;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;

import io.reactivex.functions.Function;

import java.util.ArrayList;

class RunDetailViewModel$30 implements Function<Throwable, ArrayList<Playlist>> {
    final RunDetailViewModel viewModel;

    RunDetailViewModel$30(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public ArrayList<Playlist> apply(Throwable throwable) throws Exception {
        if (throwable instanceof NoExternalStoragePermissionException) {
            this.viewModel.settingsRepository.setMusicMode(SettingsRepository.MUSIC_MODE_NONE);
        }
        return new ArrayList<>();
    }
}
