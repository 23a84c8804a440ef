/*
 * Backs a music settings screen: it copies the stored music mode, shuffle, loop and chosen
 * playlist into observable fields for data binding, and writes the user's choices back to
 * SettingsRepository. Each call to getSubscriptions starts five fresh subscriptions and returns
 * their disposables. The playlist name comes from combining the stored playlist id with the device
 * playlists, which are loaded on an io thread. The picker dialog, the toast and the hint text all
 * need the activity passed to setActivity. When reading playlists fails for lack of storage
 * permission, the model asks the Navigator for it; once it is granted, the model restarts its
 * subscriptions and reopens the picker.
 */
package com.dalralix.virtualrace.ui.viewmodels.setting;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.dalralix.libs.audio.playlist.NoExternalStoragePermissionException;
import com.dalralix.libs.audio.playlist.Playlist;
import com.dalralix.libs.audio.playlist.PlaylistHelper;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.themes.Theme;
import com.dalralix.virtualrace.ui.themes.ThemeManager;
import com.dalralix.virtualrace.ui.viewmodels.BaseFragmentViewModel;
import com.dalralix.virtualrace.utils.PermissionRequestResponseListener;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

public class MusicSettingsViewModel extends BaseFragmentViewModel implements DialogInterface.OnClickListener, PermissionRequestResponseListener {
    /**
     * Request code sent with the storage permission request; onRequestResponse acts only on a
     * response carrying this same code.
     */
    private static final int PERMISSION_REQUEST_STORAGE = 333;

    Navigator navigator;
    /**
     * Holds one of the SettingsRepository MUSIC_MODE_ constants as received by loadMusicMode, and
     * starts at 0 until the first value arrives.
     */
    public ObservableField<Integer> musicType = new ObservableField<>(0);
    /**
     * Set by loadPlaylistName to the matching playlist's name, or to the hint string when no
     * playlist matches and an activity is attached.
     */
    public ObservableField<String> playlistName = new ObservableField<>();
    public ObservableField<Boolean> playlistShuffle = new ObservableField<>(false);
    public ObservableField<Boolean> playlistLoop = new ObservableField<>(false);
    private PlaylistHelper playlistHelper;
    public ObservableField<Theme> theme = new ObservableField<>();
    SettingsRepository settingsRepository;
    /**
     * Starts out holding null, so get() is safe to call before setActivity. Every use checks get()
     * for null, which covers both no activity set yet and one that has been collected.
     */
    WeakReference<Activity> activityReference = new WeakReference<>(null);

    private ThemeManager mThemeManager;

    @Inject
    public MusicSettingsViewModel(@NonNull SettingsRepository settingsRepository, Navigator navigator, PlaylistHelper playlistHelper, @NonNull ThemeManager themeManager) {
        super();
        this.settingsRepository = settingsRepository;
        this.navigator = navigator;
        this.playlistHelper = playlistHelper;
        mThemeManager = themeManager;
    }

    public void setActivity(Activity activity) {
        activityReference = new WeakReference<>(activity);
    }

    @Override
    public Disposable[] getSubscriptions() {
        // Every load method subscribes as soon as it runs, so each call here opens new streams
        // rather than reusing earlier ones.
        return new Disposable[]{loadMusicMode(), loadShuffle(), loadLoop(), loadTheme(), loadPlaylistName(),};
    }

    /**
     * Emissions of false are filtered out, so the theme is rebuilt only when the screen reports it
     * has become visible.
     */
    private Disposable loadTheme() {
        return mVisibilityChangedProcessor.filter(new Predicate<Boolean>() {
            @Override
            public boolean test(Boolean visible) throws Exception {
                return visible;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                setTheme();
            }
        });
    }

