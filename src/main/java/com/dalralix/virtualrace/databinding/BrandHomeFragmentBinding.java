/*
 * Connects a layout whose only view is a RecyclerView to a BrandHomeViewModel. The list gets a
 * linear LayoutManager and an adapter built from the model's itemView selector and itemList. It
 * uses the same dirty-mask scheme as ActivityRunBinding: bit 0 is the observed itemList, bit 1 the
 * model, and bit 2 a full invalidation. Only a full invalidation sets the layout manager, while
 * any of the three bits rebuilds the adapter.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.ui.viewmodels.BaseItemViewModel;
import com.dalralix.virtualrace.ui.viewmodels.brand.BrandHomeViewModel;
import com.dalralix.virtualrace.ui.viewmodels.brand.ListItemEventViewModel;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class BrandHomeFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final RecyclerView recyclerView;
    // variables
    @Nullable
    private BrandHomeViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public BrandHomeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observer slots: 0 for itemList and 1 for the model.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes,
                sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // invalidate
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is only ever set here, so the layout manager below is installed once per
            // full invalidation rather than on every list or model change.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 30:
                setViewModel((BrandHomeViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BrandHomeViewModel ViewModel) {
        // Moves slot 1 to the new model. Bit 0x2 then forces the adapter to be rebuilt from the
        // new model's selector and list.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Nullable
    public BrandHomeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItemList((ObservableList<ListItemEventViewModel>) object, fieldId);
            case 1:
                return onChangeViewModel((BrandHomeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItemList(ObservableList<ListItemEventViewModel> ViewModelItemList, int fieldId) {
        switch (fieldId) {
            // A BR._all notification from the observed list sets bit 0, which rebuilds the adapter
            // in the next pass. Other ids are ignored.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(BrandHomeViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemViewSelector<BaseItemViewModel> viewModelItemView = null;
        BrandHomeViewModel viewModel = mViewModel;
        ObservableList<ListItemEventViewModel> viewModelItemList = null;

        // 0x7 means any bit, so all three triggers re-read itemView and itemList from the current
        // model. Both stay null when no model is set.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                    // read viewModel.itemList
                    viewModelItemList = viewModel.itemList;
                }
                // Only itemList gets an observer. itemView is re-read just when one of these bits
                // is set, so replacing it alone does not refresh the list.
                updateRegistration(0, viewModelItemList);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidation, such as the one from the constructor, giving the
            // list a vertical linear layout.
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter is handed the model's selector and list. With a null model, both
            // arguments are null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItemList, null, null, null);
        }
    }

    @NonNull
    public static BrandHomeFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BrandHomeFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BrandHomeFragmentBinding>inflate(inflater, R.layout.brand_home_fragment,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BrandHomeFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BrandHomeFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.brand_home_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static BrandHomeFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BrandHomeFragmentBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/brand_home_fragment_0", or this throws a
        // RuntimeException naming the tag it found.
        if (!"layout/brand_home_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BrandHomeFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.itemList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
