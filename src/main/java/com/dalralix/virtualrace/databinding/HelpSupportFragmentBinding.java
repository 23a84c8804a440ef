/*
 * Sets up the help support screen's RecyclerView: a linear layout manager on the setup pass, then
 * an adapter built from the view model's itemView and itemList. Setting the view model, or a
 * change notice from it or from its item list, marks a flag and asks for a rebind. executeBindings
 * reads both fields again, moves slot 1's listener onto the current list and hands the pair to
 * BindingRecyclerViewAdapters.setAdapter. itemView is read but never registered, so replacing it
 * alone sets no flag; a new itemView shows up only on the next pass that some other change starts.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds a root RecyclerView to a HelpSupportViewModel's menu rows. Bits are 0x1 for the view
 * model, 0x2 for itemList and 0x4 for the one-time setup.
 */
public class HelpSupportFragmentBinding extends android.databinding.ViewDataBinding {
    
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
    private com.dalralix.virtualrace.ui.viewmodels.help.HelpSupportViewModel mViewModel;
    private long mDirtyFlags = -1L;
    
    public HelpSupportFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: the view model in slot 0 and its itemList in
        // slot 1.
        super(bindingComponent, root, 2);
        // Only one view is bound, the RecyclerView at index 0, hence the 1 here against the 2
        // slots above.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v7.widget.RecyclerView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that installs the layout manager, and it also falls inside
                // 0x7, so the first pass sets the adapter too.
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
        // Case 30 sets the view model; any other id leaves variableSet false.
        switch (variableId) {
        
            case 30 :
                setViewModel((com.dalralix.virtualrace.ui.viewmodels.help.HelpSupportViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalralix.virtualrace.ui.viewmodels.help.HelpSupportViewModel ViewModel) {
        // Slot 0 follows the view model, and replacing it drops the listener on the old one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public com.dalralix.virtualrace.ui.viewmodels.help.HelpSupportViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Slot 0 is the view model and slot 1 its item list, the same numbers used with
     * updateRegistration; each handler acts only on fieldId 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dalralix.virtualrace.ui.viewmodels.help.HelpSupportViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelItemList((android.databinding.ObservableList<com.dalralix.virtualrace.ui.viewmodels.help.HelpMenuItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalralix.virtualrace.ui.viewmodels.help.HelpSupportViewModel ViewModel, int fieldId) {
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
    /**
     * List changes reach this binding through the slot 1 registration, so an edit of the item list
     * sets 0x2 and leads to a new setAdapter call.
     */
    private boolean onChangeViewModelItemList(android.databinding.ObservableList<com.dalralix.virtualrace.ui.viewmodels.help.HelpMenuItemViewModel> viewModelItemList, int fieldId) {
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
        // The flags are read and cleared together under the lock, so a change made during the pass
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<com.dalralix.virtualrace.ui.viewmodels.help.HelpMenuItemViewModel> viewModelItemList = null;
        me.tatarka.bindingcollectionadapter.ItemView viewModelItemView = null;
        com.dalralix.virtualrace.ui.viewmodels.help.HelpSupportViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model both locals stay null, so setAdapter is given a null item
                // view and a null list.
                if (viewModel != null) {
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                    // read viewModel.itemList
                    viewModelItemList = viewModel.itemList;
                }
                // Only the list is registered here, which is why a change inside the list is heard
                // but a new itemView is not.
                updateRegistration(1, viewModelItemList);
        }
        // Only the 0x4 bit from invalidateAll reaches this call, so the layout manager is set on
        // the first pass and after any later invalidateAll call, not on each data change.
        if ((dirtyFlags & 0x4L) != 0) {

            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView0, me.tatarka.bindingcollectionadapter.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any of the three bits, so a new view model, a list change or the first pass
            // each hand the current itemView and list to setAdapter again.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.mboundView0, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItemList, null, null, null);
        }
    }

    public static HelpSupportFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HelpSupportFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, so this cast holds only
        // for help_support_fragment.
        return (HelpSupportFragmentBinding) DataBindingUtil.inflate(inflater, com.dalralix.virtualrace.R.layout.help_support_fragment, root, attachToRoot, bindingComponent);
    }

    public static HelpSupportFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HelpSupportFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dalralix.virtualrace.R.layout.help_support_fragment, null, false), bindingComponent);
    }

    public static HelpSupportFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HelpSupportFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's binding tag is accepted; any other view throws a
        // RuntimeException instead of being bound.
        if (!"layout/help_support_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HelpSupportFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.itemList
        flag 2 (0x4L): null
    flag mapping end*/
}
