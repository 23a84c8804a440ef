/*
 * Drives the event, run, document download and run location repositories against Realm, through a
 * provider that opens the default instance on each call. Each test writes with the repository's
 * own save, merge or add method and waits with blockingFirst or blockingAwait. It then reads back
 * through the synchronous getters or a subscribed stream.
 */
package com.dalralix.virtualrace.data.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalralix.virtualrace.data.DataCoordinator;
import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;
import com.dalralix.virtualrace.data.models.entry.event.Event;
import com.dalralix.virtualrace.data.models.entry.event.Mission;
import com.dalralix.virtualrace.data.models.entry.event.Race;
import com.dalralix.virtualrace.data.models.entry.event.RunDescription;
import com.dalralix.virtualrace.data.models.entry.event.Workout;
import com.dalralix.virtualrace.data.models.run.Run;
import com.dalralix.virtualrace.data.models.run.RunLocation;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;

import io.reactivex.subscribers.TestSubscriber;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Provider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The repositories over the Realm replacement, as the app calls them.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {

    /**
     * Each get calls Realm.getDefaultInstance, so the repositories open the configuration set in
     * emptyStore.
     */
    private final Provider<Realm> realm = Realm::getDefaultInstance;
    private final NetworkEventBus bus = new NetworkEventBus();

    @Before
    public void emptyStore() {
        // Realm must be initialised with a context before a configuration is built or an instance
        // opened.
        Realm.init(RuntimeEnvironment.getApplication());
        DataCoordinator.setRealmConfiguration(new RealmConfiguration.Builder().build());
    }

    /**
     * Builds a description that lists a single mission with the given code.
     */
    private static RunDescription description(String missionCode) {
        Mission mission = new Mission();
        mission.setCode(missionCode);
        RunDescription description = new RunDescription();
        description.getMissions().add(mission);
        return description;
    }

    /**
     * Builds an event and its one workout under the same id; the workout's description holds the
     * given mission code.
     */
    private static Event event(long id, String title, String workoutMission) {
        Workout workout = new Workout();
        workout.setId(id);
        workout.setRunDescription(description(workoutMission));
        Event event = new Event();
        event.setId(id);
        event.setTitle(title);
        RealmList<Workout> workouts = new RealmList<>();
        workouts.add(workout);
        event.setWorkouts(workouts);
        return event;
    }

    @Test
    public void mergeUpdateKeepsAndUpdatesById() {
        EventRepository events = new EventRepository(bus, realm);
        events.realmMergeUpdate(event(1, "Old", "M1")).blockingFirst();
        // The second merge holds event 1 again under a new title, plus a new event 2. The count of
        // 2 and the title "New" show that event 1 was updated, and its single M1 workout shows the
        // workout was not duplicated.
        events.realmMergeUpdate(Arrays.asList(event(1, "New", "M1"), event(2, "Other", "M2"))).blockingFirst();

        assertEquals(2, events.getAllAsList().size());
        Event merged = events.firstWhereSync("id", 1L);
        assertEquals("New", merged.getTitle());
        assertEquals(1, merged.getWorkouts().size());
        assertEquals("M1", merged.getWorkouts().get(0).getRunDescription().getMissions().get(0).getCode());
    }

    @Test
    public void eventByMissionFollowsRaceAndWorkoutLinks() {
        EventRepository events = new EventRepository(bus, realm);
        // Event 1 carries W1 through its workout and R1 through race 7; event 2 carries only its
        // workout's W2.
        Event raceEvent = event(1, "Race", "W1");
        Race race = new Race();
        race.setId(7);
        race.setRunDescription(description("R1"));
        raceEvent.setRace(race);
        events.realmMergeUpdate(Arrays.asList(raceEvent, event(2, "Workout", "W2"))).blockingFirst();

        assertEquals(1, events.getEventByMissionSync("R1").getId());
        Event found = events.getEventByMissionSync("W2");
        assertEquals(2, found.getId());
        // The found event is not managed, so it is a plain object that stays readable once its
        // Realm is closed.
        assertFalse(RealmObject.isManaged(found));
        // An unknown mission code gives null, not an exception.
        assertNull(events.getEventByMissionSync("X"));
    }

    @Test
    public void finishedNotUploadedRunsNeedStartAndEnd() {
        RunRepository runs = new RunRepository(realm, bus);
        // Of the three runs, only the first has both times and is not uploaded; the uploaded run
        // and the run with no end time must be left out.
        Run finished = new Run();
        finished.setStartTime(new Date(1000));
        finished.setEndTime(new Date(2000));
        Run uploaded = new Run();
        uploaded.setStartTime(new Date(1000));
        uploaded.setEndTime(new Date(2000));
        uploaded.setUploaded(true);
        Run running = new Run();
        running.setStartTime(new Date(3000));
        runs.save(new ArrayList<>(Arrays.asList(finished, uploaded, running))).blockingFirst();

        List<Run> found = runs.getFinishedAndNotUploadedRunsSync();
        assertEquals(1, found.size());
        // Runs are compared by local id.
        assertEquals(finished.getLocalId(), found.get(0).getLocalId());
    }

    @Test
    public void savingFetchedRunsKeepsTheLocalValuesOfStoredRuns() {
        RunRepository runs = new RunRepository(realm, bus);
        Run local = new Run();
        local.setSteps(1234);
        runs.save(local).blockingFirst();
        // The fetched run carries the stored run's local id, a server id and the uploaded flag,
        // but no steps; other is a run not stored before.
        Run fetched = new Run();
        fetched.setLocalId(local.getLocalId());
        fetched.setId(42);
        fetched.setUploaded(true);
        Run other = new Run();
        other.setId(43);
        runs.save(new ArrayList<>(Arrays.asList(fetched, other))).blockingFirst();

        // After the save, the server id and uploaded flag come from the fetched run, the steps
        // keep their local 1234, and the unmatched run is stored with id 43.
        Run stored = runs.getRunByLocalIdSync(local.getLocalId());
        assertEquals(42, stored.getId());
        assertTrue(stored.isUploaded());
        assertEquals(1234, stored.getSteps());
        assertEquals(43, runs.getRunByLocalIdSync(other.getLocalId()).getId());
    }

    @Test
    public void resultsEmitAgainAfterAChange() {
        DocumentDownloadRepository downloads = new DocumentDownloadRepository(realm);
        // The subscriber records the number of downloaded documents on each emission, starting
        // from the current 0.
        TestSubscriber<Integer> downloaded = downloads.getAllDownloaded().map(RealmResults::size).test();
        // No download has been saved, yet the lookup is expected to return a record for M1 that
        // can be changed and saved.
        DocumentDownload download = downloads.getByDocumentIdentifierSync("M1");
        // Content state 4 is the value the test expects getAllDownloaded to count.
        download.setContentState(4);
        downloads.save(download).blockingFirst();
        // Realm delivers change notifications through the looper, so idling the main looper lets
        // the second emission, 1, arrive.
        shadowOf(Looper.getMainLooper()).idle();

        downloaded.assertValues(0, 1);
    }

    @Test
    public void deleteWhereDeletesOnlyTheMatches() {
        RunLocationRepository locations = new RunLocationRepository(realm, bus);
        // Two locations belong to run A and one to run B; deleteAll("A") must report true and
        // leave B's one location.
        for (String runId : new String[] {"A", "A", "B"}) {
            RunLocation location = new RunLocation();
            location.setRunLocalId(runId);
            locations.addLocation(location).blockingAwait();
        }

        assertTrue(locations.deleteAll("A").blockingFirst());
        assertEquals(0, locations.getRunLocationCount("A"));
        assertEquals(1, locations.getRunLocationCount("B"));
    }
}
