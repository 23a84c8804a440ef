/*
 * Turns fetched run upload models into Run objects ready to save, enriching each from local
 * stores. For each model, it loads the mission's scenes (cached per mission code) and builds a
 * Run. It then copies local-only fields from a matching stored run and fills in event, race and
 * description details. Its reads are blocking and synchronous, and in getAllRunsFlow it runs on
 * the IO scheduler.
 */
package com.dalralix.virtualrace.data.network;

import com.dalralix.virtualrace.API.data.RunUploadModel;
import com.dalralix.virtualrace.data.models.entry.event.Event;
import com.dalralix.virtualrace.data.models.entry.event.Mission;
import com.dalralix.virtualrace.data.models.entry.event.Race;
import com.dalralix.virtualrace.data.models.entry.event.RunDescription;
import com.dalralix.virtualrace.data.models.run.Run;
import com.dalralix.virtualrace.gameengine.models.scripts.MissionScript;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class RunMappingFunction implements Function<List<RunUploadModel>,List<Run>> {
    final RunProvider runProvider;

    public RunMappingFunction(RunProvider runProvider) {
        this.runProvider = runProvider;
    }

    @Override
    public List<Run> apply(List<RunUploadModel> runUploadModels) throws Exception {
        List<Run> runs = new ArrayList<Run>(runUploadModels.size());
        Map<String,List> missionScenes = new HashMap<String, List>();
        List scenes;
        for(RunUploadModel runUploadModel : runUploadModels) {
            // Only non-empty scene lists are cached, so a mission whose script has no scenes is
            // looked up again for each of its runs.
            scenes = missionScenes.get(runUploadModel.mission);
            if(scenes == null) {
                Observable<MissionScript> missionScriptFlowable = runProvider.documentRepository.getMissionScriptForDocument(runUploadModel.mission);
                // blockingFirst waits for the first script and falls back to an empty
                // MissionScript when the source completes without one.
                scenes = missionScriptFlowable.blockingFirst(new MissionScript()).getScenes();
                if(scenes != null && !scenes.isEmpty()) {
                    missionScenes.put(runUploadModel.mission,scenes);
                }
            }
            Run run = runProvider.runUploadModelMapper.createRun(runUploadModel,scenes);
            Run dbRun = runProvider.runRepository.getRunByRemoteIdSync(run.getId());
            int locationsCount = 0;
            // A default placeholder counts as no match. Otherwise, local id, progress, event name
            // and calories are copied so they carry over into the saved run.
            if(dbRun != null && !dbRun.isDefault()) {
                run.setLocalId(dbRun.getLocalId());
                run.setRunProgressPercentage(dbRun.getRunProgressPercentage());
                run.setEventName(dbRun.getEventName());
                run.setTotalCalorieValue(dbRun.getTotalCalorieValue());
                locationsCount = runProvider.runLocationRepository.getRunLocationCount(dbRun.getLocalId());

            }
            // An event found for the mission overrides the event name copied above with the
            // event's title.
            Event event = runProvider.eventRepository.getEventByMissionSync(run.getMission());
            if(event != null) {
                run.setEventName(event.getTitle());
            Race race =  event.getRace();
            if(race != null) {
                RunDescription runDescription = race.getRunDescription();
                if(runDescription != null && runUploadModel.mission != null) {
                    List<Mission> missions = runDescription.getMissions();
                    // The run is a race when its mission code equals the code of any mission in
                    // the race's run description.
                    for(Mission mission : missions) {
                        if(runUploadModel.mission.equals(mission.getCode())) {
                            run.setIsRace(true);
                            break;
                        }
                    }
                }
            }
            }
            // Display fields come from the run description keyed by mission; when none exists,
            // they keep the values set by createRun.
            RunDescription runDescription = runProvider.runDescriptionRepository.getByDocumentIdentifierSync(run.getMission());
            if(runDescription != null) {
                run.setRunName(runDescription.getTitle());
                run.setRunThumbnailUrl(runDescription.getThumbnail());
                run.setRunImageUrl(runDescription.getBanner());
                run.setShareText(runDescription.getShareText());
                run.setIsCompleted(runDescription.isCompleted());


            }
            if(locationsCount == 0 && (runUploadModel.route != null && runUploadModel.route.gpsData != null)) {
                runProvider.contextRef.get();
            }
            runs.add(run);

        }
        return runs;
    }
}
