/*
 * Checks the run detail screen's mission bundle download against the server application. The test
 * fetches two events' details through the entry service, saves them in Realm, then opens a
 * RaceActivity for each from the intent extras that activity reads. For the first event, a click
 * on the action button leads, once Tasks.await has run the queued services, to bundle VR10K's
 * download record reaching content state 4 with a size, a versions.json file and an enabled
 * button. For the second event the record for VRHALF ends in state 5, and opening the run detail
 * again shows the unable-to-download alert.
 */
package com.dalralix.virtualrace.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalralix.virtualrace.API.AuthRepository;
import com.dalralix.virtualrace.API.Credential;
import com.dalralix.virtualrace.API.ZombieLinkClient;
import com.dalralix.virtualrace.API.endpoints.EntryService;
import com.dalralix.virtualrace.MainApplication;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.DataCoordinator;
import com.dalralix.virtualrace.data.models.entry.event.Event;
import com.dalralix.virtualrace.data.repositories.DocumentDownloadRepository;
import com.dalralix.virtualrace.databinding.ActivityRunBinding;
import com.dalralix.virtualrace.dependency.DependencyProvider;
import com.dalralix.virtualrace.server.ServerApplication;
import com.dalralix.virtualrace.ui.RaceActivity;

import io.realm.Realm;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import io.realm.RealmConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Run detail downloads its mission bundle with progress and can then start; a missing bundle shows the error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApplication.class)
public class MissionDownloadTest {

    /**
     * Read by mission code in the waits below, through Realm's default instance, the same store
     * the events are written to.
     */
    private final DocumentDownloadRepository downloads = new DocumentDownloadRepository(Realm::getDefaultInstance);

    /**
     * Builds and resumes a RaceActivity with the race id, event title, start and end in its
     * intent. It then idles the main looper so work posted during setup has run before the caller
     * inspects the screen.
     */
    private static RaceActivity runDetail(Event event) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RaceActivity.class)
                .putExtra(RaceActivity.ARG_RACE_ID, event.getRace().getId())
                .putExtra(RaceActivity.ARG_EVENT_NAME, event.getTitle())
                .putExtra(RaceActivity.ARG_EVENT_START, event.getStart())
                .putExtra(RaceActivity.ARG_EVENT_END, event.getEnd());
        RaceActivity activity = Robolectric.buildActivity(RaceActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static View action(RaceActivity activity) {
        // The first child of the content frame is the layout root; getBinding returns null if that
        // root was not inflated through data binding.
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return DataBindingUtil.<ActivityRunBinding>getBinding(content).actionButton;
    }

    @Test
    public void theBundleIsDownloadedAndAMissingOneShowsTheError() throws Exception {
        DataCoordinator.setRealmConfiguration(new RealmConfiguration.Builder().build());
        DependencyProvider provider = ((MainApplication) RuntimeEnvironment.getApplication()).getDependencyProvider();
        AuthRepository auth = provider.getAuthRepository();
        // The theme the event's screen set before it opened the run detail.
        provider.getThemeManager().setTheme(provider.getThemeManager().builder().build());
        auth.store(new Credential("runner@example.com", "letmein", "runner", "expired"));
        // A second client built on the same auth repository fetches events 1 and 2; blockingFirst
        // waits for the first Event each call emits.
        EntryService entries = new ZombieLinkClient(auth).getEntryService();
        Event event = entries.getEntryDetails(1).blockingFirst();
        Event over = entries.getEntryDetails(2).blockingFirst();
        // Both events go in one transaction; copyToRealmOrUpdate replaces any stored object with
        // the same key, and the try block closes the instance afterwards.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(Arrays.asList(event, over)));
        }
        RaceActivity race = runDetail(event);
        // The run's banner fills the open header.
        Tasks.await(() -> ((ImageView) race.findViewById(R.id.backgroundImage)).getDrawable() != null);
        // The click starts the download; the wait then runs queued services until the VR10K record
        // reaches content state 4.
        action(race).performClick();
        Tasks.await(() -> downloads.getByDocumentIdentifierSync("VR10K").getContentState() == 4);
        assertTrue(downloads.getByDocumentIdentifierSync("VR10K").getTotalDownloadBytesSize() > 0);
        // The bundle's versions.json path under the app's external files directory.
        File versions = new File(race.getExternalFilesDir(null), "downloads/content/document_bundles/virtual_races/VR10K/versions.json");
        // The pause and the idle let background writes finish and whatever they post to the main
        // thread run before the file and the button are read.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        // The whole file must be a JSON object whose only key, "filenames", holds one string made
        // of hex digits and dashes, such as {"filenames":["3f-a0"]}.
        assertTrue(new String(Files.readAllBytes(versions.toPath()), "UTF-8").matches("\\{\"filenames\":\\[\"[-0-9a-f]+\"]}"));
        assertTrue(action(race).isEnabled());

        // The second event's bundle, VRHALF, ends in content state 5 instead of 4.
        RaceActivity half = runDetail(over);
        action(half).performClick();
        Tasks.await(() -> downloads.getByDocumentIdentifierSync("VRHALF").getContentState() == 5);
        // Opening the run detail again for that event raises the alert; its title is found through
        // appcompat's alertTitle id.
        runDetail(over);
        TextView alert = (TextView) ShadowDialog.getLatestDialog().findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals(race.getString(R.string.alert_unable_to_download), alert.getText().toString());
    }
}
