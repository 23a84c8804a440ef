package com.dalralix.virtualrace.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.dalralix.virtualrace.API.Credential;
import com.dalralix.virtualrace.MainApplication;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.dependency.DependencyProvider;
import com.dalralix.virtualrace.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The settings screens as the app shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    private final DependencyProvider provider = ((MainApplication) RuntimeEnvironment.getApplication()).getDependencyProvider();

    private MainActivity start() {
        provider.getAuthRepository().store(new Credential("runner@example.com", "letmein", "runner", "token"));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static <V extends View> List<V> views(MainActivity activity, Class<V> type) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<V> found = new ArrayList<>();
        collect(activity.findViewById(R.id.fragment_container), type, found);
        return found;
    }

    private static <V extends View> void collect(View view, Class<V> type, List<V> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    private static void open(MainActivity activity, int entry) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(entry, 0);
    }

    @Test
    public void settingsAreStoredAndShownAgain() {
        MainActivity activity = start();
        open(activity, R.id.nav_settings);
        List<RadioButton> radios = views(activity, RadioButton.class);
        radios.get(1).performClick();
        radios.get(3).performClick();
        radios.get(6).performClick();
        List<SeekBar> bars = views(activity, SeekBar.class);
        bars.get(0).setProgress(8);
        bars.get(1).setProgress(40);
        List<AppCompatSpinner> spinners = views(activity, AppCompatSpinner.class);
        spinners.get(0).setSelection(72);
        views(activity, Switch.class).get(0).performClick();

        open(activity, R.id.nav_run_log);
        open(activity, R.id.nav_settings);
        radios = views(activity, RadioButton.class);
        assertTrue(radios.get(1).isChecked() && radios.get(3).isChecked() && radios.get(6).isChecked());
        bars = views(activity, SeekBar.class);
        assertEquals(8, bars.get(0).getProgress());
        assertEquals(40, bars.get(1).getProgress());
        assertEquals("72", views(activity, AppCompatSpinner.class).get(0).getSelectedItem());
        assertFalse(views(activity, Switch.class).get(0).isChecked());
        SettingsRepository settings = new SettingsRepository(activity);
        assertEquals(8, settings.getCountdownNumber());
        assertEquals(72, settings.getWeight().getValue(), 0.01);
        assertEquals(SettingsRepository.MAP_SHARING_MODE_ALWAYS, settings.getMapSharingMode());
    }
}
