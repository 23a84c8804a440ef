/*
 * Builds the run-sharing screen from a run looked up by its local id. loadRun fills the title,
 * stats and theme, and imageModeValue chooses the picture: the run's image URL, a photo the user
 * picked, or the route drawn on a MissionMap. setRunLocalId must come before getSubscriptions and
 * setMap, since both query by that id, and setActivity supplies the activity that opens the photo
 * picker and the share chooser. Sharing draws the share card into a PNG in the cache directory,
 * over a map snapshot in map mode. It then sends the PNG with the typed text through a
 * FileProvider URI and reports the share to analytics.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.FileProvider;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.models.entry.event.Event;
import com.dalralix.virtualrace.data.models.run.Run;
import com.dalralix.virtualrace.data.models.run.RunLocation;
import com.dalralix.virtualrace.data.repositories.EventRepository;
import com.dalralix.virtualrace.data.repositories.RunLocationRepository;
import com.dalralix.virtualrace.data.repositories.RunRepository;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.themes.Theme;
import com.dalralix.virtualrace.ui.themes.ThemeManager;
import com.dalralix.virtualrace.ui.utils.DistanceFormatter;
import com.dalralix.virtualrace.ui.utils.DurationFormatter;
import com.dalralix.virtualrace.ui.utils.MissionMap;
import com.dalralix.virtualrace.ui.viewmodels.BaseFragmentViewModel;
import com.dalralix.virtualrace.utils.AnalyticsManager;
import com.dalralix.virtualrace.utils.ImageRequestResponseListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.joda.time.Duration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.TimeSpan;

/**
 * View model for the run sharing screen: the run's stats over the run's picture, a photo the user
 * adds or the route map, shared as one image together with the text typed.
 */
public class RunSharingViewModel extends BaseFragmentViewModel implements ImageRequestResponseListener {
    /**
     * Request code for the photo picker; onRequestResponse acts only on results that carry it.
     */
    static final int PHOTO_REQUEST = 515;
    // positions in imageModeOptions
    private static final int MODE_RUN_IMAGE = 0;
    private static final int MODE_PHOTO = 1;
    /**
     * The run_sharing_image_modes array must list its labels in this order, because share()
     * indexes it with the mode value for analytics.
     */
    private static final int MODE_MAP = 2;

    public ObservableField<String> runTitle = new ObservableField<>();
    /**
     * Filled with the run's share text only while it is still null, so text the user has typed
     * survives later run updates.
     */
    public ObservableField<String> sharingText = new ObservableField<>();
    public ObservableField<String> runImage = new ObservableField<>();
    public ObservableField<String> averagePace = new ObservableField<>();
    public ObservableField<String> totalTime = new ObservableField<>();
    public ObservableField<String> runThumbnail = new ObservableField<>();
    public ObservableField<String> totalDistance = new ObservableField<>();
    public ObservableField<String> totalDistanceUnit = new ObservableField<>();
    /**
     * A ColorDrawable of the theme's primary colour, set in setTheme.
     */
    public ObservableField<Drawable> statsBackground = new ObservableField<>();
    /**
     * Index of the selected image mode; every change re-chooses the shown picture through the
     * callback registered in the constructor.
     */
    public ObservableField<Integer> imageModeValue = new ObservableField<>(MODE_RUN_IMAGE);
    public ObservableField<Integer> shareIcon = new ObservableField<>(R.drawable.ic_share_white_24dp);
    public ObservableField<Integer> photoIcon = new ObservableField<>(R.drawable.ic_add_a_photo_white_24dp);
    public ObservableField<Theme> theme = new ObservableField<>();
    public ObservableField<String[]> imageModeOptions = new ObservableField<>();
    /**
     * Stays off until showRun has filled the card, so sharing cannot start on an empty card.
     */
    public ObservableField<Boolean> shareEnabled = new ObservableField<>(false);

    private final Context context;
    private final RunRepository runRepository;
    private final RunLocationRepository runLocationRepository;
    private final SettingsRepository settingsRepository;
    private final DurationFormatter durationFormatter;
    private final DistanceFormatter distanceFormatter;
    private final ThemeManager themeManager;
    private final EventRepository eventRepository;
    private final AnalyticsManager analyticsManager;

    private String runLocalId;
    /**
     * Kept apart from runImage so that leaving photo mode brings the run's own picture back.
     */
    private String runImageUrl;
    /**
     * Null until a photo is picked; it stays set, so returning to photo mode shows the same photo
     * again.
     */
    private String photoUri;
    /**
     * Null until setMap; while it is null, onShareClicked shares the card without a map snapshot,
     * even in map mode.
     */
    private MissionMap missionMap;
    /**
     * Weak so the view model does not keep the activity in memory; it is empty until setActivity,
     * and photo picking and sharing do nothing while it is empty.
     */
    private WeakReference<Activity> activityReference = new WeakReference<>(null);

