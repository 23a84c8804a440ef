/*
 * Drives the main activity through a full browse path against the server application's data: the
 * brand list, one brand's home, one event's home, a news item, and back up to the event. Each step
 * calls a row view model's click handler, then Tasks.await pumps the main looper and any started
 * services until the fragment container holds the next screen's binding with its list filled.
 * screen() reads whichever fragment fills the container at that moment, so each cast after a wait
 * relies on that wait having confirmed the binding type. On the way it checks which header image
 * each screen fills and the URL the leaderboard row opens.
 */
package com.dalralix.virtualrace.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.dalralix.virtualrace.API.Credential;
import com.dalralix.virtualrace.API.ZombieLinkClient;
import com.dalralix.virtualrace.MainApplication;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.DataCoordinator;
import com.dalralix.virtualrace.databinding.BrandHomeFragmentBinding;
import com.dalralix.virtualrace.databinding.BrandlistFragmentBinding;
import com.dalralix.virtualrace.databinding.EventHomeFragmentBinding;
import com.dalralix.virtualrace.databinding.NewsItemFragmentBinding;
import com.dalralix.virtualrace.server.ServerApplication;
import com.dalralix.virtualrace.ui.MainActivity;
import com.dalralix.virtualrace.ui.viewmodels.BaseItemViewModel;
import com.dalralix.virtualrace.ui.viewmodels.brand.BrandHomeViewModel;
import com.dalralix.virtualrace.ui.viewmodels.brand.BrandListCardViewModel;
import com.dalralix.virtualrace.ui.viewmodels.brand.ListItemEventViewModel;
import com.dalralix.virtualrace.ui.viewmodels.event.EventHomeViewModel;
import com.dalralix.virtualrace.ui.viewmodels.event.ListItemNewsItemViewModel;
import com.dalralix.virtualrace.ui.viewmodels.event.ListItemRaceLeaderboardViewModel;

import io.realm.RealmConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Brand list, brand home, event home and a news item, with the server's data and the app bar each
 * asks for; the leaderboard link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApplication.class)
public class BrowseTest {

    /**
     * Set once the test builds the activity; screen() reads through it, so it must be assigned
     * before any wait that calls screen().
     */
    private MainActivity activity;

    /**
     * Returns the binding of the fragment now in the container, or null while that fragment has no
     * view yet. The type comes from the caller and is not checked, so a wrong cast shows up only
     * when the binding is used.
     */
    private <B extends ViewDataBinding> B screen() {
        View view = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        return view == null ? null : DataBindingUtil.<B>getBinding(view);
    }

    /**
     * Picks the first row of the wanted kind out of a list that mixes several row view models. It
     * returns null when no row is of that type, which the waits below use to tell a filled list
     * from an unfilled one.
     */
    private static <T> T first(List<?> items, Class<T> type) {
        for (Object item : items) {
            if (type.isInstance(item)) {
                return type.cast(item);
            }
        }
        return null;
    }

    @Test
    public void brandsEventsAndNewsComeFromTheServer() throws Exception {
        // Gives the data coordinator a default Realm configuration and stores a credential, both
        // before the activity is built, so the app starts with them in place.
        DataCoordinator.setRealmConfiguration(new RealmConfiguration.Builder().build());
        ((MainApplication) RuntimeEnvironment.getApplication()).getDependencyProvider().getAuthRepository()
                .store(new Credential("runner@example.com", "letmein", "runner", "expired"));
        // setup() takes the activity through create, start and resume, so the first screen's
        // fragment is attached before the first wait.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Passed to each click handler below as the clicked view.
        View anyView = activity.findViewById(R.id.fragment_container);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);

        // The list fills asynchronously, so the wait holds until it has exactly two brands;
        // reading it sooner could see a partial list.
        Tasks.await(() -> ((BrandlistFragmentBinding) screen()).getBrandListViewModel().brands.size() == 2);
        for (BrandListCardViewModel card : ((BrandlistFragmentBinding) screen()).getBrandListViewModel().brands) {
            // Only brand 1 is checked and opened. Its first entry's event must be titled "Forest
            // 10K".
            if (card.getBrandId() == 1) {
                assertEquals("Forest 10K", card.entries.get(0).event.get().getTitle());
                card.onBrandClicked(anyView);
            }
        }

        // Waits for both the new binding type and at least one event row, since the binding can be
        // in place before its list is filled.
        Tasks.await(() -> screen() instanceof BrandHomeFragmentBinding
                && first(((BrandHomeFragmentBinding) screen()).getViewModel().itemList, ListItemEventViewModel.class) != null);
        BrandHomeViewModel brand = ((BrandHomeFragmentBinding) screen()).getViewModel();
        assertEquals("Forest 10K", first(brand.itemList, ListItemEventViewModel.class).getTitle());
        assertEquals("Warm up first", first(brand.itemList, ListItemEventViewModel.class).getFirstNewsPreviewTitle());
        // The brand's logo heads the collapsed header; the event's banner fills the open one.
        ImageView header = (ImageView) activity.findViewById(R.id.backgroundImage);
        ImageView toolbarImage = (ImageView) activity.findViewById(R.id.toolbarImage);
        // Images load asynchronously. Asserting that the header is empty only after the toolbar
        // image has arrived gives the brand's images time to land in their places.
        Tasks.await(() -> toolbarImage.getDrawable() != null);
        assertNull(header.getDrawable());
        // Opening the event row replaces the brand home with the event home.
        first(brand.itemList, ListItemEventViewModel.class).onEventClicked(anyView);

        Tasks.await(() -> screen() instanceof EventHomeFragmentBinding
                && first(((EventHomeFragmentBinding) screen()).getEventHomeViewModel().itemList, ListItemNewsItemViewModel.class) != null);
        EventHomeViewModel event = ((EventHomeFragmentBinding) screen()).getEventHomeViewModel();
        // On the event home the roles swap: the header gets an image and the toolbar image is
        // cleared.
        Tasks.await(() -> header.getDrawable() != null);
        assertNull(toolbarImage.getDrawable());
        first(event.itemList, ListItemRaceLeaderboardViewModel.class).onItemClicked(anyView);
        // Robolectric records the started activity instead of leaving the app; its data must be
        // the client's base URL followed by events/1/leaderboard.
        Intent leaderboard = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZombieLinkClient.baseUrl + "events/1/leaderboard", leaderboard.getDataString());
        first(event.itemList, ListItemNewsItemViewModel.class).onItemClicked(anyView);

        // The news screen's content arrives after the screen itself, so the wait covers both.
        Tasks.await(() -> screen() instanceof NewsItemFragmentBinding
                && ((NewsItemFragmentBinding) screen()).getViewModel().newsContent.get() != null);
        assertNotNull(((NewsItemFragmentBinding) screen()).getViewModel().newsContent.get());
        // The toolbar's up arrow leads back to the event.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // Returning to the event home binding confirms that up went back one step rather than to
        // the brand list.
        Tasks.await(() -> screen() instanceof EventHomeFragmentBinding);
    }
}
