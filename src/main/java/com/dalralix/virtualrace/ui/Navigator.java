/*
 * Routes every screen change of the app through one object. Screens are shown as fragments in the
 * container of whichever host last called setActivity, and other activities and system settings
 * are started from that same host. Runtime permission replies that the hosts hand over are passed
 * to every registered listener. The host is held weakly, and each method that needs it does
 * nothing while it is absent, so calls made before a host registers or after it is gone are
 * dropped. The constructor watches the sign-in state so that signing out returns the main host to
 * the sign-in screen.
 */
package com.dalralix.virtualrace.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDialog;

import com.dalralix.virtualrace.API.AuthRepository;
import com.dalralix.virtualrace.API.ZombieLinkClient;
import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.MainApplication;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.models.entry.event.Mission;
import com.dalralix.virtualrace.data.repositories.BrandRepository;
import com.dalralix.virtualrace.databinding.SettingsRunDistanceFragmentBinding;
import com.dalralix.virtualrace.ui.fragments.BrandHomeFragment;
import com.dalralix.virtualrace.ui.fragments.BrandListFragment;
import com.dalralix.virtualrace.ui.fragments.EventHomeFragment;
import com.dalralix.virtualrace.ui.fragments.HelpFragment;
import com.dalralix.virtualrace.ui.fragments.LicensesFragment;
import com.dalralix.virtualrace.ui.fragments.LoginFragment;
import com.dalralix.virtualrace.ui.fragments.MusicSettingsFragment;
import com.dalralix.virtualrace.ui.fragments.NewsItemFragment;
import com.dalralix.virtualrace.ui.fragments.RaceLinkFragment;
import com.dalralix.virtualrace.ui.fragments.RunActiveFragment;
import com.dalralix.virtualrace.ui.fragments.RunCompleteFragment;
import com.dalralix.virtualrace.ui.fragments.RunCountdownFragment;
import com.dalralix.virtualrace.ui.fragments.SupportFragment;
import com.dalralix.virtualrace.ui.fragments.TrackerSettingsFragment;
import com.dalralix.virtualrace.ui.fragments.TutorialFragment;
import com.dalralix.virtualrace.ui.viewmodels.setting.RunDistanceSettingsViewModel;
import com.dalralix.virtualrace.utils.AnalyticsManager;
import com.dalralix.virtualrace.utils.PermissionRequestResponseListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.realm.RealmList;

/**
 * Moves between the screens: shows fragments in the screen host that is in front (MainActivity or
 * RaceActivity), starts the other activities and system screens, and passes runtime permission
 * replies on to their listeners. Sign-in is shown when the account signs out.
 */
public class Navigator {

    /**
     * Used by goToHome to pick the brand to reopen.
     */
    private final BrandRepository brandRepository;
    /**
     * Decides in goToHome whether sign-in comes first; its sign-in stream is watched from the
     * constructor.
     */
    private final AuthRepository authRepository;
    /**
     * Records each screen shown and each web page opened.
     */
    private final AnalyticsManager analyticsManager;

    /**
     * Weak, so the navigator, which outlives its hosts, does not keep a finished activity alive;
     * it starts empty, so get() returns null until the first setActivity.
     */
    private WeakReference<AppCompatActivity> activityReference = new WeakReference<>(null);
    /**
     * Listeners in the order they were first added; requestPermissions keeps duplicates out.
     */
    private final List<PermissionRequestResponseListener> permissionListeners = new ArrayList<>();