    @Inject
    public RunSharingViewModel(Context context, RunRepository runRepository,
                               RunLocationRepository runLocationRepository,
                               SettingsRepository settingsRepository,
                               DurationFormatter durationFormatter,
                               DistanceFormatter distanceFormatter,
                               ThemeManager themeManager,
                               Navigator navigator,
                               EventRepository eventRepository,
                               AnalyticsManager analyticsManager) {
        this.context = context;
        this.runRepository = runRepository;
        this.runLocationRepository = runLocationRepository;
        this.settingsRepository = settingsRepository;
        this.durationFormatter = durationFormatter;
        this.distanceFormatter = distanceFormatter;
        this.themeManager = themeManager;
        this.eventRepository = eventRepository;
        this.analyticsManager = analyticsManager;

        // Labels for the mode selector; share() also reads the selected label for analytics.
        imageModeOptions.set(context.getResources().getStringArray(R.array.run_sharing_image_modes));
        // "Always share the map" starts on the map; otherwise the run's picture comes first.
        if (settingsRepository.getMapSharingMode() == SettingsRepository.MAP_SHARING_MODE_ALWAYS) {
            imageModeValue.set(MODE_MAP);
        }
        // Registered after the start mode is set, so that initial value does not fire it.
        imageModeValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showImageForMode();
            }
        });
    }

    public void setRunLocalId(String runLocalId) {
        this.runLocalId = runLocalId;
    }

    /**
     * The host activity, which starts the photo picker and the share chooser.
     */
    public void setActivity(Activity activity) {
        activityReference = new WeakReference<>(activity);
    }

    /**
     * The map of the share image; the run's route is drawn on it.
     */
    public void setMap(GoogleMap map) {
        // Each call builds a new MissionMap with the current unit setting, replacing any earlier
        // one.
        missionMap = new MissionMap(context, map, settingsRepository.getShouldUseImperialUnits(), false);
        // Queries by runLocalId, so setRunLocalId must come first; empty location lists are
        // skipped, leaving the last drawn route in place.
        addSubscription(runLocationRepository.getAllForRun(runLocalId)
                .filter(new Predicate<List<RunLocation>>() {
                    @Override
                    public boolean test(List<RunLocation> runLocations) throws Exception {
                        return !runLocations.isEmpty();
                    }
                })
                .subscribe(new Consumer<List<RunLocation>>() {
                    @Override
                    public void accept(List<RunLocation> runLocations) throws Exception {
                        List<LatLng> points = new ArrayList<>(runLocations.size());
                        for (RunLocation location : runLocations) {
                            points.add(new LatLng(location.getLatitude(), location.getLongitude()));
                        }
                        // Cleared first so each new emission replaces the route instead of adding
                        // to it.
                        missionMap.clear();
                        missionMap.setPoints(points);
                        missionMap.refreshMap(false);
                    }
                }));
    }

    @Override
    public Disposable[] getSubscriptions() {
        return new Disposable[]{
                loadRun()
        };
    }

    /**
     * Only runs that are both loaded and valid reach showRun, and they arrive on the main thread
     * because showRun sets bound fields.
     */
    private Disposable loadRun() {
        return runRepository.getRunByLocalId(runLocalId)
                .filter(new Predicate<Run>() {
                    @Override
                    public boolean test(Run run) throws Exception {
                        return run.isLoaded() && run.isValid();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Run>() {
                    @Override
                    public void accept(Run run) throws Exception {
                        showRun(run);
                    }
                });
    }

    /**
     * Fills every bound stat from the run, picks the branded theme and finally enables sharing; it
     * may run again whenever the run emits.
     */
    final void showRun(Run run) {
        DistanceSpan distance = run.getTotalDistance();
        TimeSpan time = run.getTotalTime();
        runTitle.set(run.getRunName());
        if (sharingText.get() == null) {
            sharingText.set(run.getShareText());
        }
        runThumbnail.set(run.getRunThumbnailUrl());
        runImageUrl = run.getRunImageUrl();
        showImageForMode();
        // Without a distance, the distance fields and the pace keep their earlier values.
        if (distance != null) {
            Pair<String, String> distanceAndUnit = distanceFormatter.format(distance);
            totalDistance.set(distanceAndUnit.first);
            totalDistanceUnit.set(distanceAndUnit.second);
        }
        // A null time is shown as 0:00.
        totalTime.set(durationFormatter.format(time));
        // Pace is milliseconds per unit, for example 25 minutes (1,500,000 ms) over 5 km gives
        // 300,000 ms, shown as 5:00; a zero distance is skipped to avoid dividing by zero.
        if (distance != null && time != null) {
            // time per kilometre or mile, as the settings choose
            double units = settingsRepository.getShouldUseImperialUnits()
                    ? distance.getDistanceUnit().toMiles(distance.getValue())
                    : distance.getDistanceUnit().toKilometers(distance.getValue());
            if (units > 0) {
                averagePace.set(durationFormatter.format(Duration.millis((long) (time.getTimeUnit().toMillis(time.getValue()) / units))));
            }
        }
        // With no event for the run's mission, the brand is null.
        Event event = eventRepository.getEventByMissionSync(run.getMission());
        setTheme(themeManager.builder()
                .setBrand(event == null ? null : event.getBrand())
                .setTitle(R.string.run_sharing_title)
                .setShowUpButton(true)
                .setIsCollapsed(false)
                .build());
        // Enabled last, once every stat and the theme are in place.
        shareEnabled.set(true);
    }

    /**
     * The stats sit on the primary colour; the icons on accent coloured buttons contrast with it.
     */
    final void setTheme(Theme theme) {
        // A light accent gets black icons and a dark one gets white icons, so the icons stay
        // readable on the accent coloured buttons.
        boolean lightAccent = theme.isAccentColorLight.get();
        statsBackground.set(new ColorDrawable(theme.getColorPrimary()));
        shareIcon.set(lightAccent ? R.drawable.ic_share_black_24dp : R.drawable.ic_share_white_24dp);
        photoIcon.set(lightAccent ? R.drawable.ic_add_a_photo_black_24dp : R.drawable.ic_add_a_photo_white_24dp);
        this.theme.set(theme);
        themeManager.setTheme(theme);
    }

    /**
     * The photo mode shows the added photo once there is one; the map mode hides the picture.
     */
    final void showImageForMode() {
        // Only photo mode with a picked photo binds photoUri; every other case, map mode included,
        // binds runImageUrl.
        runImage.set(safeUnbox(imageModeValue.get()) == MODE_PHOTO && photoUri != null ? photoUri : runImageUrl);
    }

    public void onAddPhotoClicked(View view) {
        // If the activity is gone, the tap does nothing.
        Activity activity = activityReference.get();
        if (activity != null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            activity.startActivityForResult(Intent.createChooser(pick, context.getString(R.string.run_sharing_photo_dialog_title)), PHOTO_REQUEST);
        }
    }

    /**
     * The photo picked after onAddPhotoClicked; the host passes its activity results here.
     */
    @Override
    public void onRequestResponse(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without a content URI are ignored.
        if (requestCode == PHOTO_REQUEST && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            photoUri = data.getData().toString();
            // If the mode was already photo, set may raise no change, so the next line shows the
            // new photo directly.
            imageModeValue.set(MODE_PHOTO);
            showImageForMode();
        }
    }

    /**
     * Shares the share card as an image: in map mode a snapshot of the map is drawn under it,
     * since a map view does not draw itself into a bitmap.
     */
    public void onShareClicked(View view) {
        // The card is found from the root view of the tapped button, so the share button must be
        // in the same view tree as share_image_layout.
        final View card = view.getRootView().findViewById(R.id.share_image_layout);
        if (safeUnbox(imageModeValue.get()) == MODE_MAP && missionMap != null) {
            // take(1) shares a single snapshot per tap and then ends the subscription.
            addSubscription(missionMap.takeSnapshot().take(1).subscribe(new Consumer<Bitmap>() {
                @Override
                public void accept(Bitmap map) throws Exception {
                    share(card, map);
                }
            }));
        } else {
            share(card, null);
        }
    }

    final void share(View card, Bitmap map) {
        Activity activity = activityReference.get();
        if (activity == null) {
            return;
        }
        // The bitmap takes the card's current laid-out size, so the card must already be laid out,
        // since createBitmap rejects a width or height of zero.
        Bitmap image = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        if (map != null) {
            // The snapshot is drawn first, at the top left, so the card's own views are drawn over
            // it.
            canvas.drawBitmap(map, 0, 0, null);
        }
        card.draw(canvas);
        // The same cache path is reused, so each share overwrites the previous image.
        File file = new File(context.getCacheDir(), context.getString(R.string.run_image_cache_path));
        // Creates any folders named in the cache path string before the file is written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // If the write fails, the user gets a toast, and neither the chooser nor analytics
            // runs.
            Toast.makeText(context, R.string.run_image_share_error, Toast.LENGTH_LONG).show();
            return;
        }
        String text = sharingText.get();
        // The read-grant flag lets the receiving app open the FileProvider URI, whose authority
        // string must match a provider declared by the app.
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getString(R.string.run_image_share_authority), file))
                .putExtra(Intent.EXTRA_TEXT, text)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(send, context.getString(R.string.share_choice_dialog_title)));
        int mode = safeUnbox(imageModeValue.get());
        // Analytics records whether any text was shared and the label of the mode in use.
        analyticsManager.trackShared(runLocalId, !TextUtils.isEmpty(text), imageModeOptions.get()[mode]);
    }
}
