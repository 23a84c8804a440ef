/*
 * Picks the playlist whose id equals the saved playlist id, skipping null entries and stopping at
 * the first match. If nothing matches, including when the list is empty, it returns a placeholder
 * playlist with id -1 and no name.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.libs.audio.playlist.Playlist;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;

class RunDetailViewModel$33$1 implements BiFunction<Long, ArrayList<Playlist>, Playlist> {
    final RunDetailViewModel$33 parent;

    RunDetailViewModel$33$1(RunDetailViewModel$33 parent) {
        this.parent = parent;
    }

    public Playlist apply(Long id, ArrayList<Playlist> playlists) throws Exception {

        Playlist playlist = new Playlist(-1L, null);

        for (Playlist playlistIteration : playlists) {
            if (playlistIteration != null && playlistIteration.getId() == id.longValue()) {
                playlist = playlistIteration;
                break;
            }
        }

        return playlist;
    }
}
