package com.dalralix.libs.audio.playlist;

import android.net.Uri;

/**
 * A playlist of the device's media store: its id, name, number of songs and the uri of its
 * members. Shown in lists by its name.
 */
public class Playlist {
    private final long id;
    private final String name;
    /**
     * Set after construction; until then numSongs is 0 and contentUri is null.
     */
    private int numSongs;
    private Uri contentUri;

    public Playlist(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setNumSongs(int numSongs) {
        this.numSongs = numSongs;
    }

    public void setContentUri(Uri contentUri) {
        this.contentUri = contentUri;
    }

    @Override
    public String toString() {
        // Only the name, so adapters that show items through toString list playlists by name.
        return name;
    }
}
