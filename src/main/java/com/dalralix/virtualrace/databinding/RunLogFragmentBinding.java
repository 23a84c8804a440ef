/*
 * Binds the run_log_fragment layout to a RunLogsListViewModel, recording which observed inputs
 * changed as bits in a dirty-flag mask. Observers registered through updateRegistration send
 * changes to onFieldChange, which sets bits. executeBindings takes and clears the mask under lock,
 * then rereads only the view-model parts whose bits are set and pushes them into the recycler
 * view. Flag 0x8 marks a full bind and also applies one-time settings. The static inflate and bind
 * factories build instances, and bind rejects views whose tag does not name this layout.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.ui.viewmodels.BaseItemViewModel;
import com.dalralix.virtualrace.ui.viewmodels.BaseViewModel;
import com.dalralix.virtualrace.ui.viewmodels.run.RunLogsListViewModel;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class RunLogFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array;
     * the swipe layout takes slot 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView noRunLogsText;
    public final RecyclerView runLogRecyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    private final RelativeLayout rootLayout;
    private RunLogsListViewModel mViewModel;
    /**
     * Bit meanings are listed in the flag mapping at the end of the class; every write happens
     * inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
    }

    public RunLogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots (0 to 2), matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Four views in total: slots 0 to 2 are tagged views with expressions, and slot 3 comes
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The tag on each mapped view is cleared, but the swipe layout at slot 3 keeps its tag.
        this.rootLayout.setTag(null);
        this.noRunLogsText = (TextView) bindings[1];
        this.noRunLogsText.setTag(null);
        this.runLogRecyclerView = (RecyclerView) bindings[2];
        this.runLogRecyclerView.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[3];
        setRootTag(root);
        // With only 0x8 set, both masks 0xd and 0xe match, so the first pass runs every branch
        // even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x8 lies inside 0xd and 0xe, so one bit is enough to force
            // a complete rebind.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending means that any dirty bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 30 is the same id that setViewModel passes to notifyPropertyChanged; any other id
            // returns false, so the caller knows this layout has no such variable.
            case 30:
                setViewModel((com.dalralix.virtualrace.ui.viewmodels.run.RunLogsListViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(RunLogsListViewModel ViewModel) {
        // Slot 2 observes the view model itself, so its own property changes reach
        // onChangeViewModel; a new call replaces the observer on the previous model.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 matches both 0xd and 0xe, so the items, the adapter and the visibility are
            // all reread.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public RunLogsListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field ids are the slots given to updateRegistration: 0 for runs, 1 for
                // hideLogs, 2 for the view model.
                return onChangeViewModelRuns((ObservableList<BaseItemViewModel>) object, fieldId);
            case 1:
                return onChangeViewModelHideLogs((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModel((RunLogsListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelRuns(ObservableList<BaseItemViewModel> ViewModelRuns, int fieldId) {
        switch (fieldId) {
            // Only the _all id sets the runs bit; any other field id returns false and requests no
            // rebind.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelHideLogs(ObservableField<Boolean> ViewModelHideLogs, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(RunLogsListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelHideLogsViewGONEViewVISIBLE = 0;
        ItemViewSelector<BaseItemViewModel> viewModelItemView = null;
        ObservableList<BaseItemViewModel> viewModelRuns = null;
        ObservableField<Boolean> viewModelHideLogs = null;
        java.lang.Boolean viewModelHideLogsGet = null;
        boolean viewModelHideLogsGetBoolean = false;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalralix.virtualrace.ui.viewmodels.run.RunLogsListViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1|0x4|0x8: the runs list changed, the view model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                    // read viewModel.runs
                    viewModelRuns = viewModel.runs;
                }
                // Moves observer slot 0 onto the current list, or onto null when there is no view
                // model, so the old list stops triggering rebinds.
                updateRegistration(0, viewModelRuns);
            }
            // 0xe is 0x2|0x4|0x8: hideLogs changed, the view model was replaced, or a full bind.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.hideLogs
                    viewModelHideLogs = viewModel.hideLogs;
                }
                updateRegistration(1, viewModelHideLogs);


                // A null view model or a null hideLogs field leaves the Boolean null, which
                // safeUnbox then treats as false.
                if (viewModelHideLogs != null) {
                    // read viewModel.hideLogs.get()
                    viewModelHideLogsGet = viewModelHideLogs.get();
                }


                // read DynamicUtil.safeUnbox(viewModel.hideLogs.get())
                viewModelHideLogsGetBoolean = DynamicUtil.safeUnbox(viewModelHideLogsGet);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelHideLogsGetBoolean) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // read DynamicUtil.safeUnbox(viewModel.hideLogs.get()) ? View.GONE : View.VISIBLE
                viewModelHideLogsViewGONEViewVISIBLE = ((viewModelHideLogsGetBoolean) ? (View.GONE) : (View.VISIBLE));
            }
        }
        if ((0x8L & dirtyFlags) != 0) {

            // These run only on a full bind (0x8), because they do not depend on the view model.
            BaseViewModel.setAutoTextColor(this.noRunLogsText, Boolean.TRUE);

            BindingRecyclerViewAdapters.setLayoutManager(this.runLogRecyclerView, LayoutManagers.linear());

        }
        if ((0xeL & dirtyFlags) != 0) {

            // For example, hideLogs true gives GONE; false or null gives VISIBLE.
            this.runLogRecyclerView.setVisibility(viewModelHideLogsViewGONEViewVISIBLE);
        }
        if ((0xdL & dirtyFlags) != 0) {

            // The adapter is rebuilt from the current item view selector and runs list using the
            // view model's static factory; with no view model, both of them are null.
            BindingRecyclerViewAdapters.setAdapter(this.runLogRecyclerView, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelRuns, RunLogsListViewModel.viewAdapterFactory, null, null);
        }
    }

    public static RunLogFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RunLogFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil with the layout id, so the binding class is chosen from the
        // inflated layout.
        return DataBindingUtil.<RunLogFragmentBinding>inflate(inflater, R.layout.run_log_fragment, root, attachToRoot, bindingComponent);
    }

    public static RunLogFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RunLogFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and then passed to bind, so it must pass the same tag check.
        return bind(inflater.inflate(R.layout.run_log_fragment, null, false), bindingComponent);
    }

    public static RunLogFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RunLogFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view tagged for run_log_fragment is accepted; any other view, including one
        // with a null tag, throws.
        if (!"layout/run_log_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RunLogFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.runs
        flag 1 (0x2L): viewModel.hideLogs
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.hideLogs.get() is false
        flag 5 (0x20L): viewModel.hideLogs.get() is true
    flag mapping end*/
}
