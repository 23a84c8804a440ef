/*
 * Connects the race screen's inflated views to a RaceActivityViewModel. Four observable fields on
 * the model, plus the model itself, drive the floating action button (its visibility and image)
 * and the download ProgressBar (its progress and visibility). Each change only sets a bit in
 * mDirtyFlags while holding this object's lock. executeBindings later takes the whole mask,
 * re-reads only the groups whose bits are set, and then writes the matching views. Instances come
 * from inflate or bind, and both lead to the tag check in bind(View, DataBindingComponent). Until
 * setViewModel is called, the views receive default values.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.ui.viewmodels.run.RaceActivityViewModel;

public class ActivityRunBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps view ids to slots in the bindings array. Slots 3 to 8 are views that have an id but
        // no expression. Slots 0 to 2 are the tagged views, which mapBindings finds without this
        // table.
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.collapsingContainer, 4);
        sViewsWithIds.put(R.id.backgroundImage, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.toolbarImage, 7);
        sViewsWithIds.put(R.id.fragment_container, 8);
    }

    // views
    @NonNull
    public final FloatingActionButton actionButton;
    @NonNull
    public final ImageView appBarExpandedImageView;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ProgressBar downloadProgress;
    @NonNull
    public final FrameLayout fragmentLayout;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView toolbarImage;
    // variables
    @Nullable
    private RaceActivityViewModel mViewModel;
    /**
     * Bits 0 to 3 mark the four observable fields, bit 4 the model, and bit 5 a full invalidation,
     * as listed in the flag mapping below. The initial -1 is replaced by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityRunBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observer slots, matching local field ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        // The 9 is the size of the bindings array, slots 0 to 8, which the casts below index into.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes,
                sViewsWithIds);
        this.actionButton = (FloatingActionButton) bindings[2];
        // Clears the tag that the layout set so mapBindings could find this view.
        this.actionButton.setTag(null);
        this.appBarExpandedImageView = (ImageView) bindings[5];
        this.appbar = (AppBarLayout) bindings[3];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[4];
        this.downloadProgress = (ProgressBar) bindings[1];
        this.downloadProgress.setTag(null);
        this.fragmentLayout = (FrameLayout) bindings[8];
        this.mainContent = (CoordinatorLayout) bindings[0];
        this.mainContent.setTag(null);
        this.toolbar = (Toolbar) bindings[6];
        this.toolbarImage = (ImageView) bindings[7];
        setRootTag(root);
        // invalidate
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x20 is part of every group mask (0x31, 0x32, 0x34,
            // 0x38), so the next pass refreshes every bound view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any invalidation, setViewModel call or observed change until
            // executeBindings resets the mask to 0.
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 30 is the variable id of the view model, the same id setViewModel passes to
            // notifyPropertyChanged. Any other id returns false so the caller knows it was not
            // handled.
            case 30:
                setViewModel((RaceActivityViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RaceActivityViewModel ViewModel) {
        // Moves observer slot 4 to the new model before storing it. Bit 0x10 lies in all four
        // group masks, so swapping the model re-reads every field and re-registers slots 0 to 3
        // against the new model's fields.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Nullable
    public RaceActivityViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Slots 0 to 3 are the
        // model's fields and slot 4 is the model. A true result asks for a rebind, and an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelActionImageResource((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelDownloadIsHidden((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelDownloadProgressField((ObservableField<Integer>) object, fieldId);
            case 3:
                return onChangeViewModelActionButtonIsHidden((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModel((RaceActivityViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelActionImageResource(ObservableField<Integer> ViewModelActionImageResource, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notification, the id that ObservableField reports on set, marks bit
            // 0. Any other property id leaves the flags unchanged and returns false.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelDownloadIsHidden(ObservableField<Boolean> ViewModelDownloadIsHidden, int fieldId) {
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

    private boolean onChangeViewModelDownloadProgressField(ObservableField<Integer> ViewModelDownloadProgressField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelActionButtonIsHidden(ObservableField<Boolean> ViewModelActionButtonIsHidden, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(RaceActivityViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // The model itself only counts when it notifies for all properties. Notifications for
            // single property ids are ignored here, so they refresh nothing.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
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
            // Taking the mask and zeroing it under the lock means a change arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int actionImageResourceGet = 0;
        int viewModelDownloadVisibilityViewINVISIBLEViewVISIBLE = 0;
        int downloadProgressFieldGet = 0;
        Integer viewModelActionImageResourceGet = null;
        RaceActivityViewModel viewModel = mViewModel;
        Boolean viewModelDownloadIsHiddenGet = null;
        boolean downloadIsHiddenGet = false;
        ObservableField<Integer> viewModelActionImageResource = null;
        int viewModelActionVisibilityViewGONEViewVISIBLE = 0;
        ObservableField<Boolean> viewModelDownloadIsHidden = null;
        ObservableField<Integer> viewModelDownloadProgressField = null;
        Boolean viewModelActionButtonIsHiddenGet = null;
        boolean actionButtonIsHiddenGet = false;
        ObservableField<Boolean> viewModelActionButtonIsHidden = null;

        // 0x3f covers bits 0 to 5, so any pending field, model or full invalidation enters this
        // block.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines the image field (0x1), the model (0x10) and a full invalidation
            // (0x20). For example, a new model sets 0x10, so this block runs and registers slot 0
            // to that model's actionImageResource.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.actionImageResource
                    viewModelActionImageResource = viewModel.actionImageResource;
                }
                // Registration runs even when the field is null, so slot 0 always follows the
                // current model's field.
                updateRegistration(0, viewModelActionImageResource);


                if (viewModelActionImageResource != null) {
                    // read viewModel.actionImageResource.get()
                    viewModelActionImageResourceGet = viewModelActionImageResource.get();
                }
                // read ViewModel.actionImageResource.get()
                actionImageResourceGet = DynamicUtil.safeUnbox(viewModelActionImageResourceGet);
            }

            // 0x32 covers the download-hidden field, the model and a full invalidation. A true
            // value yields View.INVISIBLE, which keeps the bar's space in the layout. A false or
            // absent value yields VISIBLE.
            if ((dirtyFlags & 0x32L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.downloadIsHidden
                        viewModelDownloadIsHidden = viewModel.downloadIsHidden;
                    }
                    updateRegistration(1, viewModelDownloadIsHidden);


                    if (viewModelDownloadIsHidden != null) {
                        // read viewModel.downloadIsHidden.get()
                        viewModelDownloadIsHiddenGet = viewModelDownloadIsHidden.get();
                    }
                    // read ViewModel.downloadIsHidden.get()
                    downloadIsHiddenGet = DynamicUtil.safeUnbox(viewModelDownloadIsHiddenGet);
                if((dirtyFlags & 0x32L) != 0) {
                    if(downloadIsHiddenGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read ViewModel.downloadIsHidden.get() ? View.INVISIBLE : View.VISIBLE
                    viewModelDownloadVisibilityViewINVISIBLEViewVISIBLE = ((downloadIsHiddenGet) ? (View.INVISIBLE) : (View.VISIBLE));
            }

            // 0x34 covers the progress field, the model and a full invalidation. When the model or
            // the field is null, the progress written below stays 0.
            if ((dirtyFlags & 0x34L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.downloadProgressField
                        viewModelDownloadProgressField = viewModel.downloadProgressField;
                    }
                    updateRegistration(2, viewModelDownloadProgressField);


                    if (viewModelDownloadProgressField != null) {
                        // read viewModel.downloadProgressField.get()
                        downloadProgressFieldGet = DynamicUtil.safeUnbox(viewModelDownloadProgressField.get());
                    }
            }

            // 0x38 covers the button-hidden field, the model and a full invalidation. Unlike the
            // download bar, true yields View.GONE, so the button gives up its layout space.
            if ((dirtyFlags & 0x38L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.actionButtonIsHidden
                        viewModelActionButtonIsHidden = viewModel.actionButtonIsHidden;
                    }
                    updateRegistration(3, viewModelActionButtonIsHidden);


                    if (viewModelActionButtonIsHidden != null) {
                        // read viewModel.actionButtonIsHidden.get()
                        viewModelActionButtonIsHiddenGet = viewModelActionButtonIsHidden.get();
                    }
                    // read ViewModel.actionButtonIsHidden.get()
                    actionButtonIsHiddenGet = DynamicUtil.safeUnbox(viewModelActionButtonIsHiddenGet);
                if((dirtyFlags & 0x38L) != 0) {
                    if(actionButtonIsHiddenGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read ViewModel.actionButtonIsHidden.get() ? View.GONE : View.VISIBLE
                    viewModelActionVisibilityViewGONEViewVISIBLE = ((actionButtonIsHiddenGet) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Each view is written only when its own group bit is set, using the values computed
        // above. With no model, the button is VISIBLE with resource 0, and the bar shows progress
        // 0 and is VISIBLE.
        if ((dirtyFlags & 0x38L) != 0) {

            this.actionButton.setVisibility(viewModelActionVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Passes the button and the unboxed resource id to the model's static fetchImage. The
            // id is 0 when the field or its value is null.
            RaceActivityViewModel.fetchImage(this.actionButton, actionImageResourceGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.downloadProgress.setProgress(downloadProgressFieldGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.downloadProgress.setVisibility(viewModelDownloadVisibilityViewINVISIBLEViewVISIBLE);
        }
    }

    @NonNull
    public static ActivityRunBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRunBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.activity_run and lets DataBindingUtil create the binding, optionally
        // attaching it to root.
        return DataBindingUtil.<ActivityRunBinding>inflate(inflater, R.layout.activity_run,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRunBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRunBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes the view through bind, so the tag check applies to it
        // too.
        return bind(inflater.inflate(R.layout.activity_run, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRunBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRunBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_run_0". Any other view, such as one from a
        // different layout, makes this throw a RuntimeException.
        if (!"layout/activity_run_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRunBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.actionImageResource
        flag 1 (0x2L): viewModel.downloadIsHidden
        flag 2 (0x4L): viewModel.downloadProgressField
        flag 3 (0x8L): viewModel.actionButtonIsHidden
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): android.view.View.VISIBLE
        flag 7 (0x80L): android.view.View.INVISIBLE
        flag 8 (0x100L): android.view.View.VISIBLE
        flag 9 (0x200L): android.view.View.GONE
    flag mapping end*/
}
