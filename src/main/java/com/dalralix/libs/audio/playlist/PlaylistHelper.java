/*
 * Reads the device's audio playlists from MediaStore and delivers them as one list through an
 * RxJava Flowable. Nothing is queried until subscription; the subscriber then gets either a
 * permission error or one list followed by completion. Each playlist is first read as id and name
 * from the playlists table. A second query per playlist then counts its member rows and records
 * the members content URI on it.
 */
package com.dalralix.libs.audio.playlist;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.ArrayList;

public class PlaylistHelper {
    private static final String TAG = "PlaylistHelper";

    Context context;
    public PlaylistHelper(Context c) {
        context = c;
    }

    /**
     * The body runs on the thread that subscribes, so callers pick the scheduler. LATEST
     * backpressure has little effect, since at most one list is emitted.
     */
    public Flowable<ArrayList<Playlist>> loadPlaylists(){
        return Flowable.create(new FlowableOnSubscribe<ArrayList<Playlist>>() {
            @Override
            public void subscribe(FlowableEmitter<ArrayList<Playlist>> emitter) throws Exception {
                boolean hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED;

                if(!hasPermission){
                    // Without permission the stream ends with this error and no list is emitted.
                    emitter.onError(new NoExternalStoragePermissionException());
                } else {
                    ArrayList<Playlist> playlists = new ArrayList<>();

                    ContentResolver resolver = context.getContentResolver();
                    String[] cols = new String[] {
                            MediaStore.Audio.Playlists._ID,
                            MediaStore.Audio.Playlists.NAME};

                    //  Get a list of playlists
                    final Cursor cursor = resolver.query(
                            MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, cols, null, null, null);

                    // A null cursor leaves the list empty, and the empty list is still emitted
                    // rather than an error.
                    if (null != cursor) {
                        final int nameIndex = cursor.getColumnIndex(MediaStore.Audio.Playlists.NAME);
                        final int idIndex = cursor.getColumnIndex(MediaStore.Audio.Playlists._ID);
                        while (cursor.moveToNext()) {
                            // Obtain the id and name of the playlist.
                            final long id = cursor.getLong(idIndex);
                            final String name = cursor.getString(nameIndex);
                            // Rows with a null name are skipped, so the list can be shorter than
                            // the cursor.
                            if (name != null) {
                                playlists.add(new Playlist(id, name));
                            }
                        }
                        cursor.close();
                    }

                    //  Loop through the playlists and get more data
                    int playlistsCount = playlists.size();
                    if(playlistsCount > 0){
                        final String[] membersCols = new String[] {
                                MediaStore.Audio.Playlists.Members.AUDIO_ID,
                                MediaStore.Audio.Playlists.Members.ARTIST,
                                MediaStore.Audio.Playlists.Members.TITLE,
                                MediaStore.Audio.Playlists.Members._ID};

                        for (int i = 0; i < playlistsCount; i++) {
                            Playlist playlist = playlists.get(i);

                            //  Get a list of data for each of the items in the playlist.
                            final Uri uri = MediaStore.Audio.Playlists.Members.getContentUri(
                                    "external", playlist.getId());
                            final Cursor membersCursor = resolver.query(
                                    uri, membersCols, null, null, null);

                            if (membersCursor != null) {
                                // The song count is the number of member rows. If the members
                                // query returns null, setNumSongs is not called, but the content
                                // URI below is still set.
                                playlist.setNumSongs(membersCursor.getCount());
                                membersCursor.close();
                            }
                            playlist.setContentUri(uri);
                        }
                    }
                    emitter.onNext(playlists);
                    emitter.onComplete();
                }
            }
        }, BackpressureStrategy.LATEST);
    }
}
