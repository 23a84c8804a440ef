package com.dalralix.virtualrace.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;
import android.os.Bundle;

import com.dalralix.virtualrace.API.AuthRepository;
import com.dalralix.virtualrace.API.Credential;
import com.dalralix.virtualrace.API.ZombieLinkClient;
import com.dalralix.virtualrace.API.data.CredentialResponse;
import com.dalralix.virtualrace.API.data.PlayerRunsResponse;
import com.dalralix.virtualrace.API.data.RunUploadModel;
import com.dalralix.virtualrace.API.data.RunUploadModel$GpsLocation;
import com.dalralix.virtualrace.API.data.RunUploadModel$RunRoute;
import com.dalralix.virtualrace.API.endpoints.EntryService;
import com.dalralix.virtualrace.API.endpoints.RunService;
import com.dalralix.virtualrace.MainApplication;
import com.dalralix.virtualrace.data.models.entry.Entry;
import com.dalralix.virtualrace.data.models.entry.event.Event;
import com.dalralix.virtualrace.gameengine.DocumentDownloadHandler;
import com.dalralix.virtualrace.gameengine.FileDownloadManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.HttpException;

/**
 * The local server answers what the app's own services ask: the API through ZombieLinkClient, the
 * mission bundles through the app's download handler, both pointed at it by ServerApplication.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApplication.class)
public class StubServerTest {

    private static final String EMAIL = "runner@example.com";

    private AuthRepository auth;
    private ZombieLinkClient client;

    @Before
    public void setUp() {
        auth = ((MainApplication) RuntimeEnvironment.getApplication()).getDependencyProvider().getAuthRepository();
        client = new ZombieLinkClient(auth);
    }

    private void signIn() throws Exception {
        Credential reply = client.getAuthService().getToken(new Credential(EMAIL, "letmein", null, null)).execute().body();
        auth.store(new Credential(EMAIL, "letmein", reply.getUsername(), reply.getToken()));
    }

    @Test
    public void signInRefusesAWrongPasswordAndGivesTheAccountsToken() throws Exception {
        try {
            client.getAuthService().getTokenObservable(new Credential(EMAIL, "wrong", null, null)).blockingFirst();
            fail();
        } catch (HttpException e) {
            assertEquals(400, e.code());
        }
        CredentialResponse reply = client.getAuthService().getTokenObservable(new Credential(EMAIL, "letmein", null, null)).blockingFirst();
        assertEquals(EMAIL, reply.user.getEmail());
        assertNotNull(reply.token);
    }

    @Test
    public void brandsEventsAndNewsComeFromTheData() throws Exception {
        signIn();
        EntryService entries = client.getEntryService();
        assertEquals(3, entries.getEventsForUserWithNewsRunsWorkoutsBrands().blockingFirst().results.size());
        Map<String, String> query = new HashMap<>();
        query.put(EntryService.QUERY_KEY_EXPAND, "event.brand");
        query.put(EntryService.QUERY_KEY_EVENT_BRAND, "1");
        query.put(EntryService.QUERY_KEY_ORDERING, "event__start");
        List<Entry> brand = entries.getEventsForBrandWithNewsItemSnippets(query).blockingFirst().results;
        assertEquals(2, brand.size());
        assertTrue(brand.get(0).getEvent().getStart().before(brand.get(1).getEvent().getStart()));
        // The open event's dates hold today; its news items come as snippets, their body apart.
        Event event = entries.getEntryDetails(1).blockingFirst();
        assertTrue(event.getStart().before(new Date()) && new Date().before(event.getEnd()));
        assertEquals("VR10K", event.getRace().getRunDescription().getMissions().get(0).getCode());
        assertNull(event.getNewsItems().get(0).getContent());
        assertNotNull(entries.getNewsItemContent(event.getNewsItems().get(0).getId()).blockingFirst().getContent());
        assertEquals(2, client.getBrandService().getBrands().blockingFirst().size());
    }

    @Test
    public void runsAreStoredPagedPatchedAndDeleted() throws Exception {
        signIn();
        RunService runs = client.getRunService();
        int before = runs.getRuns(1).blockingFirst().count;
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            RunUploadModel run = new RunUploadModel();
            run.startTime = new Date(1000000L * i);
            run.endTime = new Date(1000000L * i + 60000);
            run.mission = "VR10K";
            run.route = new RunUploadModel$RunRoute();
            RunUploadModel$GpsLocation point = new RunUploadModel$GpsLocation();
            point.latitude = 51.5;
            point.timeRecorded = run.startTime;
            run.route.gps = Collections.singletonList(point);
            ids.add(runs.upload(run).execute().body().id);
        }
        // All pages, followed the way the app follows them: by the page number in next.
        List<RunUploadModel> all = new ArrayList<>();
        PlayerRunsResponse page = runs.getRuns(1).blockingFirst();
        all.addAll(page.results);
        while (page.next != null) {
            page = runs.getRuns(Integer.valueOf(Uri.parse(page.next).getQueryParameter("page"))).blockingFirst();
            all.addAll(page.results);
        }
        assertEquals(before + 4, all.size());
        String gpsData = all.get(all.size() - 1).route.gpsData;
        assertEquals(51.5, client.getRunLocationsService().getRunLocations(gpsData).execute().body().get(0).latitude, 0);

        RunUploadModel anonymity = new RunUploadModel();
        anonymity.id = ids.get(0);
        anonymity.isAnonymous = true;
        assertTrue(runs.update(ids.get(0), anonymity).blockingFirst().isAnonymous);
        runs.delete(ids.get(1)).blockingFirst();
        assertEquals(before + 3, runs.getRuns(1).blockingFirst().count);
    }

    @Test
    public void theMissionBundleIsFetchedAndRegisteredAndAMissingOneFails() throws Exception {
        signIn();
        DocumentDownloadHandler handler = ((MainApplication) RuntimeEnvironment.getApplication())
                .getDependencyProvider().getFileDownloadHandlerProvider().get();
        Bundle extras = new Bundle();
        extras.putString(FileDownloadManager.EXTRA_DOCUMENT_ID, "VR10K");
        assertEquals(0, handler.downloadFile(extras));
        extras.putString(FileDownloadManager.EXTRA_DOCUMENT_ID, "VRW5K");
        assertEquals(2, handler.downloadFile(extras));
    }
}
