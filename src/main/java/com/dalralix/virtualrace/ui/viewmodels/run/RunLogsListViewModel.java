/*
 * Shows the user's runs as a list grouped under month headers, newest first, with pull-to-refresh
 * and deletion by swipe or multi-select. loadRuns subscribes to the run repository on the main
 * thread, sorts each result set by start time, builds header and run item view models, and merges
 * them into runs through SmoothListUpdater. A change listener on runs keeps hideLogs true while
 * the list is empty. The activity and swipe layout are held through weak references and feed the
 * confirmation dialogs and the refresh spinner. setSwipeRefreshLayout must be called before
 * getSubscriptions or removeSwipeRefreshLayout, because those methods read its reference directly.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.dalralix.virtualrace.API.NetworkStatusReciever.NetworkStatus;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.models.run.Run;
import com.dalralix.virtualrace.data.repositories.RunLocationRepository;
import com.dalralix.virtualrace.data.repositories.RunRepository;
import com.dalralix.virtualrace.sync.BackgroundSyncManager;
import com.dalralix.virtualrace.ui.dialogs.AlertDialogManager;
import com.dalralix.virtualrace.ui.themes.Theme;
import com.dalralix.virtualrace.ui.themes.ThemeManager;
import com.dalralix.virtualrace.ui.utils.SmoothListUpdater;
import com.dalralix.virtualrace.ui.viewmodels.BaseFragmentViewModel;
import com.dalralix.virtualrace.ui.viewmodels.BaseItemViewModel;
import com.dalralix.virtualrace.ui.viewmodels.event.ListItemHeaderViewModel;
import com.dalralix.virtualrace.ui.views.MultiSelectBindingRecyclerViewAdapter;

import dagger.Lazy;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.realm.RealmResults;
import io.realm.Sort;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import me.tatarka.bindingcollectionadapter.BaseItemViewSelector;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewArg;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

import org.reactivestreams.Publisher;

/**
 * Run log list Fragments View Model
 */

public class RunLogsListViewModel extends BaseFragmentViewModel {

    /**
     * Log tag for the error handlers in loadRuns and the swipe-delete chain.
     */
    public static String TAG = "RunLogsListViewModel";

    /**
     * Makes the bound RecyclerView use MultiSelectBindingRecyclerViewAdapter instead of the
     * library's default adapter, for every list bound with this factory.
     */
    public static final BindingRecyclerViewAdapterFactory viewAdapterFactory = new BindingRecyclerViewAdapterFactory() {
        @Override
        public <T> BindingRecyclerViewAdapter<T> create(RecyclerView recyclerView, ItemViewArg<T> itemViewArg) {
            return new MultiSelectBindingRecyclerViewAdapter<>(itemViewArg);
        }
    };
    /**
     * Flat display list that mixes month headers and run rows in on-screen order. The positions
     * passed to canSwipeListItem, onListItemSwiped and onItemsDelete index into this list, so
     * header rows count toward them.
     */
    public final ObservableList<BaseItemViewModel> runs = new ObservableArrayList<>();

    /**
     * Starts true so the logs stay hidden before the first result arrives; after that only
     * logListHideCallback changes it.
     */
    public final ObservableField<Boolean> hideLogs = new ObservableField<>(true);

    /**
     * Headers get the header layout and every other item gets the run log layout; each set call
     * passes the binding variable id and the layout, as the library's ItemView expects.
     */
    public final ItemViewSelector<BaseItemViewModel> itemView = new BaseItemViewSelector<BaseItemViewModel>() {
        @Override
        public void select(ItemView itemView, int position, BaseItemViewModel item) {
            if (item instanceof ListItemHeaderViewModel) {
                itemView.set(16, R.layout.list_item_header);
            } else {
                itemView.set(24, R.layout.list_item_run_log);
            }
        }

        // Must stay equal to the number of distinct layouts that select can choose, which is two.
        @Override
        public int viewTypeCount() {
            return 2;
        }
    };

    /**
     * Full month name and year in the device locale, such as "January 2018"; the locale is fixed
     * when the view model is built.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());

    /**
     * Starts as an empty reference, so get() returns null until setActivity is called; both delete
     * paths then back out.
     */
    private WeakReference<Activity> activityReference = new WeakReference<>(null);
    /**
     * Null until setSwipeRefreshLayout is called; loadRuns, the connectivity handler and
     * removeSwipeRefreshLayout call get() on it without a null check.
     */
    WeakReference<SwipeRefreshLayout> swipeRefreshLayoutRef = null;

