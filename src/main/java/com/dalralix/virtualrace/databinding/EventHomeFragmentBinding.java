/*
 * Binds the event home layout, whose root is itself a RecyclerView, to an EventHomeViewModel and
 * shows the view model's merged item list in it. Setting the view model marks bit 0x1, a change to
 * the merged list marks 0x2, and a full invalidation marks 0x4; executeBindings reads those bits
 * once and clears them. Any of the three bits rebinds the adapter from the view model's itemView
 * selector and itemList. Only a full invalidation sets the linear layout manager.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class EventHomeFragmentBinding extends android.databinding.ViewDataBinding {
    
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
    private final android.support.v7.widget.RecyclerView mboundView0;
    // variables
    private com.dalralix.virtualrace.ui.viewmodels.event.EventHomeViewModel mEventHomeViewModel;
    // runtime
    private long mDirtyFlags = -1L;
    
    public EventHomeFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots are reserved, for the view model and its item list, even though the
        // layout maps only one view.
        super(bindingComponent, root, 2);
        // Only one view is mapped: the root RecyclerView is bindings[0] and the target of every
        // binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v7.widget.RecyclerView) bindings[0];
        // Its tag is cleared before setRootTag tags the same view with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial -1 would also pass every check; invalidateAll narrows it to 0x4,
                // which still triggers both the layout manager step and the adapter step.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            // Other ids return false; a non-EventHomeViewModel object here throws
            // ClassCastException on the cast.
            case 11 :
                setEventHomeViewModel((com.dalralix.virtualrace.ui.viewmodels.event.EventHomeViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setEventHomeViewModel(@Nullable com.dalralix.virtualrace.ui.viewmodels.event.EventHomeViewModel EventHomeViewModel) {
        // Slot 0 now follows the new view model, and a later change it reports with field id 0
        // sets 0x1 again.
        updateRegistration(0, EventHomeViewModel);
        this.mEventHomeViewModel = EventHomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // The rebind is requested after the bit is set, so the pass it triggers sees 0x1.
        super.requestRebind();
    }
    @Nullable
    public com.dalralix.virtualrace.ui.viewmodels.event.EventHomeViewModel getEventHomeViewModel() {
        return mEventHomeViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEventHomeViewModel((com.dalralix.virtualrace.ui.viewmodels.event.EventHomeViewModel) object, fieldId);
            case 1 :
                return onChangeEventHomeViewModelItemList((me.tatarka.bindingcollectionadapter.collections.MergeObservableList<com.dalralix.virtualrace.ui.viewmodels.BaseItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEventHomeViewModel(com.dalralix.virtualrace.ui.viewmodels.event.EventHomeViewModel EventHomeViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEventHomeViewModelItemList(me.tatarka.bindingcollectionadapter.collections.MergeObservableList<com.dalralix.virtualrace.ui.viewmodels.BaseItemViewModel> EventHomeViewModelItemList, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the binding dirty; other ids are dropped with false.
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
            // Read-and-clear under the lock; bits set by callbacks after this point wait for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter.collections.MergeObservableList<com.dalralix.virtualrace.ui.viewmodels.BaseItemViewModel> EventHomeViewModelItemList = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector EventHomeViewModelItemViewObject = null;
        com.dalralix.virtualrace.ui.viewmodels.event.EventHomeViewModel eventHomeViewModel = mEventHomeViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves both itemView and itemList null, so the adapter step
                // below receives null for both.
                if (eventHomeViewModel != null) {
                    // read eventHomeViewModel.itemView
                    EventHomeViewModelItemViewObject = eventHomeViewModel.itemView;
                    // read eventHomeViewModel.itemList
                    EventHomeViewModelItemList = eventHomeViewModel.itemList;
                }
                // Slot 1 moves to the list currently held, so if itemList is replaced and the view
                // model then signals field id 0, the new list becomes the observed one.
                updateRegistration(1, EventHomeViewModelItemList);
        }
        // Example: a change in the merged list gives dirtyFlags 0x2, and 0x2 & 0x4 is zero, so
        // only the adapter step below runs.
        if ((dirtyFlags & 0x4L) != 0) {

            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView0, me.tatarka.bindingcollectionadapter.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // mboundView0 is the root itself; toItemViewArg wraps the selector, and the three
            // nulls leave the optional adapter arguments unset.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.mboundView0, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(EventHomeViewModelItemViewObject), EventHomeViewModelItemList, null, null, null);
        }
    }

    public static EventHomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EventHomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding for the inflated layout, which is cast here to this
        // class.
        return (EventHomeFragmentBinding) DataBindingUtil.inflate(inflater, 2130968631, root, attachToRoot, bindingComponent);
    }

    public static EventHomeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static EventHomeFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is passed, so the inflated view comes back detached for the caller to add;
        // bind then checks its tag.
        return bind(inflater.inflate(2130968631, null, false), bindingComponent);
    }

    public static EventHomeFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EventHomeFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws a RuntimeException naming the tag found, so views
        // from other layouts are never bound.
        if (!"layout/event_home_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EventHomeFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): eventHomeViewModel
        flag 1 (0x2L): eventHomeViewModel.itemList
        flag 2 (0x4L): null
    flag mapping end*/
}