    public Navigator(BrandRepository brandRepository, AuthRepository authRepository, AnalyticsManager analyticsManager) {
        this.brandRepository = brandRepository;
        this.authRepository = authRepository;
        this.analyticsManager = analyticsManager;

        // Signing out opens the sign-in screen; the first value is the state at start, which
        // MainActivity shows itself.
        authRepository.getAuthenicatedFlow()
                .distinctUntilChanged()
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isAuthenticated) throws Exception {
                        // Example: a stream of true, true, false reaches here only as false,
                        // because distinctUntilChanged drops the repeated true and skip(1) drops
                        // the first value; the sign-in screen then opens, but only if the main
                        // host is in front.
                        if (!isAuthenticated) {
                            goToChangeAccount();
                        }
                    }
                });
    }

    /**
     * The screen hosts call this when they come to the front; screens are shown in that host.
     */
    public void setActivity(AppCompatActivity activity) {
        // Replaces the previous host; the navigator keeps only one.
        activityReference = new WeakReference<>(activity);
    }

    /**
     * The brand last opened, else the brand list; sign-in while no account is signed in.
     */
    public void goToHome() {
        // Only the main host has a home; in RaceActivity, or with no host, the call is ignored.
        if (getMainActivity() == null) {
            return;
        }
        if (!authRepository.isAuthenticated()) {
            goToChangeAccount();
            return;
        }
        // The back stack is emptied first so the brand list becomes the bottom screen, with
        // nothing under it.
        clearBackStack();
        showScreen(new BrandListFragment(), false);
        // Each brand id emitted here opens that brand's home on top of the list, so back returns
        // to the list; if none is emitted, the list stays shown.
        brandRepository.getMostRecentlySelectedBrandId().subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long brandId) throws Exception {
                goToBrandHome(brandId);
            }
        });
    }

    /**
     * Added to the back stack, as is every screen shown with true, so back returns to the screen
     * before it.
     */
    public void goToBrandHome(long brandId) {
        showScreen(BrandHomeFragment.newInstance(brandId), true);
    }

    public void goToEventHome(long eventId) {
        showScreen(EventHomeFragment.newInstance(eventId), true);
    }

    public void goToNewsItem(long eventId, long newsItemId) {
        showScreen(NewsItemFragment.newInstance(eventId, newsItemId), true);
    }

    /**
     * The event's leaderboard, a page of the app's server.
     */
    public void goToLeaderboard(Long eventId) {
        // For example, eventId 42 gives the base URL followed by "events/42/leaderboard", opened
        // by whatever app handles the page.
        openWebPage(ZombieLinkClient.baseUrl + "events/" + eventId + "/leaderboard");
    }

    public void goToRace(int requestCode, long raceId, String eventName, Date start, Date end) {
        AppCompatActivity activity = activityReference.get();
        if (activity != null) {
            // A race passes workout id 0, and goToWorkout passes race id 0; this is how the detail
            // screen tells the two apart.
            Intent intent = RaceActivity.getRunDetailIntent(activity, raceId, 0, eventName);
            intent.putExtra(RaceActivity.ARG_EVENT_START, start);
            intent.putExtra(RaceActivity.ARG_EVENT_END, end);
            // The result comes back to this host's onActivityResult under requestCode.
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void goToWorkout(int requestCode, long workoutId, String eventName) {
        AppCompatActivity activity = activityReference.get();
        if (activity != null) {
            activity.startActivityForResult(RaceActivity.getRunDetailIntent(activity, 0, workoutId, eventName), requestCode);
        }
    }

    /**
     * The account screen: which account is signed in, log out or change it.
     */
    public void goToMoreAccountInfo() {
        showScreen(new RaceLinkFragment(), true);
    }

    /**
     * The sign-in screen, as the only screen of the main host.
     */
    public void goToChangeAccount() {
        // Acts only in the main host; in RaceActivity nothing happens, and that includes the
        // sign-out watched in the constructor.
        if (getMainActivity() != null) {
            // Clearing first and not adding to the back stack leaves sign-in with nothing under
            // it, so back cannot return to a signed-in screen.
            clearBackStack();
            showScreen(new LoginFragment(), false);
        }
    }

    public void goToHelp() {
        showScreen(new HelpFragment(), true);
    }

    public void goToSupport() {
        showScreen(new SupportFragment(), true);
    }

    public void goToLicenses() {
        showScreen(new LicensesFragment(), true);
    }

    public void goToTutorial() {
        showScreen(new TutorialFragment(), true);
    }

    public void goToTrackerSettings() {
        showScreen(new TrackerSettingsFragment(), true);
    }

    public void goToMusicSettings() {
        showScreen(new MusicSettingsFragment(), true);
    }

    /**
     * A dialog with the run distance settings; choosing one of the missions' distances closes it.
     */
    public void goToRunDistanceSettings(RealmList<Mission> missions) {
        AppCompatActivity activity = activityReference.get();
        if (activity == null) {
            return;
        }
        // The view model comes from the application's dependency provider, as the screens' view
        // models do.
        final RunDistanceSettingsViewModel viewModel = ((MainApplication) activity.getApplication())
                .getDependencyProvider().getRunDistanceSettingsViewModel().get();
        Dialog dialog = new AppCompatDialog(activity);
        // Inflated with the activity's inflater and bound to the view model before it becomes the
        // dialog's content.
        SettingsRunDistanceFragmentBinding binding = SettingsRunDistanceFragmentBinding.inflate(activity.getLayoutInflater());
        binding.setVariable(BR.viewModel, viewModel);
        dialog.setContentView(binding.getRoot());
        // The dialog is handed over so the view model can close it once a distance is chosen.
        viewModel.setMissions(dialog, missions);
        // Subscribed here and unsubscribed only in the dismiss listener, so every way the dialog
        // closes ends the subscription.
        viewModel.subscribe();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                viewModel.unsubscribe();
            }
        });
        dialog.show();
    }

    public void goToCountdown(Bundle args) {
        showScreen(withArguments(new RunCountdownFragment(), args), true);
    }

    /**
     * The active run replaces the stages before it, so back no longer leads to them.
     */
    public void goToActiveRun(Bundle args) {
        // clearBackStack runs first, so the detail and countdown are popped before the active run
        // replaces them.
        clearBackStack();
        showScreen(withArguments(new RunActiveFragment(), args), false);
    }

    public void goToRunComplete(Bundle args) {
        clearBackStack();
        // The finished run likewise has nothing below it, so back has no earlier stage to return
        // to.
        showScreen(withArguments(new RunCompleteFragment(), args), false);
    }

    public void goToRunSharing(String runLocalId) {
        AppCompatActivity activity = activityReference.get();
        if (activity != null) {
            // The run's local id goes under the same key RunCompleteFragment uses, so the sharing
            // screen reads it from there.
            activity.startActivity(new Intent(activity, RunSharingActivity.class)
                    .putExtra(RunCompleteFragment.ARG_RUN_LOCAL_ID, runLocalId));
        }
    }

    public void goToRunLogDetail(String runLocalId) {
        AppCompatActivity activity = activityReference.get();
        if (activity != null) {
            activity.startActivity(getRunLogDetailIntent(activity, runLocalId));
        }
    }

    /**
     * The completed run in RaceActivity.
     */
    public Intent getRunLogDetailIntent(Context context, String runId) {
        // Takes a context, so callers without the navigator's host can build it; with the run id
        // and no active-run flag, RaceActivity opens on the finished run.
        return new Intent(context, RaceActivity.class).putExtra(RunCompleteFragment.ARG_RUN_LOCAL_ID, runId);
    }

    /**
     * The run in progress in RaceActivity; the run's notification opens it.
     */
    public Intent getActiveRunIntent() {
        return new Intent(activityReference.get(), RaceActivity.class).putExtra(RaceActivity.ARG_ACTIVE_RUN, true);
    }

    /**
     * Back one screen; the host is closed when it has none left and finish is set.
     */
    public void goBack(boolean finish) {
        AppCompatActivity activity = activityReference.get();
        // popBackStackImmediate returns false when the stack is empty; only then, and only with
        // finish true, is the host closed. Example: with two entries one is popped; with none and
        // finish false, nothing happens.
        if (activity != null && !activity.getSupportFragmentManager().popBackStackImmediate() && finish) {
            activity.finish();
        }
    }

    public void goToDeviceAppSettings() {
        AppCompatActivity activity = activityReference.get();
        if (activity != null) {
            // The system page of this app, named by its package, where permissions can be granted
            // by hand.
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }

    public void goToDeviceLocationSettings() {
        AppCompatActivity activity = activityReference.get();
        if (activity != null) {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    /**
     * The listener hears every permission reply until it is removed.
     */
    public void requestPermissions(String[] permissions, int requestCode, PermissionRequestResponseListener listener) {
        // Keeps a listener that asks more than once from being told twice about one reply.
        if (!permissionListeners.contains(listener)) {
            // Added even when no host is present to ask, so the listener is registered either way.
            permissionListeners.add(listener);
        }
        AppCompatActivity activity = activityReference.get();
        if (activity != null) {
            // Every listener hears the reply, not only the one that asked, so each must check
            // requestCode itself.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    public void removePermissionListener(PermissionRequestResponseListener listener) {
        // A listener that never calls this keeps receiving every reply.
        permissionListeners.remove(listener);
    }

    /**
     * The hosts pass the system's permission replies here.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A copy, as listeners remove themselves while they are told.
        for (PermissionRequestResponseListener listener : new ArrayList<>(permissionListeners)) {
            listener.onRequestResponse(requestCode, permissions, grantResults);
        }
    }

    /**
     * Shows a screen in the host in front; the hosts' first screens and drawer entries come here.
     */
    void showScreen(Fragment fragment, boolean addToBackStack) {
        AppCompatActivity activity = activityReference.get();
        if (activity == null) {
            return;
        }
        // Each host's layout must hold a container with this id; the new screen replaces whatever
        // is in it.
        FragmentTransaction transaction = activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment);
        if (addToBackStack) {
            // The entry is unnamed; goBack pops one and clearBackStack pops them all.
            transaction.addToBackStack(null);
        }
        // Commits even after the host has saved its state, where commit() would throw; such a
        // change can be lost if the host is later restored.
        transaction.commitAllowingStateLoss();
        // Reported under the screen class's simple name, for example "BrandHomeFragment".
        analyticsManager.trackScreenChange(activity, fragment.getClass().getSimpleName());
    }

    private void openWebPage(String url) {
        AppCompatActivity activity = activityReference.get();
        if (activity != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            // Reported only after the page has been handed to the system.
            analyticsManager.trackWebOpened(url);
        }
    }

    private void clearBackStack() {
        AppCompatActivity activity = activityReference.get();
        if (activity != null) {
            // Popping inclusively with no name removes every entry, and does it at once, so a
            // replace right after starts from an empty stack.
            activity.getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    private MainActivity getMainActivity() {
        AppCompatActivity activity = activityReference.get();
        // Also null for RaceActivity, which is how goToHome and goToChangeAccount stay within the
        // main host.
        return activity instanceof MainActivity ? (MainActivity) activity : null;
    }

    private static Fragment withArguments(Fragment fragment, Bundle args) {
        // Must run before the screen is added, as setArguments refuses a fragment that is already
        // active.
        fragment.setArguments(args);
        return fragment;
    }
}
