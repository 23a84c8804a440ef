/*
 * Converts in both directions between the app's Run records and the Gson upload body.
 * createUploadModel flattens a Run and its RunLocation list into a RunUploadModel: it converts
 * distance to whole meters, keeps only pauses and audio events that have an end time, and splits
 * audio by icon into music tracks and scene clips. createRun reverses this, restoring pauses and
 * audio events, looking up clip titles in the given scene scripts, and taking total time as
 * wall-clock time minus pauses. createRunLocations turns a model's GPS points back into
 * RunLocation rows for one local run id. The mapper holds no state between calls.
 */
package com.dalralix.virtualrace.API.data;

import com.dalralix.virtualrace.audio.runEvents.AudioRunEventInfo;
import com.dalralix.virtualrace.data.models.run.Run;
import com.dalralix.virtualrace.data.models.run.RunLocation;
import com.dalralix.virtualrace.data.models.run.event.AudioEvent;
import com.dalralix.virtualrace.data.models.run.event.PauseEvent;
import com.dalralix.virtualrace.gameengine.models.scripts.SceneScript;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import dalralix.com.runengine2.utils.TimeSpan;

public class RunUploadModelMapper {
    /**
     * Injectable no-arg constructor; the class has no fields, so one instance can serve every
     * call.
     */
    @Inject
    public RunUploadModelMapper() {

    }

    /**
     * A null run yields a model with every field at its default, and null or empty input lists
     * leave route, tracks and audioEvents null rather than empty.
     */
    public RunUploadModel createUploadModel(final Run run, final List<RunLocation> runLocations) {
        final RunUploadModel uploadModel = new RunUploadModel();

        if (run != null) {
            final DistanceSpan distanceSpan = run.getTotalDistance();

            uploadModel.id = run.getId();
            uploadModel.mission = run.getMission();
            uploadModel.isPublic = run.isPublic();
            uploadModel.startTime = run.getStartTime();
            uploadModel.endTime = run.getEndTime();
            uploadModel.isAnonymous = run.isAnonymous();

            // Zero or negative counts leave steps null, so the field is left out of the body.
            if (run.getSteps() > 0) {
                uploadModel.steps = run.getSteps();
            }
            if (distanceSpan != null) {
                // The value is converted from the span's own unit to meters, then the cast
                // truncates it, e.g. 1234.9 meters is sent as 1234.
                uploadModel.distance = (long)(distanceSpan
                        .getDistanceUnit()
                        .toMeters(distanceSpan.getValue()));
            }

            if (runLocations != null) {
                final int size = runLocations.size();
                if (size > 0) {
                    uploadModel.route = new RunUploadModel$RunRoute();
                    uploadModel.route.gps = new ArrayList<>(size);
                    for (int i = 0; i < size; i++) {
                        final RunLocation runLocation = runLocations.get(i);
                        final RunUploadModel$GpsLocation gpsLocation = new RunUploadModel$GpsLocation();
                        gpsLocation.latitude = runLocation.getLatitude();
                        gpsLocation.longitude = runLocation.getLongitude();
                        // The time is wrapped as epoch milliseconds, the same value
                        // createRunLocations reads back with Date.getTime.
                        gpsLocation.timeRecorded = new Date(runLocation.getTime());
                        // The cast drops any fraction of the elevation, and a point without
                        // elevation is sent as 0.
                        if (runLocation.hasElevation()) {
                            gpsLocation.elevation = (int) runLocation.getElevation();
                        }
                        else {
                            gpsLocation.elevation = 0;
                        }
                        uploadModel.route.gps.add(gpsLocation);
                    }
                }
            }

            final List<PauseEvent> pauseEvents = run.getPauseEvents();
            if (pauseEvents != null) {
                final int size = pauseEvents.size();
                if (size > 0) {
                    // The list is created before filtering, so if every pause is null or open the
                    // body carries an empty pauses list, not null.
                    uploadModel.pauses = new ArrayList<>(size);
                    for (int i = 0; i < size; i++) {
                        final PauseEvent pauseEvent = pauseEvents.get(i);
                        // Pauses without an end time are skipped, because createRun later
                        // subtracts end minus start for each pause.
                        if (pauseEvent != null && pauseEvent.getEndTime() != null) {
                            final RunUploadModel$Pause pause = new RunUploadModel$Pause();
                            pause.startTime = pauseEvent.getStartTime();
                            pause.endTime = pauseEvent.getEndTime();
                            uploadModel.pauses.add(pause);
                        }
                    }
                }
            }

            final List<AudioEvent> audioEvents = run.getAudioEvents();
            if (audioEvents != null) {
                final int size = audioEvents.size();
                if (size > 0) {
                    // Unlike pauses, these lists are attached only when non-empty, so input that
                    // is all skipped leaves tracks and audioEvents null.
                    final List<RunUploadModel$MusicTrack> musicTracks = new ArrayList<>();
                    final List<RunUploadModel$AudioEvent> clipEvents = new ArrayList<>();

                    for (int i = 0; i < size; i++) {
                        final AudioEvent audioEvent = audioEvents.get(i);
                        if (audioEvent != null && audioEvent.getEndTime() != null) {

                            // Splits by icon id: MUSIC becomes a track, CLIP becomes a scene clip,
                            // and any other icon is dropped.
                            if (audioEvent.getIconId() == AudioRunEventInfo.ICON_ID.MUSIC) {
                                final RunUploadModel$MusicTrack musicTrack = new RunUploadModel$MusicTrack();
                                musicTrack.startTime = audioEvent.getStartTime();
                                musicTrack.endTime = audioEvent.getEndTime();
                                // The post-completion title is sent as the title and the caption
                                // as the artist; createRun maps them back the same way.
                                musicTrack.title = audioEvent.getPostCompletionTitle();
                                musicTrack.artist = audioEvent.getCaption();
                                musicTracks.add(musicTrack);
                            } else if (audioEvent.getIconId() == AudioRunEventInfo.ICON_ID.CLIP) {
                                final RunUploadModel$AudioEvent clipEvent = new RunUploadModel$AudioEvent();
                                clipEvent.startTime = audioEvent.getStartTime();
                                clipEvent.endTime = audioEvent.getEndTime();
                                clipEvent.scene = audioEvent.getSceneIdentifier();
                                clipEvent.isCompleted = audioEvent.isCompleted();
                                clipEvent.type = "SCENE";
                                // Reuses the mission set above, so each clip carries its run's
                                // mission.
                                clipEvent.mission = uploadModel.mission;
                                clipEvents.add(clipEvent);
                            }
                        }
                    }

                    if (!musicTracks.isEmpty()) {
                        uploadModel.tracks = musicTracks;
                    }

                    if (!clipEvents.isEmpty()) {
                        uploadModel.audioEvents = clipEvents;
                    }
                }
            }
        }

        return uploadModel;
    }

