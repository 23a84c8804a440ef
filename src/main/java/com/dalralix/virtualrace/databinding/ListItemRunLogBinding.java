/*
 * Binds one run-log list row to a ListItemRunLogViewModel: a thumbnail image, a selection checkbox
 * whose checked state and visibility come from the model, and four text views for event name, run
 * info, run date and run name. Setting the model, or any of its seven observable fields, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose mask they hit. Listeners are re-registered on each pass so they
 * follow whichever field objects the current model holds. Instances come from the static inflate
 * and bind factories, which require the row's layout tag.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.ui.viewmodels.BaseViewModel;
import com.dalralix.virtualrace.ui.viewmodels.run.ListItemRunLogViewModel;

public class ListItemRunLogBinding extends ViewDataBinding {
    
    /**
     * Both tables are null, so mapBindings finds each view only through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView image;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.CheckBox mboundView1;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    public final android.widget.TextView title;
    // variables
    private ListItemRunLogViewModel mRunLogViewModel;

    /**
     * Pending-change bits: 0x1 eventName, 0x2 runDate, 0x4 isSelected, 0x8 runThumbnailUrl, 0x10
     * checkboxVisibility, 0x20 runName, 0x40 runInfo, 0x80 the view model itself, 0x100 full
     * invalidation. Starting at -1L means every bit is set until the constructor's invalidateAll
     * narrows it to 0x100. Reads and writes of this field happen under the instance lock.
     */
    private long mDirtyFlags = -1L;
    public ListItemRunLogBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 reserves one listener slot for each local field id handled in onFieldChange: 0 to
        // 6 for the model's fields and 7 for the model itself.
        super(bindingComponent, root, 8);
        // Collects the 7 tagged views of the row into an array indexed by binding index. The casts
        // below depend on that order; for example, index 2 is the thumbnail and index 4 is the
        // run-name title.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[2];
        // Each view's binding tag is cleared once the view is held by a field.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.title = (android.widget.TextView) bindings[4];
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all views, even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x100 is part of every mask in
                // executeBindings, so every view refreshes.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the model-only bit 0x80, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // The same id is passed to notifyPropertyChanged in setRunLogViewModel. Any other id
            // leaves the binding untouched and returns false, telling the caller that the variable
            // is not part of this layout.
            case 24 :
                setRunLogViewModel((ListItemRunLogViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setRunLogViewModel(ListItemRunLogViewModel RunLogViewModel) {
        // Moves the slot-7 listener to the new model, so that a whole-model change notification
        // reaches onChangeRunLogViewModel.
        updateRegistration(7, RunLogViewModel);
        this.mRunLogViewModel = RunLogViewModel;
        synchronized(this) {
            // Bit 0x80 is in every mask in executeBindings, so a new model re-reads every field,
            // re-registers every field listener and redraws all seven views.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that the variable changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public ListItemRunLogViewModel getRunLogViewModel() {
        return mRunLogViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot that fired to the dirty bit for that source. Ids outside 0 to 7 are
        // ignored and report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRunLogViewModelEventName((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeRunLogViewModelRunDate((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeRunLogViewModelIsSelected((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeRunLogViewModelRunThumbnailUrl((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeRunLogViewModelCheckboxVisibility((android.databinding.ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeRunLogViewModelRunName((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeRunLogViewModelRunInfo((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeRunLogViewModel((ListItemRunLogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRunLogViewModelEventName(android.databinding.ObservableField<String> RunLogViewModelEventName, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification marks the field dirty, which is what an
            // ObservableField sends when it is set. Any other property id returns false and
            // triggers no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRunLogViewModelRunDate(android.databinding.ObservableField<String> RunLogViewModelRunDate, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRunLogViewModelIsSelected(android.databinding.ObservableField<Boolean> RunLogViewModelIsSelected, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRunLogViewModelRunThumbnailUrl(android.databinding.ObservableField<String> RunLogViewModelRunThumbnailUrl, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRunLogViewModelCheckboxVisibility(android.databinding.ObservableField<Integer> RunLogViewModelCheckboxVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRunLogViewModelRunName(android.databinding.ObservableField<String> RunLogViewModelRunName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRunLogViewModelRunInfo(android.databinding.ObservableField<String> RunLogViewModelRunInfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRunLogViewModel(ListItemRunLogViewModel RunLogViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change on the model counts. A notification for a single property
            // id of the model returns false and leaves the row as it is, so changes must arrive
            // through the observable fields or as a full notification.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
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
            // Taking and zeroing the bits together under the lock means a change that arrives
            // while views are being updated sets a fresh bit. That change is then handled on the
            // next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> runLogViewModelEventName = null;
        android.databinding.ObservableField<java.lang.Integer> runLogViewModelCheckboxVisibilityAndroidDatabindingObservableFieldJavaLangInteger = null;
        android.databinding.ObservableField<java.lang.String> runLogViewModelRunInfoAndroidDatabindingObservableFieldJavaLangString = null;
        android.databinding.ObservableField<java.lang.String> runLogViewModelRunNameAndroidDatabindingObservableFieldJavaLangString = null;
        int runLogViewModelCheckboxVisibilityInt = 0;
        android.databinding.ObservableField<java.lang.String> runLogViewModelRunThumbnailUrlAndroidDatabindingObservableFieldJavaLangString = null;
        android.databinding.ObservableField<java.lang.Boolean> runLogViewModelIsSelectedAndroidDatabindingObservableFieldJavaLangBoolean = null;
        java.lang.String runLogViewModelRunInfoString = null;
        java.lang.String runLogViewModelEventNameString = null;
        android.databinding.ObservableField<java.lang.String> runLogViewModelRunDateAndroidDatabindingObservableFieldJavaLangStringRunLogViewModel = null;
        // Read once so the whole pass works on one model, even if setRunLogViewModel runs
        // meanwhile.
        ListItemRunLogViewModel runLogViewModel = mRunLogViewModel;
        boolean runLogViewModelIsSelectedBoolean = false;
        java.lang.String runLogViewModelRunDateString = null;
        java.lang.Integer runLogViewModelCheckboxVisibilityInteger = null;
        java.lang.String runLogViewModelRunNameString = null;
        java.lang.String runLogViewModelRunThumbnailUrlString = null;

        // 0x1ff covers all nine bits. With none set, the reads are skipped, and so are the view
        // updates below, since each of their masks is a subset of this one.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is the field's own bit plus 0x80 and 0x100. Example: eventName.set fires
            // slot 0 and onFieldChange sets 0x1. Here 0x1 & 0x181 is non-zero, so the name is
            // re-read, while 0x1 & 0x182 is zero, so the run date is neither read nor redrawn.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (runLogViewModel != null) {
                        // read runLogViewModel.eventName
                        runLogViewModelEventName = runLogViewModel.eventName;
                    }
                    // Runs even when the field is null, so the slot-0 listener tracks whatever
                    // field object the current model holds and drops one from a replaced model.
                    updateRegistration(0, runLogViewModelEventName);


                    // With a null model or null field the string stays null, and that null is
                    // still passed to the text view below.
                    if (runLogViewModelEventName != null) {
                        // read runLogViewModel.eventName.get()
                        runLogViewModelEventNameString = runLogViewModelEventName.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (runLogViewModel != null) {
                        // read runLogViewModel.runDate
                        runLogViewModelRunDateAndroidDatabindingObservableFieldJavaLangStringRunLogViewModel = runLogViewModel.runDate;
                    }
                    updateRegistration(1, runLogViewModelRunDateAndroidDatabindingObservableFieldJavaLangStringRunLogViewModel);


                    if (runLogViewModelRunDateAndroidDatabindingObservableFieldJavaLangStringRunLogViewModel != null) {
                        // read runLogViewModel.runDate.get()
                        runLogViewModelRunDateString = runLogViewModelRunDateAndroidDatabindingObservableFieldJavaLangStringRunLogViewModel.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (runLogViewModel != null) {
                        // read runLogViewModel.isSelected
                        runLogViewModelIsSelectedAndroidDatabindingObservableFieldJavaLangBoolean = runLogViewModel.isSelected;
                    }
                    updateRegistration(2, runLogViewModelIsSelectedAndroidDatabindingObservableFieldJavaLangBoolean);


                    // safeUnbox turns a null Boolean into false, so the checkbox is unchecked when
                    // the model or its value is missing.
                    if (runLogViewModelIsSelectedAndroidDatabindingObservableFieldJavaLangBoolean != null) {
                        // read DynamicUtil.safeUnbox(runLogViewModel.isSelected.get())
                        runLogViewModelIsSelectedBoolean = DynamicUtil.safeUnbox(runLogViewModelIsSelectedAndroidDatabindingObservableFieldJavaLangBoolean.get());
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (runLogViewModel != null) {
                        // read runLogViewModel.runThumbnailUrl
                        runLogViewModelRunThumbnailUrlAndroidDatabindingObservableFieldJavaLangString = runLogViewModel.runThumbnailUrl;
                    }
                    updateRegistration(3, runLogViewModelRunThumbnailUrlAndroidDatabindingObservableFieldJavaLangString);


                    if (runLogViewModelRunThumbnailUrlAndroidDatabindingObservableFieldJavaLangString != null) {
                        // read runLogViewModel.runThumbnailUrl.get()
                        runLogViewModelRunThumbnailUrlString = runLogViewModelRunThumbnailUrlAndroidDatabindingObservableFieldJavaLangString.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (runLogViewModel != null) {
                        // read runLogViewModel.checkboxVisibility
                        runLogViewModelCheckboxVisibilityAndroidDatabindingObservableFieldJavaLangInteger = runLogViewModel.checkboxVisibility;
                    }
                    updateRegistration(4, runLogViewModelCheckboxVisibilityAndroidDatabindingObservableFieldJavaLangInteger);


                    // A null Integer here is unboxed to 0, which is View.VISIBLE, so the checkbox
                    // shows when the model or its visibility value is missing.
                    if (runLogViewModelCheckboxVisibilityAndroidDatabindingObservableFieldJavaLangInteger != null) {
                        // read runLogViewModel.checkboxVisibility.get()
                        runLogViewModelCheckboxVisibilityInteger = runLogViewModelCheckboxVisibilityAndroidDatabindingObservableFieldJavaLangInteger.get();
                    }


                    // read DynamicUtil.safeUnbox(runLogViewModel.checkboxVisibility.get())
                    runLogViewModelCheckboxVisibilityInt = DynamicUtil.safeUnbox(runLogViewModelCheckboxVisibilityInteger);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (runLogViewModel != null) {
                        // read runLogViewModel.runName
                        runLogViewModelRunNameAndroidDatabindingObservableFieldJavaLangString = runLogViewModel.runName;
                    }
                    updateRegistration(5, runLogViewModelRunNameAndroidDatabindingObservableFieldJavaLangString);


                    if (runLogViewModelRunNameAndroidDatabindingObservableFieldJavaLangString != null) {
                        // read runLogViewModel.runName.get()
                        runLogViewModelRunNameString = runLogViewModelRunNameAndroidDatabindingObservableFieldJavaLangString.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (runLogViewModel != null) {
                        // read runLogViewModel.runInfo
                        runLogViewModelRunInfoAndroidDatabindingObservableFieldJavaLangString = runLogViewModel.runInfo;
                    }
                    updateRegistration(6, runLogViewModelRunInfoAndroidDatabindingObservableFieldJavaLangString);


                    if (runLogViewModelRunInfoAndroidDatabindingObservableFieldJavaLangString != null) {
                        // read runLogViewModel.runInfo.get()
                        runLogViewModelRunInfoString = runLogViewModelRunInfoAndroidDatabindingObservableFieldJavaLangString.get();
                    }
            }
        }
        // View updates reuse the read masks, so a view changes only when its value was re-read in
        // this pass; otherwise its local would still hold the initial null, false or 0.
        if ((dirtyFlags & 0x188L) != 0) {
            // Image loading is delegated to BaseViewModel.fetchImage with the thumbnail URL, which
            // is null when the model or the field is absent.
            BaseViewModel.fetchImage(this.image, runLogViewModelRunThumbnailUrlString);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The adapter calls setChecked only when the state differs, which avoids a redundant
            // checked-change callback.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, runLogViewModelIsSelectedBoolean);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The raw int is applied as a View visibility constant such as VISIBLE, INVISIBLE or
            // GONE.
            this.mboundView1.setVisibility(runLogViewModelCheckboxVisibilityInt);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The index-3 view shows the event name; the text adapter skips the update when the
            // text is unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, runLogViewModelEventNameString);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // The index-5 view shows the run info.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, runLogViewModelRunInfoString);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The index-6 view shows the run date.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, runLogViewModelRunDateString);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, runLogViewModelRunNameString);
        }
    }

    public static ListItemRunLogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // These factories fall back to the default binding component when none is given.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemRunLogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates under the given parent and lets DataBindingUtil create the binding for this
        // layout.
        return android.databinding.DataBindingUtil.<ListItemRunLogBinding>inflate(inflater, R.layout.list_item_run_log, root, attachToRoot, bindingComponent);
    }
    public static ListItemRunLogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemRunLogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout params are not generated for any
        // container. The result is then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.list_item_run_log, null, false), bindingComponent);
    }
    public static ListItemRunLogBinding bind(View view) {
        // Uses the default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemRunLogBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout, or one with no tag,
        // fails here with a RuntimeException instead of a bad cast in the constructor.
        if (!"layout/list_item_run_log_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemRunLogBinding(bindingComponent, view);
    }
}
