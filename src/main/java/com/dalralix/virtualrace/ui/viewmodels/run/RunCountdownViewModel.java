/*
 * Runs the pre-run countdown screen, counting down from the configured number once per second
 * while updating bound text and beeping. When the count ends it tells the run service to start and
 * moves to the active run screen. The beep asset is loaded only in setActivity, and binding does
 * nothing until an activity is stored. onResume starts the countdown and binds to the service, and
 * onPause unbinds. A completion flag lets a later onResume navigate if the countdown ended while
 * the screen was hidden.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import com.dalralix.libs.audio.engine.AudioEngine;
import com.dalralix.libs.audio.engine.nodes.AssetFileDescriptorAudioNode;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.run.ActiveRunService;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.RaceActivity;
import com.dalralix.virtualrace.ui.themes.Theme;
import com.dalralix.virtualrace.ui.themes.ThemeManager;
import com.dalralix.virtualrace.ui.viewmodels.BaseFragmentViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class RunCountdownViewModel extends BaseFragmentViewModel {

    Navigator mNavigator;
    private ThemeManager mThemeManager;
    /**
     * The interval's background thread decrements it on each tick, and the skip click on the UI
     * thread writes it, hence atomic. It is never reset, so a countdown resubscribed after
     * disposal continues from where it stopped.
     */
    final AtomicInteger mCount;
    int countdownMaximum;
    ActiveRunService mRunservice;
    /**
     * Set only by onServiceConnected; the bind and unbind helpers check the binder to decide
     * whether a connection exists.
     */
    ActiveRunService.RunServiceBinder mServiceBinder;
    /**
     * Set when the countdown completes and cleared on each new subscription; onResume reads it to
     * choose between navigating and counting down.
     */
    boolean mCountDownCompleted = false;
    public ObservableField<String> mCountdownText = new ObservableField<>("");

    private WeakReference<Activity> mActivityReference = new WeakReference<>(null);
    private WeakReference<RaceActivityViewModel> activityViewModelReference = new WeakReference<>(null);

    private ServiceConnection mBoundServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className,
                                       IBinder binder) {
            Log.d("RunCountdownViewModel", "service bound");
            mServiceBinder = (ActiveRunService.RunServiceBinder) binder;
            mRunservice = mServiceBinder.getService();
        }

        public void onServiceDisconnected(ComponentName className) {

        }
    };

    private Disposable mCountDownDisposable = null;
    private AssetFileDescriptor mBeepAsset;

    @Inject
    public RunCountdownViewModel(
            @NonNull SettingsRepository repository,
            @NonNull Navigator navigator,
            @NonNull ThemeManager themeManager) {
        mNavigator = navigator;
        mThemeManager = themeManager;
        countdownMaximum = repository.getCountdownNumber();
        mCount = new AtomicInteger(countdownMaximum);
        // Shows the starting number at once, because the first tick arrives only one second after
        // subscription.
        mCountdownText.set("" + countdownMaximum);
    }

    @Override
    public Disposable[] getSubscriptions() {
        // The second disposable stops a running countdown when these subscriptions are disposed;
        // through doOnDispose this also unbinds if the countdown had not finished.
        return new Disposable[]{loadTheme(), Disposables.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                if (mCountDownDisposable != null) {
                    mCountDownDisposable.dispose();
                }
            }
        })};
    }

    public void setActivity(Activity a) {
        mActivityReference = new WeakReference<>(a);

        if (a instanceof RaceActivity) {
            activityViewModelReference = new WeakReference<>(((RaceActivity) a).getActivityViewModel());
        }
        {
            RaceActivityViewModel raceActivityViewModel = activityViewModelReference.get();
            if (raceActivityViewModel != null) {
                raceActivityViewModel.actionButtonIsHidden.set(true);
                raceActivityViewModel.downloadIsHidden.set(true);
                raceActivityViewModel.appBarIsHidden.set(true);
            }
        }
        // Loading the beep needs the activity just stored, so it must follow the assignment above.
        prepareBeep();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the service while the screen is hidden; onResume binds again unless the
        // countdown has already finished.
        unBindService();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A countdown that finished while the screen was hidden did not navigate, so navigation
        // happens here on return.
        if (mCountDownCompleted) {
            Bundle args = new Bundle();
            mNavigator.goToActiveRun(args);
        } else {
            // Create the observable to count down if it isn't running yet
            if (mCountDownDisposable == null || mCountDownDisposable.isDisposed()) {
                mCountDownDisposable = getCountdownObservable().subscribe(new io.reactivex.functions.Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        mCountdownText.set("" + integer);
                    }
                });
            }

            bindToService();
        }
    }

    private Observable<Integer> getCountdownObservable() {
        // Example with a maximum of 3: ticks at 1, 2 and 3 seconds emit 3, 2 and 1, because
        // getAndDecrement returns the value before decrementing. The fourth tick reads 0,
        // takeWhile rejects it, and the stream completes about four seconds after subscription.
        return Observable.interval(1, TimeUnit.SECONDS)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        return mCount.getAndDecrement();
                    }
                })
                .takeWhile(new Predicate<Integer>() {
                    @Override
                    public boolean test(Integer aLong) throws Exception {
                        return aLong > 0;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs when onResume subscribes, so each fresh countdown clears the flag
                        // and requests a service connection before its first tick.
                        mCountDownCompleted = false;
                        bindToService();
                    }
                })
                .doOnNext(new io.reactivex.functions.Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Runs on the main thread because of observeOn above, before the
                        // subscriber updates the text.
                        if (integer <= countdownMaximum) {
                            playBeep();
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Setting the flag first means that if the screen is hidden now, the next
                        // onResume navigates instead of restarting the countdown.
                        mCountDownCompleted = true;

                        // Tell the run service to begin the run.
                        if (mRunservice != null) {
                            // Starting the run and navigating both need the service connection to
                            // have arrived. Navigation also needs the visibility processor's
                            // latest value to be true; otherwise onResume handles it.
                            mRunservice.startRun();

                            if(mVisibilityChangedProcessor.getValue()) {
                                Bundle args = new Bundle();
                                mNavigator.goToActiveRun(args);
                            }
                        }
                    }
                })
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        // If we were disposed for another reason than the countdown is completed, disconnect from the service
                        if (!mCountDownCompleted) {
                            unBindService();
                        }
                    }
                });
    }

    /**
     * Synchronized and guarded by the null check, so the asset is opened at most once. If the
     * activity is gone or finishing, or opening throws, mBeepAsset stays null and playBeep does
     * nothing.
     */
    private synchronized void prepareBeep() {
        //check if beep fd has already been acquired
        if (mBeepAsset == null) {

            Activity currentActivity = mActivityReference.get();

            //check that the reference is valid
            if (currentActivity != null && !currentActivity.isFinishing()) {
                //get the beep asset file name
                String beepFile = currentActivity.getString(2131296360);

                //try opening the file
                try {
                    mBeepAsset = currentActivity.getAssets().openFd(beepFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Each beep builds a new node over the same descriptor and queues it on the AudioEngine
     * singleton.
     */
    final void playBeep() {
        //check the asset if not null
        if (mBeepAsset != null) {
            //create a new beep node and play the asset
            AssetFileDescriptorAudioNode nodeBeep = new AssetFileDescriptorAudioNode("beep_loop", mBeepAsset, null);
            nodeBeep.setVolumeMultiplier(1.0f);
            AudioEngine.getInstance().queueNode(nodeBeep);
        }
    }

    public void onSkipClicked(View v) {
        // The next tick then emits -1, which takeWhile rejects, so the countdown completes and the
        // run starts within about a second.
        mCount.set(-1);
    }

    public void onQuitClicked(View v) {
        // Stop the countdown
        if (mCountDownDisposable != null && !mCountDownDisposable.isDisposed()) {
            // Disposing before completion triggers doOnDispose, which unbinds from the service.
            mCountDownDisposable.dispose();
        }

        // Tell the run service to stop
        if (mRunservice != null) {
            mRunservice.stopRun();
        }

        // Prefers the activity's back handling and falls back to the navigator when the activity
        // reference has been cleared.
        if (mActivityReference.get() != null) {
            mActivityReference.get().onBackPressed();
        } else {
            mNavigator.goBack(true);
        }
    }

    public void onBackgroundClicked(View v) {
        //do nothing on purpose
    }

    /**
     * Bind the activity to the run service
     */
    final void bindToService() {

        // Only do it if we haven't already got a service connection
        if (mServiceBinder == null) {
            Activity activity = mActivityReference.get();
            if (activity != null) {
                activity.bindService(new Intent(activity, ActiveRunService.class), mBoundServiceConnection, Context.BIND_AUTO_CREATE);
            }
        }
    }

    /**
     * Unbind the activity from the run service
     */
    final void unBindService() {
        if (mServiceBinder != null) {
            Activity activity = mActivityReference.get();
            if (activity != null) {
                activity.unbindService(mBoundServiceConnection);
            }

            // Clearing the binder lets a later bindToService bind again; it is cleared even when
            // no activity was available to unbind.
            mServiceBinder = null;
        }
    }

    private Disposable loadTheme() {
        // Reapplies the countdown theme each time the visibility processor reports true and
        // ignores false values.
        return mVisibilityChangedProcessor
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {
                        return aBoolean;
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        setTheme();
                    }
                });
    }

    final void setTheme() {
        // Edits the current theme to hide the action bar and its navigation, collapse it and drop
        // the logo, then passes it back to the manager; with no current theme nothing changes.
        Theme theme = mThemeManager.getTheme();
        if (theme != null) {
            theme.setHideActionBarNavigation(true);
            theme.setIsCollapsed(true);
            theme.setImageLogo(null);
            theme.setHideActionBar(true);
            mThemeManager.setTheme(theme);
        }
    }
}
