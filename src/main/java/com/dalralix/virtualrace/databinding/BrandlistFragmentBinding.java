/*
 * Binds the brand list screen to a BrandListViewModel: a root layout holding a RecyclerView of
 * brands and an empty-state text. Changes to the model, its emptyList flag or its brands list
 * reach onFieldChange, which sets bits in mDirtyFlags. executeBindings takes those bits and
 * updates only the dependent views. The RecyclerView gets a linear layout manager on full
 * invalidation and an adapter built from the model's itemView and brands, while the empty view's
 * visibility follows emptyList and its clicks go to the model. Instances come from the static
 * inflate and bind methods.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalralix.virtualrace.ui.viewmodels.brand.BrandListCardViewModel;
import com.dalralix.virtualrace.ui.viewmodels.brand.BrandListViewModel;

public class BrandlistFragmentBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final RecyclerView brandRecyclerView;
    private final RelativeLayout fragmentRoot;
    private final TextView emptyView;
    private BrandlistFragmentBinding$OnClickListenerImpl emptyClickListener;
    private BrandListViewModel mBrandListViewModel;
    /**
     * Pending-work bits: 0x1 the view model, 0x2 emptyList, 0x4 brands, 0x8 full invalidation.
     * They are only touched under synchronized(this), and the -1 start value is replaced by 0x8
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * The 3 given to super sizes observed slots 0 to 2; mapBindings returns the root, the
     * RecyclerView and the empty view at indexes 0 to 2.
     */
    public BrandlistFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.brandRecyclerView = (RecyclerView) bindings[1];
        this.brandRecyclerView.setTag(null);
        this.fragmentRoot = (RelativeLayout) bindings[0];
        this.fragmentRoot.setTag(null);
        this.emptyView = (TextView) bindings[2];
        this.emptyView.setTag(null);
        this.setRootTag(root);
        // The first pass runs with 0x8, so it installs the layout manager and sets the adapter and
        // empty view even while no model is set.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8, which is in every mask below. The next pass therefore redoes
     * every view, including the layout manager, which only 0x8 triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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

    /**
     * Only variable id 6 is accepted and sent to setBrandListViewModel; other ids return false and
     * change nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 6: {
                setBrandListViewModel((com.dalralix.virtualrace.ui.viewmodels.brand.BrandListViewModel) variable);
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    /**
     * Moves slot 0 to the new model before storing it, then sets 0x1. That bit lies in masks 0xd,
     * 0xb and 0x9, so the adapter, empty-view visibility and click listener are refreshed, but the
     * layout manager is not replaced.
     */
    public void setBrandListViewModel(BrandListViewModel BrandListViewModel) {
        updateRegistration(0, BrandListViewModel);
        this.mBrandListViewModel = BrandListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public BrandListViewModel getBrandListViewModel() {
        return mBrandListViewModel;
    }

    /**
     * Slot numbers match the updateRegistration calls: 0 the view model, 1 emptyList, 2 brands.
     * Each handler reacts only to field id 0 and returns true so that the base class schedules a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBrandListViewModel((BrandListViewModel) object, fieldId);
            case 1 :
                return onChangeBrandListViewModelEmptyList((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeBrandListViewModelBrands((ObservableArrayList<BrandListCardViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBrandListViewModel(BrandListViewModel brandListViewModel, int fieldId) {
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
    private boolean onChangeBrandListViewModelEmptyList(ObservableField<Boolean> brandListViewModelEmptyList, int fieldId) {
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
    /**
     * A list change reported with field id 0 sets 0x4, which re-reads itemView and brands and
     * resets the adapter. Since 0x4 is not in 0xb, the empty view is not re-evaluated by it.
     */
    private boolean onChangeBrandListViewModelBrands(ObservableArrayList<BrandListCardViewModel> brandListViewModelBrands, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Worked case: emptyList set to true leaves 0x2 pending. 0x2 & 0xb is nonzero, so the flag is
     * read, safeUnbox gives true and the empty view becomes VISIBLE. 0x2 & 0xd, 0x9 and 0x8 are
     * all zero, so the adapter, listener and layout manager stay as they were.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalralix.virtualrace.ui.viewmodels.brand.BrandListViewModel brandListViewModel = mBrandListViewModel;
        int brandListViewModelEmptyListViewVISIBLEViewGONE = 0;
        android.databinding.ObservableArrayList brandListViewModelBrands = null;
        me.tatarka.bindingcollectionadapter.ItemView brandListViewModelItemView = null;
        com.dalralix.virtualrace.databinding.BrandlistFragmentBinding$OnClickListenerImpl emptyClickListenerAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.Boolean> brandListViewModelEmptyListAndroidDatabindingObservableableObservedBooleanBoolean = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (brandListViewModel != null) {
                        // read brandListViewModel.itemView
                        brandListViewModelItemView = brandListViewModel.itemView;
                        // read brandListViewModel.brands
                        brandListViewModelBrands = brandListViewModel.brands;
                    }
                    // Slot 2 follows the current brands list, or null without a model, so changes
                    // to that list, and not to a previous one, trigger rebinds.
                    updateRegistration(2, brandListViewModelBrands);
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (brandListViewModel != null) {
                        // read brandListViewModel.emptyList
                        brandListViewModelEmptyListAndroidDatabindingObservableableObservedBooleanBoolean = brandListViewModel.emptyList;
                    }
                    updateRegistration(1, brandListViewModelEmptyListAndroidDatabindingObservableableObservedBooleanBoolean);


                    // safeUnbox turns a null field or a null value into false, so a missing
                    // emptyList hides the empty view rather than failing.
                    boolean brandListViewModelEmptyListGet = DynamicUtil.safeUnbox(brandListViewModelEmptyListAndroidDatabindingObservableableObservedBooleanBoolean != null ? brandListViewModelEmptyListAndroidDatabindingObservableableObservedBooleanBoolean.get() : null);
                    if ((dirtyFlags & 0xbL) != 0) {
                        if (brandListViewModelEmptyListGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read brandListViewModel.emptyList.get() ? View.VISIBLE : View.GONE
                    brandListViewModelEmptyListViewVISIBLEViewGONE = brandListViewModelEmptyListGet ? View.VISIBLE : View.GONE;
            }
            // One listener object is created on first need and repointed at the current model by
            // setValue. With no model the local stays null and the empty view's click listener is
            // cleared.
            if ((dirtyFlags & 0x9L) != 0 && brandListViewModel != null) {

                    if (emptyClickListener == null) {
                        emptyClickListener = new com.dalralix.virtualrace.databinding.BrandlistFragmentBinding$OnClickListenerImpl();
                    }
                    emptyClickListenerAndroidViewViewOnClickListener = emptyClickListener.setValue(brandListViewModel);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only full invalidation sets the layout manager, so it is installed once per
            // invalidateAll and not on model or list changes.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.brandRecyclerView, me.tatarka.bindingcollectionadapter.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Re-run when the model, the brands list or full invalidation is pending; without a
            // model both itemView and the list are null.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.brandRecyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(brandListViewModelItemView), brandListViewModelBrands, null, null, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.emptyView.setOnClickListener(emptyClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // VISIBLE only when emptyList holds true; GONE otherwise, including when it is unset.
            this.emptyView.setVisibility(brandListViewModelEmptyListViewVISIBLEViewGONE);
        }
    }

    public static BrandlistFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads without a DataBindingComponent use the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BrandlistFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate may attach the view to root, and it returns the binding for the
        // inflated layout, cast to this type.
        return (BrandlistFragmentBinding) DataBindingUtil.inflate(inflater, 2130968614, root, attachToRoot, bindingComponent);
    }

    public static BrandlistFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BrandlistFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(2130968614, null, false), bindingComponent);
    }

    public static BrandlistFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BrandlistFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is missing or belongs to another layout raises a RuntimeException
        // rather than producing a binding over the wrong views.
        if (!"layout/brandlist_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BrandlistFragmentBinding(bindingComponent, view);
    }
}
