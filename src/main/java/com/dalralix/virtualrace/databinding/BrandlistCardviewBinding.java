/*
 * Binds a BrandListCardViewModel to the brandlist_cardview layout: the brand title, a click
 * handler on the header, and a RecyclerView that lists the view model's entries through the
 * bindingcollectionadapter library. Three observables are watched in separate slots: the brand
 * ObservableField in slot 0, the view model in slot 1 and the entries list in slot 2. Each change
 * ORs a dirty bit and requests a rebind. executeBindings registers the brand and entries objects
 * again each time it reads them, so replacing the view model moves those watches to the new
 * objects.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dalralix.virtualrace.data.models.brands.Brand;
import com.dalralix.virtualrace.ui.viewmodels.brand.BrandListCardViewModel;
import com.dalralix.virtualrace.ui.viewmodels.brand.BrandListEventViewModel;

public class BrandlistCardviewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.support.v7.widget.CardView mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.support.v7.widget.RecyclerView mboundView3;
    public final android.widget.TextView title;
    // variables
    private com.dalralix.virtualrace.ui.viewmodels.brand.BrandListCardViewModel mBrandListCardViewModel;
    // listeners
    private OnClickListenerImpl mBrandListCardViewModelOnBrandClickedAndroidViewViewOnClickListener;

    public BrandlistCardviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 reserves observable slots 0–2; mapBindings collects 4 views by binding index, and
        // their binding tags are cleared once read.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.support.v7.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x8, so this single bit refreshes all
                // views, including the one-time layout manager setup.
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
     * A change on the brand field sets 0x1, which only the 0xb branch tests, so only the title is
     * read again.
     */
    private boolean onChangeBrandListCardViewModelBrand(ObservableField<Brand> BrandListCardViewModelBrand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which appears in masks 0xa, 0xb and 0xe, so the click listener, brand title and
     * list adapter are all rebound.
     */
    private boolean onChangeBrandListCardViewModel(BrandListCardViewModel BrandListCardViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which only mask 0xe includes, so setAdapter runs again with the current item view
     * and list.
     */
    private boolean onChangeBrandListCardViewModelEntries(ObservableArrayList<BrandListEventViewModel> BrandListCardViewModelEntries, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBrandListCardViewModelBrand((ObservableField<Brand>) object, fieldId);
            case 1 :
                return onChangeBrandListCardViewModel((BrandListCardViewModel) object, fieldId);
            case 2 :
                return onChangeBrandListCardViewModelEntries((ObservableArrayList<BrandListEventViewModel>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (4 == variableId) {
                setBrandListCardViewModel((BrandListCardViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setBrandListCardViewModel(BrandListCardViewModel brandListCardViewModel) {
        // Slot 1 watches the view model itself, so its change notifications reach
        // onChangeBrandListCardViewModel.
        updateRegistration(1, brandListCardViewModel);
        this.mBrandListCardViewModel = brandListCardViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public BrandListCardViewModel getBrandListCardViewModel() {
        return mBrandListCardViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl brandListCardViewModelOnBrandClickedAndroidViewViewOnClickListener = null;
        java.lang.String brandListCardViewModelBrandGetTitle = null;
        com.dalralix.virtualrace.ui.viewmodels.brand.BrandListCardViewModel brandListCardViewModel = mBrandListCardViewModel;
        me.tatarka.bindingcollectionadapter.ItemView brandListCardViewModelItemView = null;
        android.databinding.ObservableField<com.dalralix.virtualrace.data.models.brands.Brand> brandListCardViewModelBrand = null;
        android.databinding.ObservableArrayList<com.dalralix.virtualrace.ui.viewmodels.brand.BrandListEventViewModel> brandListCardViewModelEntries = null;
        com.dalralix.virtualrace.data.models.brands.Brand brandListCardViewModelBrandGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // The listener depends only on which view model is set (0x2) or a full refresh (0x8).
            if ((dirtyFlags & 0xaL) != 0) {

                if (brandListCardViewModel != null) {
                    // read brandListCardViewModel::brandClicked
                    brandListCardViewModelOnBrandClickedAndroidViewViewOnClickListener = (((mBrandListCardViewModelOnBrandClickedAndroidViewViewOnClickListener == null) ? (mBrandListCardViewModelOnBrandClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mBrandListCardViewModelOnBrandClickedAndroidViewViewOnClickListener).setValue(brandListCardViewModel));
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                if (brandListCardViewModel != null) {
                    // read brandListCardViewModel.brand
                    brandListCardViewModelBrand = brandListCardViewModel.brand;
                }
                // Runs even when the field is null, which removes the watch on the previous view
                // model's brand field instead of leaving it attached.
                updateRegistration(0, brandListCardViewModelBrand);

                if (brandListCardViewModelBrand != null) {
                    // read brandListCardViewModel.brand.get()
                    brandListCardViewModelBrandGet = brandListCardViewModelBrand.get();
                }

                    // A null view model, brand field or brand value leaves the title null, and the
                    // TextView is bound to null.
                    if (brandListCardViewModelBrandGet != null) {
                        // read brandListCardViewModel.brand.get().title
                        brandListCardViewModelBrandGetTitle = brandListCardViewModelBrandGet.getTitle();
                    }
            }
            // Item view and entries are read together because setAdapter needs both; registering
            // slot 2 lets later list changes set 0x4.
            if ((dirtyFlags & 0xeL) != 0) {

                if (brandListCardViewModel != null) {
                    // read brandListCardViewModel.itemView
                    brandListCardViewModelItemView = brandListCardViewModel.itemView;
                    // read brandListCardViewModel.entries
                    brandListCardViewModelEntries = brandListCardViewModel.entries;
                }
                updateRegistration(2, brandListCardViewModelEntries);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setOnClickListener(brandListCardViewModelOnBrandClickedAndroidViewViewOnClickListener);
        }
        // Only the full-refresh bit (0x8) installs the linear layout manager, so later rebinds
        // keep the existing one.
        if ((dirtyFlags & 0x8L) != 0) {

            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView3, me.tatarka.bindingcollectionadapter.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // toItemViewArg wraps the view model's itemView; the three trailing nulls pass no
            // extra adapter arguments.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(brandListCardViewModelItemView), brandListCardViewModelEntries, null, null, null);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, brandListCardViewModelBrandGetTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalralix.virtualrace.ui.viewmodels.brand.BrandListCardViewModel value;
        public OnClickListenerImpl setValue(com.dalralix.virtualrace.ui.viewmodels.brand.BrandListCardViewModel value) {
            // A null view model yields a null return, which detaches the header's click listener.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards header clicks to the view model with the clicked view.
            this.value.onBrandClicked(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): brandListCardViewModel.brand
        flag 1 (0x2L): brandListCardViewModel
        flag 2 (0x4L): brandListCardViewModel.entries
        flag 3 (0x8L): null
    flag mapping end*/
    public static BrandlistCardviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BrandlistCardviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, optionally attaching to root, and returns the binding
        // created for the layout.
        return (BrandlistCardviewBinding) android.databinding.DataBindingUtil.<BrandlistCardviewBinding>inflate(inflater, com.dalralix.virtualrace.R.layout.brandlist_cardview, root, attachToRoot, bindingComponent);
    }
    public static BrandlistCardviewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BrandlistCardviewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then checks the tag and binds through bind.
        return bind(inflater.inflate(com.dalralix.virtualrace.R.layout.brandlist_cardview, null, false), bindingComponent);
    }
    public static BrandlistCardviewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BrandlistCardviewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws a
        // RuntimeException that includes the tag it found.
        if (!"layout/brandlist_cardview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BrandlistCardviewBinding(bindingComponent, view);
    }
}
