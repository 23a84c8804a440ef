/*
 * Stores a credential and one Brand row, opens the account entry through the navigation menu, then
 * reads and clicks views by their position inside the account fragment's first child group. After
 * the click it checks the auth repository, the Brand table and which fragment fills the container.
 */
package com.dalralix.virtualrace.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalralix.virtualrace.API.AuthRepository;
import com.dalralix.virtualrace.API.Credential;
import com.dalralix.virtualrace.MainApplication;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.DataCoordinator;
import com.dalralix.virtualrace.data.models.brands.Brand;
import com.dalralix.virtualrace.ui.MainActivity;
import com.dalralix.virtualrace.ui.fragments.LoginFragment;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The account screen shows the signed-in e-mail; logging out clears the account and returns to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void showsTheAccountAndLogsOut() {
        // Sets the Realm configuration through DataCoordinator before any Realm is opened in this
        // test.
        DataCoordinator.setRealmConfiguration(new RealmConfiguration.Builder().build());
        AuthRepository auth = ((MainApplication) RuntimeEnvironment.getApplication()).getDependencyProvider().getAuthRepository();
        auth.store(new Credential("runner@example.com", "letmein", "runner", "token"));
        try (Realm realm = Realm.getDefaultInstance()) {
            // One brand row is saved so that logging out has stored data to remove, which the end
            // of the test checks.
            Brand brand = new Brand();
            brand.setId(1);
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(brand));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_account, 0);
        // Idling the main looper runs the fragment change that the menu action started.
        ShadowLooper.idleMainLooper();

        // The views are found by position: child 1 is the e-mail text and child 2 is the control
        // clicked to log out. Reordering that layout breaks these lookups.
        ViewGroup account = (ViewGroup) ((ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView()).getChildAt(0);
        assertEquals("runner@example.com", ((TextView) account.getChildAt(1)).getText().toString());
        account.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(auth.isAuthenticated());
        // A credential object is still returned after logout, but its password is null.
        assertEquals(null, auth.getCurrentCredential().getPassword());
        try (Realm realm = Realm.getDefaultInstance()) {
            assertTrue(realm.where(Brand.class).findAll().isEmpty());
        }
        // After logout, the container holds the login fragment.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LoginFragment);
    }
}
