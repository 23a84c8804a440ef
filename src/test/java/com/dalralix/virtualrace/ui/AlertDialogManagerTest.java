/*
 * Checks that each AlertDialogManager constructor puts its labels on the dialog's buttons, so that
 * pressing a label reports the result its caller means. A helper subscribes to the manager's
 * result stream and shows the dialog. It clicks the button whose text matches the label, dismisses
 * the dialog, and returns everything the stream emitted, which must also have completed.
 */
package com.dalralix.virtualrace.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.ui.dialogs.AlertDialogManager;
import com.dalralix.virtualrace.ui.dialogs.AlertDialogManager.DialogResult;
import com.dalralix.virtualrace.ui.themes.Theme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogManagerTest {
    /**
     * Every dialog in this class is shown over one activity that has been set up through its full
     * lifecycle.
     */
    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final Theme theme = new Theme();

    /** Shows the dialog, presses the button with the given label (none: closes it) and returns the replies. */
    private List<DialogResult> reply(AlertDialogManager manager, String label) {
        // Subscribing before show means a reply emitted on click is not missed.
        TestObserver<DialogResult> replies = manager.getObservable().test();
        manager.show();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // All three button slots are matched by text, so the test does not depend on which slot a
        // constructor uses for a label. A null label equals no text, so nothing is clicked and
        // only the dismiss follows.
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            if (dialog.getButton(which).getText().toString().equals(label)) {
                dialog.getButton(which).performClick();
            }
        }
        // assertComplete below needs the stream to have completed once the dismiss has run and the
        // looper is idle.
        manager.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        replies.assertComplete();
        return replies.values();
    }

    /**
     * Each case expects exactly one reply, so a button press must not also produce a DISMISSED
     * result when the dialog is dismissed afterwards.
     */
    @Test
    public void eachFormAnswersWithTheButtonItsCallerMeans() {
        // delete confirmations: (title, message, positive, negative, theme)
        assertEquals(Collections.singletonList(DialogResult.POSITIVE),
                reply(new AlertDialogManager(activity, "Delete?", "", "Delete", "Cancel", null), "Delete"));
        // stop-run dialog: (title, message, neutral, negative "no", positive "yes", theme)
        assertEquals(Collections.singletonList(DialogResult.POSITIVE),
                reply(new AlertDialogManager(activity, "Stop?", "", null, "No", "Yes", theme), "Yes"));
        // This uses the same stop dialog with the other button. "No" is passed before "Yes" in the
        // argument list, yet it must report NEGATIVE.
        assertEquals(Collections.singletonList(DialogResult.NEGATIVE),
                reply(new AlertDialogManager(activity, "Stop?", "", null, "No", "Yes", theme), "No"));
        // music alert: (style, title, message, -, agree, cancel, toggle, theme)
        assertEquals(Collections.singletonList(DialogResult.NEUTRAL),
                reply(new AlertDialogManager(activity, R.style.Theme_Dialog, "Music", "", null, "Agree", "Cancel", "Toggle", theme), "Toggle"));
        // one-button notices: (title, message, button, theme); closing it is DISMISSED
        assertEquals(Collections.singletonList(DialogResult.DISMISSED),
                reply(new AlertDialogManager(activity, "GPS", "", "OK", theme), null));
    }
}