    Context context;

    RunRepository runRepository;
    RunLocationRepository runLocationRepository;
    private Lazy<BackgroundSyncManager> backgroundSyncManagerLazy;

    /**
     * Called once per run on every emission, so each rebuilt list holds new item view models.
     */
    Provider<ListItemRunLogViewModel> listItemRunLogViewModelProvider;

    private ThemeManager themeManager;

    /**
     * The constructor stores the injected collaborators and registers the hide callback, so
     * hideLogs follows every later change to runs.
     */
    @Inject
    public RunLogsListViewModel(
            Context context,
            RunRepository runRepository,
            RunLocationRepository runLocationRepository,
            Lazy<BackgroundSyncManager> backgroundSyncManagerLazy,
            Provider<ListItemRunLogViewModel> listItemRunLogViewModelProvider,
            @NonNull ThemeManager themeManager
    ) {
        this.context = context;
        this.runRepository = runRepository;
        this.runLocationRepository = runLocationRepository;
        this.backgroundSyncManagerLazy = backgroundSyncManagerLazy;
        this.listItemRunLogViewModelProvider = listItemRunLogViewModelProvider;
        this.themeManager = themeManager;

        runs.addOnListChangedCallback(logListHideCallback);
    }


    /**
     * Stores the activity weakly; the dialogs in onListItemSwiped and onItemsDelete need it.
     */
    public void setActivity(Activity activity) {
        this.activityReference = new WeakReference<>(activity);
    }


