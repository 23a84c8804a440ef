/*
 * Binds one help menu row: a click on the row goes to the view model's onItemClicked, the
 * ImageView shows the mIcon resource and the TextView shows the mTitle text. Three registration
 * slots track mIcon (0), mTitle (1) and the view model (2), and their changes set bits 0x1, 0x2
 * and 0x4 and request a rebind. executeBindings takes the flags and refreshes each output only
 * when its own mask is hit: 0xd for the icon, 0xe for the title and 0xc for the click listener.
 * The 0x8 bit from invalidateAll reaches all three outputs.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalralix.virtualrace.ui.viewmodels.help.HelpMenuItemViewModel;

/**
 * Binds one help_menu_itemview row to a HelpMenuItemViewModel: the row click, the icon and the
 * title. Each bit of mDirtyFlags marks one input as stale, as listed in the flag mapping at the
 * end.
 */
public class HelpMenuItemviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    private HelpMenuItemViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public HelpMenuItemviewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable slots, one each for mIcon, mTitle and the view model.
        super(bindingComponent, root, 3);
        // Views come back by binding index: 0 is the row layout, 1 the icon and 2 the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No change handler sets 0x8, but it lies in every output mask (0xd, 0xe and 0xc),
                // so the first pass fills all three views.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id other than 30 returns false.
            if (30 == variableId) {
                setViewModel((HelpMenuItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable HelpMenuItemViewModel ViewModel) {
        // Slot 2 follows the view model, so a change notice on the view model sets 0x4 and rebinds
        // every output.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public HelpMenuItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * These slot numbers must match the ones passed to updateRegistration in setViewModel and
     * executeBindings; if they differ, a change sets the wrong flag and the wrong view is
     * refreshed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMIcon((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelMTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModel((HelpMenuItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMIcon(ObservableField<Integer> ViewModelMIcon, int fieldId) {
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
    private boolean onChangeViewModelMTitle(ObservableField<String> ViewModelMTitle, int fieldId) {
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
    private boolean onChangeViewModel(HelpMenuItemViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Integer> viewModelMIcon = null;
        int viewModelMIconGet = 0;
        ObservableField<String> viewModelMTitle = null;
        java.lang.String viewModelMTitleGet = null;
        OnClickListenerImpl viewModelOnItemClickedAndroidViewViewOnClickListener = null;
        HelpMenuItemViewModel viewModel = mViewModel;

        // 0xf covers every bit, so any pending flag means at least one value must be read again.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8|0x4|0x1: the icon is read again on the first pass, when the view model is
            // replaced or when mIcon itself changes, but not when only mTitle changes (0x2).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIcon
                        viewModelMIcon = viewModel.mIcon;
                    }
                    // Registering again keeps slot 0 on the current mIcon field; a null field
                    // clears the slot.
                    updateRegistration(0, viewModelMIcon);


                    // read safeUnbox(viewModel.mIcon.get())
                    viewModelMIconGet = android.databinding.DynamicUtil.safeUnbox(viewModelMIcon != null ? viewModelMIcon.get() : null);
            }
            // 0xe is 0x8|0x4|0x2, the same rule for the title, which leaves out a change of mIcon
            // alone.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mTitle
                        viewModelMTitle = viewModel.mTitle;
                    }
                    updateRegistration(1, viewModelMTitle);


                    if (viewModelMTitle != null) {
                        // read viewModel.mTitle.get()
                        viewModelMTitleGet = viewModelMTitle.get();
                    }
            }
            // 0xc is 0x8|0x4: the listener depends only on the view model object, not on its
            // fields.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onItemClicked
                        viewModelOnItemClickedAndroidViewViewOnClickListener = (((mViewModelOnItemClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnItemClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Done only under 0xc, so a change of the title or the icon does not reassign the
            // listener; with a null view model the local is still null, and the row's listener is
            // removed.
            this.mboundView0.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setImageResource(this.mboundView1, viewModelMIconGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is replaced on each rebind that hits
         * 0xc.
         */
        private HelpMenuItemViewModel value;
        public OnClickListenerImpl setValue(HelpMenuItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The binding attaches this listener only after setValue has been called with a
            // non-null view model, so value is set whenever a click arrives through it.
            this.value.onItemClicked(arg0);
        }
    }

    @NonNull
    public static HelpMenuItemviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HelpMenuItemviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, so this cast holds only
        // for help_menu_itemview.
        return (HelpMenuItemviewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.dalralix.virtualrace.R.layout.help_menu_itemview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HelpMenuItemviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HelpMenuItemviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dalralix.virtualrace.R.layout.help_menu_itemview, null, false), bindingComponent);
    }
    @NonNull
    public static HelpMenuItemviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HelpMenuItemviewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view throws a
        // RuntimeException.
        if (!"layout/help_menu_itemview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HelpMenuItemviewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.mIcon
        flag 1 (0x2L): viewModel.mTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
