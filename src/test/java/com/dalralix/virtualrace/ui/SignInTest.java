package com.dalralix.virtualrace.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;

import com.dalralix.virtualrace.MainApplication;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.API.AuthRepository;
import com.dalralix.virtualrace.databinding.LoginFragmentBinding;
import com.dalralix.virtualrace.server.ServerApplication;
import com.dalralix.virtualrace.ui.fragments.BrandListFragment;
import com.dalralix.virtualrace.ui.fragments.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApplication.class)
public class SignInTest {

    @Test
    public void signingInStoresTheAccountAndOpensHome() throws Exception {
        AuthRepository auth = ((MainApplication) RuntimeEnvironment.getApplication()).getDependencyProvider().getAuthRepository();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the fragment transaction commit, so the login fragment is in the container.
        ShadowLooper.idleMainLooper();
        Fragment login = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The text fields and the button are reached through the login fragment's binding.
        LoginFragmentBinding binding = DataBindingUtil.getBinding(login.getView());

        binding.loginTextEmail.setText("runner@example.com");
        binding.loginTextPass.setText("letmein");
        binding.loginBtnSignin.performClick();
        // The sign-in result arrives asynchronously. Each round sleeps 50 ms and then runs the
        // main looper, for at most 100 rounds, about five seconds, and the loop stops once the
        // account is authenticated.
        for (int i = 0; i < 100 && !auth.isAuthenticated(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // One more idle runs any navigation posted after authentication, before the container is
        // checked.
        ShadowLooper.idleMainLooper();

        assertEquals("runner@example.com", auth.getCurrentCredential().getEmail());
        assertEquals("letmein", auth.getCurrentCredential().getPassword());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof BrandListFragment);
    }

    @Test
    public void anEmptyFieldKeepsTheButtonOffAndAWrongPasswordFailsAndStays() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        LoginFragmentBinding binding = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView());

        binding.loginTextEmail.setText("runner@example.com");
        // Idling lets any posted state update run before the button is checked with only the email
        // filled in.
        ShadowLooper.idleMainLooper();
        assertFalse(binding.loginBtnSignin.isEnabled());
        binding.loginTextPass.setText("wrong");
        ShadowLooper.idleMainLooper();
        binding.loginBtnSignin.performClick();
        // The loop waits the same way for any toast to appear, for up to about five seconds.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(activity.getString(R.string.login_failed_message), ShadowToast.getTextOfLatestToast());
        // After the failure the button is enabled again, so the same input can be sent once more.
        assertTrue(binding.loginBtnSignin.isEnabled());
        assertFalse(((MainApplication) RuntimeEnvironment.getApplication()).getDependencyProvider().getAuthRepository().isAuthenticated());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LoginFragment);
    }
}