    /**
     * Stores the layout weakly and wires pull-to-refresh. Each pull starts a 20-second timeout
     * that clears the spinner and asks the repository for one emission with the flag true. That
     * emission is discarded here; the spinner is otherwise cleared by the loadRuns subscriber on
     * its next result.
     */
    public void setSwipeRefreshLayout(final SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayoutRef = new WeakReference<SwipeRefreshLayout>(swipeRefreshLayout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Add timeout for refreshing
                    addSubscription(Flowable.timer(20, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    // Re-reads the reference when the timer fires because the
                                    // layout may have been released during the 20 seconds.
                                    if (swipeRefreshLayoutRef.get() != null)
                                        swipeRefreshLayoutRef.get().setRefreshing(false);
                                }
                            })
                    );
                    runRepository
                            .getAllWithEventDetails(true)
                            .take(1)
                            .subscribe();
                }
            });
        }
    }


    /**
     * Detaches only the refresh listener; the weak reference itself stays set.
     */
    public void removeSwipeRefreshLayout() {
        SwipeRefreshLayout swipeRefresh = this.swipeRefreshLayoutRef.get();
        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(null);
        }
    }


    /**
     * The three streams are built in this order: theme, runs, connectivity. loadRuns therefore
     * shows the spinner before the connectivity stream can enable or disable the layout.
     */
    @Override
    public Disposable[] getSubscriptions() {

        return new Disposable[]{
                loadTheme(), loadRuns(), conectivityPullRefreshEnable()
        };
    }


    /**
     * Reapplies the toolbar theme each time the visibility processor reports true, that is,
     * whenever the fragment becomes visible again; false values are dropped.
     */
    private Disposable loadTheme() {
        return mVisibilityChangedProcessor
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean visibleToUser) throws Exception {
                        return visibleToUser;
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        setTheme();
                    }
                });
    }

    /**
     * Title set to the run-log string, no up button, collapsed toolbar; the theme manager applies
     * it.
     */
    final void setTheme() {
        Theme theme = this.themeManager
                .builder()
                .setTitle(R.string.log_my_run)
                .setShowUpButton(false)
                .setIsCollapsed(true)
                .build();
        this.themeManager.setTheme(theme);
    }


    /**
     * Turns pull-to-refresh off while offline and on while online. Going offline also stops any
     * spinner, since a refresh could not complete. If the layout has been released, the value is
     * ignored.
     */
    private Disposable conectivityPullRefreshEnable() {
        return NetworkStatus.getInstance()
                .getNetworkConnectivityFlow()
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        SwipeRefreshLayout swipeRefreshLayout = swipeRefreshLayoutRef.get();
                        if (swipeRefreshLayout != null) {
                            if (!aBoolean) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            swipeRefreshLayout.setEnabled(aBoolean);
                        }
                    }
                });
    }


    /**
     * The spinner starts only when a layout is attached and the network is up. A background
     * run-log sync is scheduled each time the subscriptions are built.
     */
    private Disposable loadRuns() {
        final SwipeRefreshLayout swipeRefresh = this.swipeRefreshLayoutRef.get();
        if (swipeRefresh != null && NetworkStatus.getInstance().isConnected())
            swipeRefresh.setRefreshing(true);

        // Start log sync
        backgroundSyncManagerLazy.get().scheduleRunLogSyncNow();

        return this.runRepository
                .getAllWithEventDetails(false)
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RealmResults<Run>, RealmResults<Run>>() {
                    @Override
                    public RealmResults<Run> apply(@io.reactivex.annotations.NonNull RealmResults<Run> runs) throws Exception {
                        // Descending start time is required by the grouping below, which adds a
                        // header only when the month or year differs from the previous row.
                        return runs.sort("startTime", Sort.DESCENDING);
                    }
                })
                .subscribe(new Consumer<RealmResults<Run>>() {
                    @Override
                    public void accept(RealmResults<Run> serverRuns) throws Exception {
                        // Builds a fresh list on every emission; its capacity is the run count,
                        // and the header rows are added on top of that.
                        int size = serverRuns.size();
                        List<BaseItemViewModel> newList = new ArrayList<>(size);

                        // Starting both at -1 guarantees a header before the first run with a
                        // start time.
                        int currentMonth = -1;
                        int currentYear = -1;
                        // One Calendar is reused for every run. Its first reading gives the
                        // current month and year, which decide whether a header says "this month"
                        // or shows a formatted date.
                        Calendar calendar = Calendar.getInstance();
                        int currentYearMonth = calendar.get(Calendar.MONTH);
                        int thisYear = calendar.get(Calendar.YEAR);

                        for (int i = 0; i < size; i++) {
                            Run serverRun = serverRuns.get(i);

                            // Runs that are null or have no start time are skipped entirely and
                            // never produce a header.
                            if (serverRun == null || serverRun.getStartTime() == null) continue;

                            calendar.setTime(serverRun.getStartTime());

                            // For example, runs started in March 2018, March 2018 and February
                            // 2018 give header, run, run, header, run; if today falls in March
                            // 2018, the first header uses the this_month string.
                            if (currentMonth != calendar.get(Calendar.MONTH) || currentYear != calendar.get(Calendar.YEAR)) {
                                currentMonth = calendar.get(Calendar.MONTH);
                                currentYear = calendar.get(Calendar.YEAR);

                                ListItemHeaderViewModel headerViewModel = new ListItemHeaderViewModel();

                                // Use simple date format (example: January 2018)
                                if (currentYearMonth == currentMonth && thisYear == currentYear)
                                    headerViewModel.setItem(context.getString(R.string.this_month));
                                else
                                    headerViewModel.setItem(dateFormat.format(calendar.getTime()));
                                newList.add(headerViewModel);
                            }

                            // Each run gets its own item view model bound to the Realm object.
                            ListItemRunLogViewModel listItemRunLogViewModel = listItemRunLogViewModelProvider.get();
                            listItemRunLogViewModel.setItem(serverRun);
                            newList.add(listItemRunLogViewModel);

                        }

                        // runs is updated in place through SmoothListUpdater rather than replaced,
                        // so the bound adapter and the hide callback see the resulting changes.
                        SmoothListUpdater.update(runs, newList);

                        // Any result, including an empty one, ends a spinner started by loadRuns
                        // or by a pull.
                        SwipeRefreshLayout swipeRefreshLayout = swipeRefreshLayoutRef.get();
                        if (swipeRefreshLayout != null)
                            swipeRefreshLayout.setRefreshing(false);
                    }
                }, new Consumer<Throwable>() {
                    // Errors are only logged. An error ends this RxJava stream, so the list stops
                    // updating until the subscriptions are built again, and the spinner is left as
                    // it was.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "error getAllWithEventDetails", throwable);
                        throwable.printStackTrace();
                    }
                });
    }


    /**
     * Only run rows can be swiped; headers and out-of-range positions return false.
     */
    public boolean canSwipeListItem(int oldPosition) {
        if (oldPosition < 0 || oldPosition >= runs.size()) {
            return false;
        }

        return runs.get(oldPosition) instanceof ListItemRunLogViewModel;
    }


    /**
     * Passes the multi-select mode to run rows only; headers ignore it.
     */
    public void setIsChoosing(boolean isChoosing) {
        for (BaseItemViewModel itemViewModel : runs) {
            if (itemViewModel instanceof ListItemRunLogViewModel) {
                ((ListItemRunLogViewModel) itemViewModel).setIsChoosing(isChoosing);
            }
        }
    }


    /**
     * Asks for confirmation before deleting the swiped run. Cancel or dismiss puts the row back at
     * its index; confirm deletes the run, then its locations, and removes the row on success.
     * Out-of-range positions and header rows do nothing.
     */
    public void onListItemSwiped(int position) {
        if (position < 0 || position >= runs.size()) {
            return;
        }

        BaseItemViewModel baseItemViewModel = runs.get(position);

        if (baseItemViewModel instanceof ListItemRunLogViewModel) {
            final ListItemRunLogViewModel runLogViewModel = (ListItemRunLogViewModel) baseItemViewModel;

            final String runLocalId = runLogViewModel.getRunLocalId();

            final Activity activity = activityReference.get();

            // Without a local id or a live activity, no dialog is shown and nothing is deleted.
            if (runLocalId == null || activity == null) return;

            AlertDialogManager dialogManager = new AlertDialogManager(
                    activity,
                    activity.getString(R.string.delete_run_title),
                    activity.getString(R.string.delete_run_message),
                    activity.getString(R.string.delete),
                    activity.getString(R.string.cancel),
                    null
            );


            // The chain is subscribed before show() is called, so the dialog's result reaches it;
            // take(1) handles only the first result.
            Disposable subscription = dialogManager
                    .getObservable()
                    .take(1)
                    .filter(new Predicate<AlertDialogManager.DialogResult>() {
                        @Override
                        public boolean test(AlertDialogManager.DialogResult dialogResult) throws Exception {
                            if (AlertDialogManager.DialogResult.NEGATIVE == dialogResult ||
                                    AlertDialogManager.DialogResult.DISMISSED == dialogResult) {
                                // Add non-deleted run
                                int index = runs.indexOf(runLogViewModel);
                                if (index >= 0) {
                                    runs.remove(runLogViewModel);
                                    runs.add(index, runLogViewModel);
                                }
                            }
                            // Only a positive answer continues on to the deletes.
                            return AlertDialogManager.DialogResult.POSITIVE == dialogResult;
                        }
                    })
                    .toFlowable(BackpressureStrategy.LATEST)
                    .flatMap(new Function<AlertDialogManager.DialogResult, Publisher<Boolean>>() {
                        @Override
                        public Publisher<Boolean> apply(AlertDialogManager.DialogResult dialogResult) throws Exception {
                            // The run is deleted by both its id and its local id.
                            return runRepository.delete(runLogViewModel.getId(), runLocalId);
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(new Function<Throwable, Flowable<Boolean>>() {
                        @Override
                        public Flowable<Boolean> apply(Throwable throwable) throws Exception {
                            return Flowable.just(false);
                        }
                    })
                    .filter(new Predicate<Boolean>() {
                        @Override
                        public boolean test(Boolean aBoolean) throws Exception {
                            return aBoolean;
                        }
                    })
                    .flatMap(new Function<Boolean, Flowable<Boolean>>() {
                        @Override
                        public Flowable<Boolean> apply(Boolean aBoolean) throws Exception {
                            // Locations are deleted only after the run delete reports true; their
                            // Boolean result drives the subscriber.
                            return runLocationRepository.deleteAll(runLocalId);
                        }
                    })
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean isSuccess) throws Exception {
                            // The row is removed only if the location delete succeeds; on false,
                            // notifyChange() signals a change without touching the list.
                            if (isSuccess) {
                                runs.remove(runLogViewModel);
                            } else {
                                notifyChange();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.e(TAG, "error delete", throwable);
                            throwable.printStackTrace();
                        }
                    });

            // Registered through addSubscription so that disposing the view model also cancels a
            // pending dialog chain.
            this.addSubscription(subscription);

            dialogManager.show();
        }
    }


    /**
     * Shows the confirmation dialog at once, before the caller subscribes. It returns true if the
     * user confirmed and the rows were removed, and false for cancel, dismiss, errors, no activity
     * or an empty selection. One position uses the single-run texts; for example, three positions
     * use the plural title and a message formatted with 3.
     */
    public Flowable<Boolean> onItemsDelete(@NonNull final List<Integer> selectedPositions) {

        final Activity activity = this.activityReference.get();
        if (activity == null || selectedPositions.size() == 0) {
            return Flowable.just(false);
        }

        String title;
        String message;
        if (selectedPositions.size() == 1) {
            title = activity.getString(R.string.delete_run_title);
            message = activity.getString(R.string.delete_run_message);
        } else {
            title = activity.getString(R.string.delete_selected_runs_title);
            message = String.format(activity.getString(R.string.delete_selected_runs_message), selectedPositions.size());
        }

        AlertDialogManager dialogManager = new AlertDialogManager(
                activity, title, message,
                activity.getString(R.string.delete),
                activity.getString(R.string.cancel),
                null
        );

        dialogManager.show();

        return dialogManager.getObservable()
                .take(1)
                .map(new Function<AlertDialogManager.DialogResult, Boolean>() {
                    @Override
                    public Boolean apply(AlertDialogManager.DialogResult dialogResult) throws Exception {
                        // Any result other than negative or dismissed counts as confirmation.
                        return AlertDialogManager.DialogResult.NEGATIVE != dialogResult && AlertDialogManager.DialogResult.DISMISSED != dialogResult;
                    }
                })
                .toFlowable(BackpressureStrategy.LATEST)
                .map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean isSuccess) throws Exception {
                        // Items are collected before any removal because each remove shifts later
                        // positions. For example, with positions 2 and 4, removing 2 first would
                        // move the old item 4 to position 3.
                        if (isSuccess) {
                            List<ListItemRunLogViewModel> itemsToRemove = new ArrayList<>(selectedPositions.size());
                            // Search items to remove
                            for (Integer index : selectedPositions) {
                                // Positions that point at headers are skipped. Each position must
                                // be a valid index into runs.
                                BaseItemViewModel itemViewModel = runs.get(index);
                                if (itemViewModel instanceof ListItemRunLogViewModel) {
                                    itemsToRemove.add((ListItemRunLogViewModel) itemViewModel);
                                }
                            }
                            // Remove selected items
                            for (ListIterator iterator = itemsToRemove.listIterator(); iterator.hasNext(); ) {
                                ListItemRunLogViewModel listItemRunLogViewModel = (ListItemRunLogViewModel) iterator.next();
                                // Delete item
                                runRepository.delete(listItemRunLogViewModel.getId(), listItemRunLogViewModel.getRunLocalId()).onErrorReturnItem(false).subscribe();
                                // Also delete locations for run
                                runLocationRepository.deleteAll(listItemRunLogViewModel.getRunLocalId()).onErrorReturnItem(false).subscribe();
                                // Remove from list
                                runs.remove(listItemRunLogViewModel);
                            }
                        }
                        return isSuccess;
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Function<Throwable, Flowable<Boolean>>() {
                    @Override
                    public Flowable<Boolean> apply(Throwable throwable) throws Exception {
                        return Flowable.just(false);
                    }
                });
    }


    // runs hide callback

    ObservableList.OnListChangedCallback<ObservableList<BaseItemViewModel>> logListHideCallback = new ObservableList.OnListChangedCallback<ObservableList<BaseItemViewModel>>() {
        @Override
        public void onChanged(ObservableList<BaseItemViewModel> sender) {
            changeVisibility(sender);
        }

        @Override
        public void onItemRangeChanged(ObservableList<BaseItemViewModel> sender, int positionStart, int itemCount) {
            changeVisibility(sender);
        }

        @Override
        public void onItemRangeInserted(ObservableList<BaseItemViewModel> sender, int positionStart, int itemCount) {
            changeVisibility(sender);
        }

        @Override
        public void onItemRangeMoved(ObservableList<BaseItemViewModel> sender, int fromPosition, int toPosition, int itemCount) {
            /** Does not matter for visibility */
        }

        @Override
        public void onItemRangeRemoved(ObservableList<BaseItemViewModel> sender, int positionStart, int itemCount) {
            changeVisibility(sender);
        }

        /**
         * Change the visibility state. The logs are hidden when the list is null or empty and shown otherwise.
         *
         * @param listForChange the list that changed
         */
        private void changeVisibility(ObservableList listForChange) {
            if (listForChange == null || listForChange.isEmpty()) {
                hideLogs.set(true);
            } else {
                hideLogs.set(false);
            }
        }
    };
}
