/*
 * Hosts the stages of one run, choosing the first screen from the intent's extras and passing
 * those extras on as its arguments. The action button is forwarded only to the detail screen. The
 * app bar's visibility is set by both the theme stream and the view model's hidden flag, so
 * whichever changes last decides. Back and up both go through the current screen before the
 * default handling, and permission replies go on to the navigator.
 */
package com.dalralix.virtualrace.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dalralix.virtualrace.MainApplication;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.databinding.ActivityRunBinding;
import com.dalralix.virtualrace.dependency.DependencyProvider;
import com.dalralix.virtualrace.ui.fragments.BaseFragment;
import com.dalralix.virtualrace.ui.fragments.RunActiveFragment;
import com.dalralix.virtualrace.ui.fragments.RunCompleteFragment;
import com.dalralix.virtualrace.ui.fragments.RunDetailFragment;
import com.dalralix.virtualrace.ui.themes.Theme;
import com.dalralix.virtualrace.ui.themes.ThemeManager;
import com.dalralix.virtualrace.ui.viewmodels.run.RaceActivityViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The host of a run's stages: its detail, countdown, the active run and the finished run, under a
 * collapsing app bar with the action button and download progress.
 */
public class RaceActivity extends AppCompatActivity {

    /**
     * Extras keys; the intent's extras are copied whole into the first screen's arguments, so the
     * screens read these same keys.
     */
    public static final String ARG_RACE_ID = "arg_race_id";
    public static final String ARG_WORKOUT_ID = "arg_workout_id";
    public static final String ARG_EVENT_NAME = "arg_event_name";
    public static final String ARG_EVENT_START = "arg_event_start";
    public static final String ARG_EVENT_END = "arg_event_end";
    public static final String ARG_ACTIVE_RUN = "arg_active_run";

    private RaceActivityViewModel mActivityViewModel;
    private ActivityRunBinding mBinding;
    private Navigator mNavigator;
    /**
     * Disposed in onDestroy so the theme stream stops touching this activity's views.
     */
    private Disposable mThemeSubscription;

    /**
     * The detail of a race (raceId above 0) or a workout.
     */
    static Intent getRunDetailIntent(Context context, long raceId, long workoutId, String eventName) {
        return new Intent(context, RaceActivity.class)
                .putExtra(ARG_RACE_ID, raceId)
                .putExtra(ARG_WORKOUT_ID, workoutId)
                .putExtra(ARG_EVENT_NAME, eventName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DependencyProvider dependencyProvider = ((MainApplication) getApplication()).getDependencyProvider();
        mNavigator = dependencyProvider.getNavigator();
        // Registered before the first screen is shown at the end of onCreate, because showScreen
        // puts the screen into the registered host.
        mNavigator.setActivity(this);
        mActivityViewModel = dependencyProvider.getRaceActivityViewModel().get();

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_run);
        mBinding.setViewModel(mActivityViewModel);
        setSupportActionBar(mBinding.toolbar);
        // The countdown, active run and finished run ignore the button; only the detail screen
        // receives clicks.
        mBinding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = getCurrentFragment();
                // The detail disables the button before an event's start and while an action runs.
                if (fragment instanceof RunDetailFragment && mActivityViewModel.actionButtonIsEnabled.get()) {
                    ((RunDetailFragment) fragment).onActionClicked(view);
                }
            }
        });
        mActivityViewModel.appBarIsHidden.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                // Runs on each change of the hidden flag.
                mBinding.appbar.setVisibility(mActivityViewModel.appBarIsHidden.get() ? View.GONE : View.VISIBLE);
            }
        });
        mThemeSubscription = dependencyProvider.getThemeManager().getThemeFlowable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Theme>() {
                    @Override
                    public void accept(Theme theme) throws Exception {
                        ThemeManager.applyToAppBar(theme, mBinding.appbar, mBinding.collapsingToolbar,
                                mBinding.appBarExpandedImageView, mBinding.toolbarImage);
                        mBinding.appbar.setVisibility(theme.getHideActionBar() ? View.GONE : View.VISIBLE);
                        // getSupportActionBar is not null here because setSupportActionBar ran
                        // above; the up arrow shows unless the theme hides it.
                        getSupportActionBar().setDisplayHomeAsUpEnabled(!theme.getHideActionBarNavigation());
                    }
                });

        // On recreation the fragment manager restores the shown screen itself, so a new screen is
        // added only on first start.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            Fragment fragment;
            // The active run is checked first, then the finished run, then the detail. Example: an
            // intent from getRunLogDetailIntent has the run id and no active-run flag, so it opens
            // on RunCompleteFragment.
            if (intent.getBooleanExtra(ARG_ACTIVE_RUN, false)) {
                fragment = new RunActiveFragment();
            } else if (intent.hasExtra(RunCompleteFragment.ARG_RUN_LOCAL_ID)) {
                fragment = new RunCompleteFragment();
            } else {
                fragment = new RunDetailFragment();
            }
            // An empty bundle when the intent has no extras, so the screens can read their
            // arguments without a null check.
            fragment.setArguments(intent.getExtras() == null ? new Bundle() : intent.getExtras());
            // Not on the back stack, so back from this first screen leaves the activity.
            mNavigator.showScreen(fragment, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers again when returning from another host that took over the navigator.
        mNavigator.setActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Disposed before super, while the binding still holds the views.
        mThemeSubscription.dispose();
        super.onDestroy();
    }

    /**
     * The same instance that is bound to the layout and drives the action button and app bar.
     */
    public RaceActivityViewModel getActivityViewModel() {
        return mActivityViewModel;
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getCurrentFragment();
        // A screen not based on BaseFragment gets the default back; a BaseFragment that returns
        // false has already handled back itself.
        if (!(fragment instanceof BaseFragment) || ((BaseFragment) fragment).onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is treated as back, so screens that take over back handle up too.
        onBackPressed();
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super hands the reply to the fragments first, then the navigator tells its listeners.
        mNavigator.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private Fragment getCurrentFragment() {
        // Null while nothing is in the container.
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
