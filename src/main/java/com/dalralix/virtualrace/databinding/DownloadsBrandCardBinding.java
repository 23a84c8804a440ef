/*
 * Binds one downloads card layout, a LinearLayout wrapping a RecyclerView, to a
 * DownloadsForBrandViewModel so that the RecyclerView shows that view model's downloads list
 * through the bindingcollectionadapter library. Setting the view model sets a bit in mDirtyFlags
 * and asks for a rebind, and so does a change reported by the view model or by its downloads list.
 * executeBindings later takes and clears those bits and reapplies the adapter. The layout manager
 * is applied only on a full invalidation, which the constructor triggers, so it is set once per
 * binding rather than on every data change. Instances come from the static inflate and bind
 * methods, which insist on the layout's root tag.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DownloadsBrandCardBinding extends android.databinding.ViewDataBinding {
    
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
    private com.dalralix.virtualrace.ui.viewmodels.downloads.DownloadsForBrandViewModel mBrandDownloadsViewModel;
    // runtime
    private long mDirtyFlags = -1L;
    
    public DownloadsBrandCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 here is the count of observable slots: slot 0 watches the downloads list and slot
        // 1 watches the view model.
        super(bindingComponent, root, 2);
        // With no included layouts and no id map, the array holds only the tagged views in index
        // order: 0 is the LinearLayout, 1 the RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing is enough because 0x4 passes both checks in
                // executeBindings: 0x4 & 0x7 rebinds the adapter and 0x4 & 0x4 sets the layout
                // manager.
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
        
            // Matches the same id that setBrandDownloadsViewModel passes to notifyPropertyChanged;
            // an object of another type fails the cast with ClassCastException.
            case 3 :
                setBrandDownloadsViewModel((com.dalralix.virtualrace.ui.viewmodels.downloads.DownloadsForBrandViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setBrandDownloadsViewModel(@Nullable com.dalralix.virtualrace.ui.viewmodels.downloads.DownloadsForBrandViewModel BrandDownloadsViewModel) {
        // Slot 1 now listens to the new view model and stops listening to the previous one; a null
        // argument leaves slot 1 unwatched.
        updateRegistration(1, BrandDownloadsViewModel);
        this.mBrandDownloadsViewModel = BrandDownloadsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        // The next pass rebuilds the adapter because 0x2 & 0x7 is non-zero, while 0x2 & 0x4 is
        // zero, so the layout manager is left as it was.
        super.requestRebind();
    }
    @Nullable
    public com.dalralix.virtualrace.ui.viewmodels.downloads.DownloadsForBrandViewModel getBrandDownloadsViewModel() {
        return mBrandDownloadsViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBrandDownloadsViewModelDownloads((android.databinding.ObservableArrayList<com.dalralix.virtualrace.ui.viewmodels.downloads.ListItemDownloadViewModel>) object, fieldId);
            case 1 :
                return onChangeBrandDownloadsViewModel((com.dalralix.virtualrace.ui.viewmodels.downloads.DownloadsForBrandViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBrandDownloadsViewModelDownloads(android.databinding.ObservableArrayList<com.dalralix.virtualrace.ui.viewmodels.downloads.ListItemDownloadViewModel> BrandDownloadsViewModelDownloads, int fieldId) {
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
    private boolean onChangeBrandDownloadsViewModel(com.dalralix.virtualrace.ui.viewmodels.downloads.DownloadsForBrandViewModel BrandDownloadsViewModel, int fieldId) {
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
        // Snapshot and clear under the lock, so a change that lands while bindings are being
        // applied sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableArrayList<com.dalralix.virtualrace.ui.viewmodels.downloads.ListItemDownloadViewModel> BrandDownloadsViewModelDownloads = null;
        com.dalralix.virtualrace.ui.viewmodels.downloads.DownloadsForBrandViewModel brandDownloadsViewModel = mBrandDownloadsViewModel;
        me.tatarka.bindingcollectionadapter.ItemView BrandDownloadsViewModelItemViewObject = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model both locals stay null, and the adapter is then given a null
                // item list and a null ItemView.
                if (brandDownloadsViewModel != null) {
                    // read BrandDownloadsViewModel.downloads
                    BrandDownloadsViewModelDownloads = brandDownloadsViewModel.downloads;
                    // read BrandDownloadsViewModel.itemView
                    BrandDownloadsViewModelItemViewObject = brandDownloadsViewModel.itemView;
                }
                // Re-registering on every pass moves slot 0 onto whatever list the view model now
                // holds, so a replaced list is observed and the old one no longer is.
                updateRegistration(0, BrandDownloadsViewModelDownloads);
        }
        // Only a full invalidation reaches here; a list change (0x1) or a new view model (0x2)
        // leaves the existing layout manager in place.
        if ((dirtyFlags & 0x4L) != 0) {

            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, me.tatarka.bindingcollectionadapter.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(BrandDownloadsViewModelItemViewObject), BrandDownloadsViewModelDownloads, null, null, null);
        }
    }

    public static DownloadsBrandCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DownloadsBrandCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DownloadsBrandCardBinding) DataBindingUtil.inflate(inflater, 2130968629, root, attachToRoot, bindingComponent);
    }

    public static DownloadsBrandCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DownloadsBrandCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(2130968629, null, false), bindingComponent);
    }

    public static DownloadsBrandCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DownloadsBrandCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with no tag at all, fails this equality
        // check and is rejected before the constructor casts its children.
        if (!"layout/downloads_brand_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DownloadsBrandCardBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): brandDownloadsViewModel.downloads
        flag 1 (0x2L): brandDownloadsViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
