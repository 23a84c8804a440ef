/*
 * Keeps the help screen's MarkdownView showing the file named by the view model's fileUrl. Setting
 * the view model, or a change notice from it or from its fileUrl field, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears the flags under the lock, reads
 * viewModel.fileUrl again, moves a listener onto that field and hands its value to
 * BaseViewModel.loadMarkdownFile. Registration slot 0 holds the fileUrl field and slot 1 the view
 * model, which is why onFieldChange switches on those two numbers.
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

import com.dalralix.virtualrace.ui.viewmodels.help.HelpViewModel;

/**
 * Binds the help_fragment layout to a HelpViewModel. Each bit of mDirtyFlags marks one
 * input as stale, as listed in the flag mapping at the end.
 */
public class HelpFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final us.feras.mdv.MarkdownView mboundView1;
    // variables
    private HelpViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    public HelpFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots, fileUrl and the view model, that
        // updateRegistration can fill.
        super(bindingComponent, root, 2);
        // mapBindings collects the tagged views into an array by binding index: 0 is the root
        // LinearLayout and 1 the MarkdownView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (us.feras.mdv.MarkdownView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces the first full bind, so executeBindings runs once even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR, is enough: 0x4 falls inside the 0x7 mask that
                // every check in executeBindings tests.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id other than 30 returns false, so the caller can tell that the variable is not
            // part of this layout.
            if (30 == variableId) {
                setViewModel((HelpViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable HelpViewModel ViewModel) {
        // Moves slot 1's listener onto the new view model, or drops it for null, before storing
        // it, so changes of the old view model stop marking this binding dirty.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that its viewModel property changed, then schedules the
        // rebind.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public HelpViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot number given to updateRegistration; in each handler only fieldId 0
     * is acted on, and a true return makes the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFileUrl((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((HelpViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFileUrl(ObservableField<String> ViewModelFileUrl, int fieldId) {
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
    private boolean onChangeViewModel(HelpViewModel ViewModel, int fieldId) {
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
        // Reading and zeroing the flags in one locked step means that a change arriving while the
        // views update sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFileUrlGet = null;
        com.dalralix.virtualrace.ui.viewmodels.help.HelpViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelFileUrl = null;

        // Any of the three bits leads to the same work, because the one output depends on both the
        // view model and its fileUrl field.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.fileUrl
                    viewModelFileUrl = viewModel.fileUrl;
                }
                // Registering again on each pass keeps slot 0 on the current view model's field;
                // with a null view model the slot is cleared and fileUrl changes are no longer
                // heard.
                updateRegistration(0, viewModelFileUrl);


                if (viewModelFileUrl != null) {
                    // read viewModel.fileUrl.get()
                    viewModelFileUrlGet = viewModelFileUrl.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every pass, including the first one with no view model, when
            // viewModelFileUrlGet is still null.
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.loadMarkdownFile(this.mboundView1, viewModelFileUrlGet);
        }
    }

    @NonNull
    public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, so this cast holds only
        // for help_fragment.
        return (HelpFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.dalralix.virtualrace.R.layout.help_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dalralix.virtualrace.R.layout.help_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static HelpFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HelpFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag that the layout gives it; a view from any other layout is
        // refused with a RuntimeException instead of being bound.
        if (!"layout/help_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HelpFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.fileUrl
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
