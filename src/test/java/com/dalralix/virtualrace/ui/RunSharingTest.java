/*
 * Checks the run sharing screen. A run is saved with a name, share text, distance and time, then
 * opened in RunSharingActivity by its local id. The bound views must show the formatted values.
 * The share button must start an activity whose intent wraps a send intent, and that send intent
 * must carry the text and an image stream URI from the app's share authority.
 */
package com.dalralix.virtualrace.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;
import com.dalralix.virtualrace.data.models.run.Run;
import com.dalralix.virtualrace.data.repositories.RunRepository;
import com.dalralix.virtualrace.databinding.ActivityRunSharingBinding;
import com.dalralix.virtualrace.ui.fragments.RunCompleteFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import io.realm.Realm;

import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import dalralix.com.runengine2.utils.TimeSpan;

@RunWith(RobolectricTestRunner.class)
public class RunSharingTest {

    @Test
    public void sharingShowsTheRunAndSendsItsImageWithTheText() {
        Run run = new Run();
        run.setRunName("Night escape");
        run.setShareText("I escaped!");
        run.setTotalDistance(new DistanceSpan(DistanceUnit.METERS, 5000));
        run.setTotalTime(new TimeSpan(TimeUnit.SECONDS, 1800));
        // blockingFirst waits for the save, so the activity can load the run by the local id read
        // just after.
        new RunRepository(Realm::getDefaultInstance, new NetworkEventBus()).save(run).blockingFirst();

        RunSharingActivity activity = Robolectric.buildActivity(RunSharingActivity.class,
                new Intent().putExtra(RunCompleteFragment.ARG_RUN_LOCAL_ID, run.getLocalId())).setup().get();
        // Idling the main looper lets the run load and bind before the views are read.
        ShadowLooper.idleMainLooper();
        // The activity's layout root is the first child of the content frame, and its binding is
        // fetched from that view.
        ActivityRunSharingBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        binding.executePendingBindings();
        assertEquals("Night escape", binding.shareRunTitle.getText().toString());
        assertEquals("5.00", binding.shareDistance.getText().toString());
        // 1,800 s is 30:00. Thirty minutes over 5 km gives a pace of 6:00 per kilometre.
        assertEquals("30:00", binding.shareTime.getText().toString());
        assertEquals("6:00", binding.sharePace.getText().toString());

        // The share image layout is given a 100 by 100 size by hand before the share button is
        // pressed.
        binding.shareImageLayout.layout(0, 0, 100, 100);
        binding.actionButton.performClick();
        // The started activity's intent holds the send intent under EXTRA_INTENT, so the test
        // unwraps it.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("I escaped!", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(activity.getString(R.string.run_image_share_authority), ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }
}