    /**
     * Needs a non-null startTime and endTime and non-null times on each pause, or getTime throws.
     * Results are appended to the new Run's own pause and audio lists.
     */
    public Run createRun(final RunUploadModel uploadModel, final List<SceneScript> sceneScripts) {
        final Run run = new Run();
        // Wall-clock duration in milliseconds; the pause loop below subtracts each pause from it.
        long runTime = uploadModel.endTime.getTime() - uploadModel.startTime.getTime();

        //Create pause events
        int pauseEventsCount = (uploadModel.pauses == null) ? 0 : uploadModel.pauses.size();
        for (int i = 0; i < pauseEventsCount; i++) {
            final RunUploadModel$Pause pause = uploadModel.pauses.get(i);
            final PauseEvent pauseEvent = new PauseEvent();
            pauseEvent.setStartTime(pause.startTime);
            pauseEvent.setEndTime(pause.endTime);
            run.getPauseEvents().add(pauseEvent);

            // Example: a 1,800,000 ms run with one 300,000 ms pause leaves 1,500,000 ms, which is
            // stored below as 1500 seconds.
            runTime -= (pause.endTime.getTime() - pause.startTime.getTime());
        }

        //Create music audio events
        int audioEventsCount = (uploadModel.tracks == null) ? 0 : uploadModel.tracks.size();
        for (int i = 0; i < audioEventsCount; i++) {
            final RunUploadModel$MusicTrack musicTrack = uploadModel.tracks.get(i);
            final AudioEvent audioEvent = new AudioEvent();
            audioEvent.setStartTime(musicTrack.startTime);
            audioEvent.setEndTime(musicTrack.endTime);
            audioEvent.setIconId(AudioRunEventInfo.ICON_ID.MUSIC);
            audioEvent.setPreCompletionTitle(musicTrack.title);
            // The model keeps a single title, so it fills both the pre- and post-completion
            // titles.
            audioEvent.setPostCompletionTitle(musicTrack.title);
            audioEvent.setCaption(musicTrack.artist);
            run.getAudioEvents().add(audioEvent);
        }

        //Create clip audio events
        audioEventsCount = (uploadModel.audioEvents == null) ? 0 : uploadModel.audioEvents.size();
        for (int i = 0; i < audioEventsCount; i++) {
            final RunUploadModel$AudioEvent clipEvent = uploadModel.audioEvents.get(i);
            final AudioEvent audioEvent = new AudioEvent();
            audioEvent.setStartTime(clipEvent.startTime);
            audioEvent.setEndTime(clipEvent.endTime);
            audioEvent.setSceneIdentifier(clipEvent.scene);
            audioEvent.setCompleted(clipEvent.isCompleted);
            audioEvent.setIconId(AudioRunEventInfo.ICON_ID.CLIP);

            // Titles come from the first script whose identifier equals the clip's scene; with no
            // match, no scripts or no scene, the titles stay unset.
            if (sceneScripts != null && clipEvent.scene != null) {
                //Find the script and set the titles
                int size = sceneScripts.size();
                for (int j = 0; j < size; j++) {
                    final SceneScript sceneScript = sceneScripts.get(j);

                    if (clipEvent.scene.equals(sceneScript.getIdentifier())) {
                        audioEvent.setPreCompletionTitle(sceneScript.getPreCompletionTitle());
                        audioEvent.setPostCompletionTitle(sceneScript.getPostCompletionTitle());
                        break;
                    }
                }
            }

            run.getAudioEvents().add(audioEvent);
        }

        run.setId(uploadModel.id);
        run.setStartTime(uploadModel.startTime);
        run.setEndTime(uploadModel.endTime);
        run.setMission(uploadModel.mission);
        // A missing step count becomes 0, which mirrors the upload side leaving out counts that
        // are not positive.
        run.setSteps((uploadModel.steps == null) ? 0L : uploadModel.steps.longValue());
        if (uploadModel.distance != null) {
            // Distance is restored in meters, the unit createUploadModel converted to.
            run.setTotalDistance(new DistanceSpan(DistanceUnit.METERS, uploadModel.distance.longValue()));
        }

        // Every Run built here is flagged as uploaded.
        run.setUploaded(true);
        // Integer division drops leftover milliseconds, e.g. 1,500,999 ms gives 1500 s.
        run.setTotalTime(new TimeSpan(TimeUnit.SECONDS, runTime / 1000));

        run.setIsAnonymous(uploadModel.isAnonymous);
        run.setPublic(uploadModel.isPublic);

        if (uploadModel.route != null) {
            // Only the gps_data string is kept here; point lists go through createRunLocations
            // instead.
            run.setGpsDataUrl(uploadModel.route.gpsData);
        }

        return run;
    }

    /**
     * Returns null, not an empty list, when gpsLocations is null or empty, so callers must check
     * for null.
     */
    public List<RunLocation> createRunLocations(final String runLocalId, final List<RunUploadModel$GpsLocation> gpsLocations) {
        List<RunLocation> runLocations = null;

        if (gpsLocations != null && !gpsLocations.isEmpty()) {
            final int size = gpsLocations.size();
            runLocations = new ArrayList<>(size);

            for (int i = 0; i < size; i++) {
                final RunUploadModel$GpsLocation gpsLocation = gpsLocations.get(i);
                final RunLocation runLocation = new RunLocation();

                runLocation.setRunLocalId(runLocalId);
                runLocation.setElevation(gpsLocation.elevation);
                runLocation.setLatitude(gpsLocation.latitude);
                runLocation.setLongitude(gpsLocation.longitude);
                // Each point's timeRecorded must be non-null, or getTime throws.
                runLocation.setTime(gpsLocation.timeRecorded.getTime());

                runLocations.add(runLocation);
            }
        }

        return runLocations;
    }
}