    /**
     * Derives this screen's theme from the current global one (collapsed, with an up button, no
     * logo and the settings title). It then publishes the theme both to the bound field and to the
     * ThemeManager.
     */
    final void setTheme() {
        final Theme oldTheme = mThemeManager.getTheme();
        final Theme newTheme = mThemeManager.builder()
                .fromTheme(oldTheme)
                .setIsCollapsed(true)
                .setShowUpButton(true)
                .setImageLogo(null)
                .setTitle(R.string.setting_title)
                .build();
        theme.set(newTheme);
        mThemeManager.setTheme(newTheme);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    @Override
    public void onRequestResponse(int requestCode, @NonNull String[] permissions, int[] grantResults) {
        // Acts only on this model's own storage request when its first and only requested
        // permission was granted. A denial or an empty result array does nothing.
        if (requestCode == PERMISSION_REQUEST_STORAGE && grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The playlists were read before the grant, as an empty list that would undo the
            // choice; the subscriptions start again and read them now.
            unsubscribe();
            subscribe();
            // Reopens the picker the user was trying to reach; onPlaylistClicked never reads its
            // view argument, so null is fine.
            onPlaylistClicked(null);
        }
    }

    /**
     * The three mode handlers only store the mode and never touch musicType; that field follows
     * whatever loadMusicMode receives from the repository.
     */
    public void onNoneClicked(View view) {
        save(SettingsRepository.MUSIC_MODE_NONE);
    }

    public void onInternalClicked(View view) {
        save(SettingsRepository.MUSIC_MODE_INTERNAL);
    }

    public void onExternalClicked(View view) {
        save(SettingsRepository.MUSIC_MODE_EXTERNAL);
    }

    /**
     * Loads playlists on an io thread and shows them on the main thread in a list dialog. Picking
     * an entry stores only its id in the repository and does not set playlistName here. Each call
     * adds another subscription, so every click loads the playlists again.
     */
    public void onPlaylistClicked(View view) {
        addSubscription(playlistHelper.loadPlaylists()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<Playlist>>() {
                    @Override
                    public void accept(final ArrayList<Playlist> playlists) throws Exception {
                        Activity activity = activityReference.get();
                        // An empty list shows a toast instead of an empty dialog; with no activity
                        // attached, nothing is shown at all.
                        if (activity != null && !playlists.isEmpty()) {
                            new AlertDialog.Builder(activity)
                                    .setTitle(activity.getString(R.string.playlistselector))
                                    .setAdapter(new ArrayAdapter<Playlist>(activity, android.R.layout.simple_list_item_1, playlists), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Checks the index the dialog reports against the same
                                            // list the adapter was built from before reading it.
                                            if (which >= 0 && which < playlists.size()) {
                                                Playlist selectedPlaylist = playlists.get(which);
                                                if (selectedPlaylist != null) {
                                                    settingsRepository.setMusicPlaylistId(selectedPlaylist.getId());
                                                }
                                            }
                                        }
                                    })
                                    .create()
                                    .show();
                        } else if (activity != null) {
                            Toast.makeText(activity, activity.getString(R.string.playlist_no_playlists_found), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only a missing storage permission leads to a request; any other load
                        // error is ignored and the stream ends.
                        if (throwable instanceof NoExternalStoragePermissionException) {
                            navigator.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_STORAGE, MusicSettingsViewModel.this);
                        }
                    }
                }));
    }

    public void onShuffleToggled(View v) {
        // Writes the inverse of the value the field currently shows. The field starts as false and
        // loadShuffle only sets non-null values, so the unboxing never meets null.
        if (settingsRepository.setMusicPlaylistShuffle(!playlistShuffle.get())) {
            playlistShuffle.notifyChange();
        }
    }

    public void onLoopToggled(View v) {
        if (!settingsRepository.setMusicPlaylistLoop(!playlistLoop.get())) {
            playlistLoop.notifyChange();
        }
    }

    private void save(int musicMode) {
        settingsRepository.setMusicMode(musicMode);
    }

    private Disposable loadPlaylistName() {
        // Resolves the name again whenever either the stored id or the loaded list emits, using
        // the latest of each; combineLatest waits until both have emitted once. A load error
        // becomes an empty list, so no id can match. A missing storage permission also switches
        // the music mode to none.
        return Flowable.combineLatest(settingsRepository.getMusicPlaylistIdFlowable(), playlistHelper.loadPlaylists().subscribeOn(Schedulers.io()).onErrorReturn(new Function<Throwable, ArrayList<Playlist>>() {
                    @Override
                    public ArrayList<Playlist> apply(@NonNull Throwable throwable) throws Exception {
                        if (throwable instanceof NoExternalStoragePermissionException) {
                            settingsRepository.setMusicMode(SettingsRepository.MUSIC_MODE_NONE);
                        }
                        return new ArrayList<>();
                    }
                }),
                new BiFunction<Long, ArrayList<Playlist>, Playlist>() {
                    @Override
                    public Playlist apply(@NonNull Long aLong, @NonNull ArrayList<Playlist> playlists) throws Exception {
                        // The id -1 acts as the no-match result. For example, a stored id of 7
                        // with playlists 3 and 5 loops through both without a hit and returns this
                        // placeholder, as does any empty list.
                        Playlist res = new Playlist(-1, null);
                        for (int i = 0, len = playlists.size(); i < len; ++i) {
                            Playlist p = playlists.get(i);
                            if (p != null && p.getId() == aLong) {
                                res = p;
                                break;
                            }
                        }
                        return res;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Playlist>() {
                    @Override
                    public void accept(@NonNull Playlist playlist) throws Exception {
                        // No match also resets the stored id to -1, so an id with no existing
                        // playlist does not stay selected. Without an attached activity the hint
                        // cannot be read, and the previous name stays.
                        if (playlist.getId() == -1) {
                            settingsRepository.setMusicPlaylistId(-1);
                            if (activityReference.get() != null) {
                                playlistName.set(activityReference.get().getString(R.string.settings_playlistname_hint));
                            }
                        } else {
                            playlistName.set(playlist.getName());
                        }
                    }
                });
    }

    /**
     * Mode, shuffle and loop are observed on whatever thread the repository emits on, since these
     * streams have no observeOn, unlike the playlist streams.
     */
    private Disposable loadMusicMode() {
        return settingsRepository.getMusicModeObservable().subscribe(new Consumer<Integer>() {
            @Override
            public void accept(@NonNull Integer integer) throws Exception {
                musicType.set(integer);
            }
        });
    }

    private Disposable loadShuffle() {
        return settingsRepository.getMusicPlaylistShuffleObservable().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean aBoolean) throws Exception {
                playlistShuffle.set(aBoolean);
            }
        });
    }

    private Disposable loadLoop() {
        return settingsRepository.getMusicPlaylistLoopObservable().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean aBoolean) throws Exception {
                playlistLoop.set(aBoolean);
            }
        });
    }
}
