/*
 * Binds the downloads fragment layout, a LinearLayout holding a RecyclerView, to a
 * DownloadsViewModel whose downloads list feeds that RecyclerView. Setters and change callbacks OR
 * bits into mDirtyFlags and request a rebind, and executeBindings consumes those bits. Here the
 * view model sits in observable slot 0 with bit 0x1 and its list in slot 1 with bit 0x2, the
 * reverse of the card binding. The item view object is an ItemViewSelector, so each
 * BaseItemViewModel in the list can be given its own layout.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DownloadsFragmentBinding extends android.databinding.ViewDataBinding {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView1;
    // variables
    private com.dalralix.virtualrace.ui.viewmodels.downloads.DownloadsViewModel mDownloadsViewModel;
    // runtime
    private long mDirtyFlags = -1L;
    
    public DownloadsFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots are reserved: slot 0 for the view model and slot 1 for its
        // downloads list.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set, so the first executeBindings installs both the layout manager
        // and the adapter.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1, but the constructor's invalidateAll replaces it with 0x4,
            // so a fresh binding reports pending work until its first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            case 10 :
                setDownloadsViewModel((com.dalralix.virtualrace.ui.viewmodels.downloads.DownloadsViewModel) variable);
                break;
            default:
                // Other ids return false, and the passed object is ignored.
                variableSet = false;
        }
            return variableSet;
    }

    public void setDownloadsViewModel(@Nullable com.dalralix.virtualrace.ui.viewmodels.downloads.DownloadsViewModel DownloadsViewModel) {
        updateRegistration(0, DownloadsViewModel);
        this.mDownloadsViewModel = DownloadsViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread downloads and itemView from the new view model;
            // 0x1 & 0x4 is zero, so the layout manager stays.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public com.dalralix.virtualrace.ui.viewmodels.downloads.DownloadsViewModel getDownloadsViewModel() {
        return mDownloadsViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 events go to the view model handler and slot 1 events go to the list handler; a
        // true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadsViewModel((com.dalralix.virtualrace.ui.viewmodels.downloads.DownloadsViewModel) object, fieldId);
            case 1 :
                return onChangeDownloadsViewModelDownloads((android.databinding.ObservableArrayList<com.dalralix.virtualrace.ui.viewmodels.BaseItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDownloadsViewModel(com.dalralix.virtualrace.ui.viewmodels.downloads.DownloadsViewModel DownloadsViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the only id that marks the binding dirty; other ids return false and
            // no rebind follows.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDownloadsViewModelDownloads(android.databinding.ObservableArrayList<com.dalralix.virtualrace.ui.viewmodels.BaseItemViewModel> DownloadsViewModelDownloads, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableArrayList<com.dalralix.virtualrace.ui.viewmodels.BaseItemViewModel> DownloadsViewModelDownloads = null;
        com.dalralix.virtualrace.ui.viewmodels.downloads.DownloadsViewModel downloadsViewModel = mDownloadsViewModel;
        me.tatarka.bindingcollectionadapter.ItemViewSelector DownloadsViewModelItemViewObject = null;

        // Trace: a list change leaves dirtyFlags at 0x2; 0x2 & 0x7 is non-zero, so this block and
        // the adapter step run, while 0x2 & 0x4 is zero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (downloadsViewModel != null) {
                    // read downloadsViewModel.downloads
                    DownloadsViewModelDownloads = downloadsViewModel.downloads;
                    // read downloadsViewModel.itemView
                    DownloadsViewModelItemViewObject = downloadsViewModel.itemView;
                }
                // Runs even when the view model is null, in which case slot 1 is pointed at null
                // and the previous list stops being watched.
                updateRegistration(1, DownloadsViewModelDownloads);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, me.tatarka.bindingcollectionadapter.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // toItemViewArg wraps the selector, and the three trailing nulls leave the optional
            // adapter arguments unset.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(DownloadsViewModelItemViewObject), DownloadsViewModelDownloads, null, null, null);
        }
    }

    public static DownloadsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DownloadsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout resource and returns its binding; with attachToRoot
        // false, root supplies only layout parameters.
        return (DownloadsFragmentBinding) DataBindingUtil.inflate(inflater, 2130968630, root, attachToRoot, bindingComponent);
    }

    public static DownloadsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DownloadsFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(2130968630, null, false), bindingComponent);
    }

    public static DownloadsFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DownloadsFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, or none, throws.
        if (!"layout/downloads_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DownloadsFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): downloadsViewModel
        flag 1 (0x2L): downloadsViewModel.downloads
        flag 2 (0x4L): null
    flag mapping end*/
}
