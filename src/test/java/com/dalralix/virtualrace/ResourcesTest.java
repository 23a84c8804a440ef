/*
 * Checks resource identifiers and layouts against what the app's code relies on. One test parses
 * each pinned hexadecimal id and compares the type and entry name the resources report with the
 * name written beside it. The other inflates each listed layout in the app theme and compares the
 * root view's tag with "layout/<name>_0". Both run under a plain Application, so the app's own
 * start-up does not take part.
 */
package com.dalralix.virtualrace;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.support.v7.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The resource numbers written into the code still name their resources, and every layout of
 * DataBinderMapper inflates with the root tag the mapper looks it up by.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {

    /**
     * Each entry is the id in hexadecimal, one space, then type/name in the form
     * getResourceTypeName and getResourceEntryName return.
     */
    private static final String[] PINNED = {
        "7f020008 drawable/abc_btn_radio_material", "7f02007c drawable/ic_run_start",
        "7f02007e drawable/ic_download", "7f020082 drawable/ic_launcher",
        "7f04001e layout/activity_run_sharing", "7f040025 layout/brandlist_event_itemview",
        "7f040026 layout/brandlist_fragment", "7f040035 layout/downloads_brand_card",
        "7f040036 layout/downloads_fragment", "7f040037 layout/event_home_fragment",
        "7f04003c layout/list_item_download", "7f04003d layout/list_item_header",
        "7f040056 layout/race_link_fragment", "7f040058 layout/run_complete_fragment",
        "7f040059 layout/run_countdown_fragment", "7f040061 layout/settings_run_distance_fragment",
        "7f040062 layout/settings_run_distance_itemview", "7f040063 layout/settings_tracker_fragment",
        "7f090032 string/app_name", "7f09003d string/distance_unit_kilometers",
        "7f09003f string/distance_unit_miles", "7f090041 string/downloads_confirm_delete_cancel",
        "7f090042 string/downloads_confirm_delete_delete", "7f090043 string/downloads_confirm_delete_message",
        "7f090044 string/downloads_confirm_delete_title", "7f090045 string/downloads_title",
        "7f090068 string/looping_beep", "7f090096 string/run_detail_dialog_permission_gps_denied",
        "7f090097 string/run_detail_dialog_permission_gps_title",
        "7f090098 string/run_detail_dialog_permission_settings", "7f090099 string/run_detail_distance_title",
        "7f09009a string/run_detail_distance_title_select", "7f0e001a color/accent_downloading",
        "7f0e0064 color/accent_locked", "7f100029 id/scroll", "7f100090 id/appbar",
        "7f100091 id/collapsing_toolbar", "7f100093 id/toolbar", "7f100098 id/share_image_layout",
        "7f100099 id/run_sharing_map", "7f1000f2 id/collapsing_map_fragment", "7f1000f3 id/stats_section",
        "7f1000f7 id/time_label",
    };

    /**
     * Each continued string begins with a space, so splitting on single spaces gives one name per
     * layout; a lost space would join two names into one that getIdentifier cannot find.
     */
    private static final String[] MAPPER_LAYOUTS = ("activity_run activity_run_sharing brand_home_fragment"
            + " brand_home_race_card brandlist_cardview brandlist_event_itemview brandlist_fragment"
            + " downloads_brand_card downloads_fragment event_home_fragment help_fragment help_menu_itemview"
            + " help_support_fragment licenses_fragment list_item_download list_item_header"
            + " list_item_news_item list_item_race_leaderboard list_item_run_description list_item_run_event"
            + " list_item_run_log list_item_split login_fragment news_item_fragment race_link_fragment"
            + " run_active_fragment run_complete_fragment run_countdown_fragment run_detail_fragment"
            + " run_log_fragment settings_fragment settings_music_fragment settings_run_distance_fragment"
            + " settings_run_distance_itemview settings_tracker_fragment support_fragment tutorial_fragment")
            .split(" ");

    @Test
    public void numbersInTheCodeNameTheirResources() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (String pin : PINNED) {
            String[] parts = pin.split(" ");
            // The hex text is parsed as a long and narrowed to the int id that the Resources calls
            // take.
            int id = (int) Long.parseLong(parts[0], 16);
            // The whole entry is the failure message, so a mismatch names the pin that differs.
            assertEquals(pin, parts[1], resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
        }
    }

    @Test
    public void mapperLayoutsInflateWithTheirRootTag() {
        // The wrapper applies AppTheme, so theme attributes used in the layouts resolve during
        // inflation.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        FrameLayout parent = new FrameLayout(context);
        for (String name : MAPPER_LAYOUTS) {
            // getIdentifier returns 0 for an unknown name, and inflating id 0 throws, so a
            // misspelt entry fails here.
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            // The parent only supplies layout parameters; with attachToRoot false, the returned
            // view is the layout's own root.
            View root = LayoutInflater.from(context).inflate(id, parent, false);
            assertEquals("layout/" + name + "_0", root.getTag());
        }
    }
}
