package com.dalralix.virtualrace;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalralix.virtualrace.server.ServerApplication;
import com.dalralix.virtualrace.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (see README): starts the app in Robolectric from its launcher activity, as
 * the device does, with the local server standing in for the remote one, and prints what the
 * first screen shows. Not a test: surefire runs it only
 * when named (-Dtest=Start).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApplication.class)
public class Start {

    @Test
    public void start() {
        // setup() drives the activity through create, start and resume, and makes it visible.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted during start, so the printed tree is the screen after it.
        ShadowLooper.idleMainLooper();
        System.out.println("== " + activity.getClass().getName() + " ==");
        // The decor view holds the whole window, app bar included.
        print(activity.getWindow().getDecorView(), "");
    }

    /**
     * Depth first, two more spaces of indent per level.
     */
    private static void print(View view, String indent) {
        // Hidden and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
                // an id made in code
            }
        }
        // Empty texts are left out to keep the lines short.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
