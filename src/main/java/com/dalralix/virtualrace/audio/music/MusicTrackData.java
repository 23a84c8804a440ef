/*
 * Holds one playlist track's file path, artist, title and album art URI string, fixed at
 * construction, plus a bookmark that can be set later.
 */
package com.dalralix.virtualrace.audio.music;

import android.support.annotation.Nullable;

public class MusicTrackData {
    private final String mPath;
    private final String mTrackName;
    private final String mArtistName;
    private final String mAlbumArtPath;

    /**
     * Boxed so that it stays null until setBookmark is called; callers of getBookmark must handle
     * null.
     */
    private Integer mBookmark;

    public MusicTrackData(String path, @Nullable String artistName,
                          @Nullable String trackName, @Nullable String albumArtPath) {
        mPath = path;
        mArtistName = artistName;
        mTrackName = trackName;
        mAlbumArtPath = albumArtPath;
    }

    public String getPath() {
        return mPath;
    }

    @Nullable
    public String getArtistName() {
        return mArtistName;
    }

    @Nullable
    public String getTrackName() {
        return mTrackName;
    }

    @Nullable
    public String getAlbumArtPath() {
        return mAlbumArtPath;
    }

    public void setBookmark(int bookmark) {
        mBookmark = bookmark;
    }

    public Integer getBookmark() {
        return mBookmark;
    }

    @Override
    public String toString() {
        // Forms part of the run event name when the track is queued, e.g. < Song @ /path/song.mp3
        // >.
        return "< " + mTrackName + " @ " + mPath + " >";
    }


}
