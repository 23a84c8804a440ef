/*
 * Binds the licenses layout to a LicensesViewModel. It takes the root linear layout and a
 * MarkdownView from the inflated views. Whenever the view model or its fileUrl field changes, it
 * passes the URL's current string to BaseViewModel.loadMarkdownFile for the MarkdownView.
 * setViewModel, invalidateAll and the field-change callbacks record changes as bits in
 * mDirtyFlags, and each then asks for a rebind. executeBindings later takes and clears those bits
 * and reloads the file. The static inflate and bind methods create an instance from the layout.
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

import com.dalralix.virtualrace.ui.viewmodels.help.LicensesViewModel;

public class LicensesFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings locates views only through their binding tags, not by resource id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final us.feras.mdv.MarkdownView mboundView1;
    // variables
    private LicensesViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    public LicensesFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the count of observable slots this binding watches: slot 0 for
        // viewModel.fileUrl and slot 1 for the view model itself, matching the ids used in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Index 0 of the array is the root layout and index 1 the markdown view; each tag is set
        // to null once its view is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (us.feras.mdv.MarkdownView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, then invalidateAll forces a first bind, so the
        // markdown view is loaded with a null URL even before any view model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone is enough, because executeBindings treats
                // every bit in 0x7 the same.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is set that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 30 is the only variable id this layout accepts; for any other id the call returns
            // false and the variable is ignored.
            if (30 == variableId) {
                setViewModel((LicensesViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable LicensesViewModel ViewModel) {
        // Moves the slot-1 listener to the new view model, or drops it on null, so that later
        // change notices from that view model mark bit 0x2.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports the change to listeners of this binding under id 30, then schedules
        // executeBindings rather than binding at once.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public LicensesViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observable slot: slot 0 is the fileUrl field and slot 1 the view model;
        // returning true means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFileUrl((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((LicensesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFileUrl(ObservableField<String> ViewModelFileUrl, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false and leaves the flags
        // untouched.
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
    private boolean onChangeViewModel(LicensesViewModel ViewModel, int fieldId) {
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
            // Snapshots the flags and clears them under the lock, so a change that arrives while
            // binding runs sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFileUrlGet = null;
        com.dalralix.virtualrace.ui.viewmodels.help.LicensesViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelFileUrl = null;

        // Mask 0x7 covers all three bits, so any change re-reads the URL; for example, flags 0x1
        // from a fileUrl change pass the test because 0x1 & 0x7 = 0x1.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.fileUrl
                    viewModelFileUrl = viewModel.fileUrl;
                }
                // Re-registers slot 0 on every pass so the listener follows whatever fileUrl
                // object the current view model holds; with a null view model the slot is given
                // null and stops listening.
                updateRegistration(0, viewModelFileUrl);


                if (viewModelFileUrl != null) {
                    // read viewModel.fileUrl.get()
                    viewModelFileUrlGet = viewModelFileUrl.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The URL is null here when either the view model or its fileUrl is null.
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.loadMarkdownFile(this.mboundView1, viewModelFileUrlGet);
        }
    }

    @NonNull
    public static LicensesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LicensesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and create the binding, attaching it to root
        // only when attachToRoot is true.
        return (LicensesFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.dalralix.virtualrace.R.layout.licenses_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LicensesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LicensesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(com.dalralix.virtualrace.R.layout.licenses_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static LicensesFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LicensesFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout is rejected with a
        // RuntimeException that names the tag it has.
        if (!"layout/licenses_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LicensesFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.fileUrl
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
