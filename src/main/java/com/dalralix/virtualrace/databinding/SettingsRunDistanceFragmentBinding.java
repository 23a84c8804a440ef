/*
 * Connects a run-distance settings layout to a RunDistanceSettingsViewModel: eight views are
 * captured once in the constructor, and the view model's observable fields are pushed into them
 * when they change. Each observed source has a local id 0–8 and a bit in mDirtyFlags.
 * onFieldChange turns a change notification into a bit, and executeBindings snapshots and clears
 * the bits, re-reads only the affected fields, then updates the matching views. Bit 0x400 means
 * full rebind and is part of every branch mask, so invalidateAll refreshes everything. The seek
 * bar is two-way: ProgressListener writes user changes back into seekProgress, which sets bit 0x20
 * and re-applies the progress.
 */
package com.dalralix.virtualrace.databinding;

import android.view.View;

import com.dalralix.virtualrace.ui.viewmodels.setting.RunDistanceSettingsViewModel;

/**
 * Holds one field per view plus the current view model; dirty bits are only read or written inside
 * synchronized(this) blocks.
 */
public class SettingsRunDistanceFragmentBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because there are no included layouts, so mapBindings maps only this layout's own
     * views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is referenced by id alone; every bound view is reached through its
     * index in the mapped array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.support.v7.widget.RecyclerView mboundView2;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    /**
     * Package-private, unlike the other views, so ProgressListener can read the user's progress
     * from it.
     */
    final android.widget.SeekBar mboundView6;
    private final android.widget.Switch mboundView7;
    // variables
    RunDistanceSettingsViewModel mViewModel;
    /**
     * Created lazily in executeBindings and reused across rebinds; only its target view model
     * changes, through setValue.
     */
    private OnClickListenerImpl mInterruptToggleListener;
    /**
     * One instance for the binding's whole life, attached to the seek bar only when bit 0x400 is
     * set.
     */
    private android.databinding.InverseBindingListener mProgressListener = new ProgressListener(this);
    
    /**
     * One bit per source, as listed in the flag mapping at the end; starts with all bits set, but
     * the constructor's invalidateAll immediately replaces this with 0x400.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SettingsRunDistanceFragmentBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 9 given to the base class is the number of local field ids, 0 through 8, used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 9);
        // Collects the 8 bound views, indices 0–7, from the inflated tree; each cast below must
        // match the view type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        // Each view's tag is reset to null once the view is held in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = ((android.widget.LinearLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((android.support.v7.widget.RecyclerView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((android.widget.LinearLayout) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((android.widget.TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((android.widget.TextView) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((android.widget.SeekBar) bindings[6]);
        this.mboundView6.setTag(null);
        this.mboundView7 = ((android.widget.Switch) bindings[7]);
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first executeBindings sets up every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 is inside every branch mask in executeBindings,
                // so any other pending bits are covered anyway.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings through the base class instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a change notification until the next executeBindings, which clears all
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 30 is accepted and routed to setViewModel; any other id returns false.
        // A value of the wrong type under id 30 fails the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 30 :
                setViewModel((RunDistanceSettingsViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(RunDistanceSettingsViewModel ViewModel) {
        // Local id 8 observes the view model object itself; registering it replaces whatever was
        // observed under id 8, so later notifications from the new model reach onChangeViewModel.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is inside every field-read mask, so all view model fields are re-read and
            // re-registered on the next pass, including when the model is null.
            mDirtyFlags |= 0x100L;
        }
        // Announces that variable 30 changed, then asks for a rebind.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public RunDistanceSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a local id from updateRegistration to its handler; a handler returns true only for
        // the field ids it reacts to, telling the base class a rebind is needed. Unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSeekProgressMax((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelPlaylistNoInterrupt((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTheme((android.databinding.ObservableField<com.dalralix.virtualrace.ui.themes.Theme>) object, fieldId);
            case 3 :
                return onChangeViewModelEntries((android.databinding.ObservableArrayList<com.dalralix.virtualrace.ui.viewmodels.setting.RunDistanceItemViewModel>) object, fieldId);
            case 4 :
                return onChangeViewModelThemeGet((com.dalralix.virtualrace.ui.themes.Theme) object, fieldId);
            case 5 :
                return onChangeViewModelSeekProgress((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelFixedDistancesVisible((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelSeekProgressValue((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModel((RunDistanceSettingsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to field id 0, the id an ObservableField reports when its value is set; any
     * other id is ignored.
     */
    private boolean onChangeViewModelSeekProgressMax(android.databinding.ObservableField<java.lang.Integer> ViewModelSeekProgressMax, int fieldId) {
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
    private boolean onChangeViewModelPlaylistNoInterrupt(android.databinding.ObservableField<java.lang.Boolean> ViewModelPlaylistNoInterrupt, int fieldId) {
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
     * Theme reacts to two ids: 0 sets bit 0x4 and 8 sets bit 0x200. Both bits lie inside the 0x714
     * mask, so either re-reads the theme and re-tints the seek bar and switch.
     */
    private boolean onChangeViewModelTheme(android.databinding.ObservableField<com.dalralix.virtualrace.ui.themes.Theme> ViewModelTheme, int fieldId) {
        switch (fieldId) {
            case 8 : {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEntries(android.databinding.ObservableArrayList<com.dalralix.virtualrace.ui.viewmodels.setting.RunDistanceItemViewModel> ViewModelEntries, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The current Theme object is registered under local id 4, so a notification from the theme
     * itself also reaches the 0x714 branch through bit 0x10.
     */
    private boolean onChangeViewModelThemeGet(com.dalralix.virtualrace.ui.themes.Theme ViewModelThemeGet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Fires both when the view model sets seekProgress and when ProgressListener writes the user's
     * progress back; either way bit 0x20 applies the value to the seek bar.
     */
    private boolean onChangeViewModelSeekProgress(android.databinding.ObservableField<java.lang.Integer> ViewModelSeekProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * One bit drives two views; see the opposite visibilities computed under mask 0x540.
     */
    private boolean onChangeViewModelFixedDistancesVisible(android.databinding.ObservableField<java.lang.Boolean> ViewModelFixedDistancesVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSeekProgressValue(android.databinding.ObservableField<java.lang.String> ViewModelSeekProgressValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 re-reads every field of the view model, the same effect as calling setViewModel
     * again.
     */
    private boolean onChangeViewModel(RunDistanceSettingsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock: notifications arriving while views are updated set
        // fresh bits and get their own pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalralix.virtualrace.ui.themes.Theme viewModelThemeGet = null;
        int viewModelThemeGetColorPrimary = 0;
        android.databinding.ObservableField<java.lang.Boolean> viewModelFixedDistancesVisible = null;
        java.lang.Boolean viewModelFixedDistancesVisibleGet = null;
        boolean viewModelFixedDistancesVisibleGetBoxUnbox = false;
        int viewModelFixedDistancesVisibleViewVisibleViewGone = 0;
        int viewModelFixedDistancesVisibleViewGoneViewVisible = 0;
        android.databinding.ObservableField<java.lang.Integer> viewModelSeekProgressMax = null;
        int viewModelSeekProgressMaxGet = 0;
        android.databinding.ObservableField<com.dalralix.virtualrace.ui.themes.Theme> viewModelTheme = null;
        // Read once into a local so the whole pass works with one view model.
        RunDistanceSettingsViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelSeekProgressValue = null;
        java.lang.String viewModelSeekProgressValueGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelPlaylistNoInterrupt = null;
        java.lang.Boolean viewModelPlaylistNoInterruptGet = null;
        boolean viewModelPlaylistNoInterruptGetBoxUnbox = false;
        int viewModelPlaylistNoInterruptViewVisibleViewGone = 0;
        android.databinding.ObservableField<java.lang.Integer> viewModelSeekProgress = null;
        java.lang.Integer viewModelSeekProgressGet = null;
        int viewModelSafeUnboxViewModelSeekProgressGet = 0;
        android.databinding.ObservableArrayList<com.dalralix.virtualrace.ui.viewmodels.setting.RunDistanceItemViewModel> viewModelEntries = null;
        me.tatarka.bindingcollectionadapter.ItemView viewModelItemView = null;
        OnClickListenerImpl viewModelOnInterruptToggledListener = null;

        // 0x7ff covers every source bit from 0x1 to 0x400; with none set there is nothing to read.
        if (((dirtyFlags & 0x7ffL) != 0)) {


            // Example: setViewModel sets 0x100, and 0x100 & 0x500 is non-zero, so the click
            // listener is rebuilt; a seekProgress change alone (0x20) skips this block.
            if (((dirtyFlags & 0x500L) != 0)) {

                    // With a null view model the listener stays null and the switch gets no click
                    // handler.
                    if (viewModel != null) {
                        // read viewModel::onInterruptToggled
                        viewModelOnInterruptToggledListener = (((mInterruptToggleListener == null) ? (mInterruptToggleListener = new OnClickListenerImpl()) : mInterruptToggleListener).setValue(viewModel));
                    }
            }
            // Mask 0x501 combines full rebind, view model and seekProgressMax. A null field or
            // null value unboxes to 0, giving the seek bar a max of 0.
            if (((dirtyFlags & 0x501L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.seekProgressMax
                        viewModelSeekProgressMax = viewModel.seekProgressMax;
                    }
                    // Runs even when the field is null, keeping local id 0 in step with the
                    // current view model's field.
                    updateRegistration(0, viewModelSeekProgressMax);


                // read safeUnbox(viewModel.seekProgressMax.get())
                viewModelSeekProgressMaxGet = android.databinding.DynamicUtil.safeUnbox((viewModelSeekProgressMax != null) ? viewModelSeekProgressMax.get() : null);
            }
            // Unboxes playlistNoInterrupt with null read as false; the result drives both one text
            // view's visibility and the switch's checked state.
            if (((dirtyFlags & 0x502L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.playlistNoInterrupt
                        viewModelPlaylistNoInterrupt = viewModel.playlistNoInterrupt;
                    }
                    updateRegistration(1, viewModelPlaylistNoInterrupt);


                    if (viewModelPlaylistNoInterrupt != null) {
                        // read viewModel.playlistNoInterrupt.get()
                        viewModelPlaylistNoInterruptGet = viewModelPlaylistNoInterrupt.get();
                    }
                // read safeUnbox(viewModel.playlistNoInterrupt.get())
                viewModelPlaylistNoInterruptGetBoxUnbox = android.databinding.DynamicUtil.safeUnbox(viewModelPlaylistNoInterruptGet);
                if((dirtyFlags & 0x502L) != 0) {
                    if(viewModelPlaylistNoInterruptGetBoxUnbox) {
                            dirtyFlags |= 0x10000L;
                    } else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.playlistNoInterrupt ? View.VISIBLE : View.GONE
                    viewModelPlaylistNoInterruptViewVisibleViewGone = (viewModelPlaylistNoInterruptGetBoxUnbox) ? View.VISIBLE : View.GONE;
            }
            // entries and itemView are read together, but only entries is observed (id 3); a new
            // itemView is picked up only when this block runs for another reason.
            if (((dirtyFlags & 0x508L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.entries
                        viewModelEntries = viewModel.entries;
                        // read viewModel.itemView
                        viewModelItemView = viewModel.itemView;
                    }
                    updateRegistration(3, viewModelEntries);


            }
            // Mask 0x714 combines full rebind, theme property 8, view model, theme.get() and
            // theme. Both the field and the Theme inside it are registered, so replacing or
            // changing the theme re-tints. If either is null the color stays 0.
            if (((dirtyFlags & 0x714L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.theme
                        viewModelTheme = viewModel.theme;
                    }
                    updateRegistration(2, viewModelTheme);


                    if (viewModelTheme != null) {
                        // read viewModel.theme.get()
                        viewModelThemeGet = viewModelTheme.get();
                    }
                    updateRegistration(4, viewModelThemeGet);


                    if (viewModelThemeGet != null) {
                        // read viewModel.theme.get().getColorPrimary()
                        viewModelThemeGetColorPrimary = viewModelThemeGet.getColorPrimary();
                    }
            }
            // Unlike the other fields, the Integer is unboxed through viewModel.safeUnbox; with no
            // view model the progress stays 0.
            if (((dirtyFlags & 0x520L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.seekProgress
                        viewModelSeekProgress = viewModel.seekProgress;
                    }
                    updateRegistration(5, viewModelSeekProgress);


                    if (viewModelSeekProgress != null) {
                        // read viewModel.seekProgress.get()
                        viewModelSeekProgressGet = viewModelSeekProgress.get();
                    }
                    if (viewModel != null) {
                        // read viewModel.safeUnbox(viewModel.seekProgress.get())
                        viewModelSafeUnboxViewModelSeekProgressGet = viewModel.safeUnbox(viewModelSeekProgressGet);
                    }
            }
            // One boolean sets two views opposite ways. Example: true gives mboundView1 VISIBLE
            // and mboundView3 GONE; false or null gives the reverse.
            if (((dirtyFlags & 0x540L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.fixedDistancesVisible
                        viewModelFixedDistancesVisible = viewModel.fixedDistancesVisible;
                    }
                    updateRegistration(6, viewModelFixedDistancesVisible);


                    if (viewModelFixedDistancesVisible != null) {
                        // read viewModel.fixedDistancesVisible.get()
                        viewModelFixedDistancesVisibleGet = viewModelFixedDistancesVisible.get();
                    }
                // read safeUnbox(viewModel.fixedDistancesVisible.get())
                viewModelFixedDistancesVisibleGetBoxUnbox = android.databinding.DynamicUtil.safeUnbox(viewModelFixedDistancesVisibleGet);
                if((dirtyFlags & 0x540L) != 0) {
                    if(viewModelFixedDistancesVisibleGetBoxUnbox) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    } else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read viewModel.fixedDistancesVisible ? View.GONE : View.VISIBLE
                    viewModelFixedDistancesVisibleViewGoneViewVisible = (viewModelFixedDistancesVisibleGetBoxUnbox) ? View.GONE : View.VISIBLE;
                    // read viewModel.fixedDistancesVisible ? View.VISIBLE : View.GONE
                    viewModelFixedDistancesVisibleViewVisibleViewGone = (viewModelFixedDistancesVisibleGetBoxUnbox) ? View.VISIBLE : View.GONE;
            }
            // A null field or value leaves the text null, which goes straight to setText.
            if (((dirtyFlags & 0x580L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.seekProgressValue
                        viewModelSeekProgressValue = viewModel.seekProgressValue;
                    }
                    updateRegistration(7, viewModelSeekProgressValue);


                    if (viewModelSeekProgressValue != null) {
                        // read viewModel.seekProgressValue.get()
                        viewModelSeekProgressValueGet = viewModelSeekProgressValue.get();
                    }
            }
        }
        // Only on a full rebind, normally once after construction: give the list a linear layout
        // manager and attach mProgressListener as the seek bar's inverse-binding callback, leaving
        // the other three seek bar callbacks null.
        if ((dirtyFlags & 0x400L) != 0) {

            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, me.tatarka.bindingcollectionadapter.LayoutManagers.linear());
            android.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView6, null, null, null, mProgressListener);
        }
        // View updates follow the reads, each under the same mask that computed its value, so a
        // view is touched only when one of its sources is dirty.
        if ((dirtyFlags & 0x540L) != 0) {

            this.mboundView1.setVisibility(viewModelFixedDistancesVisibleViewVisibleViewGone);
            this.mboundView3.setVisibility(viewModelFixedDistancesVisibleViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            this.mboundView7.setOnClickListener(viewModelOnInterruptToggledListener);
        }
        // The adapter gets entries and an item-view argument built from itemView; with no view
        // model both are null.
        if ((dirtyFlags & 0x508L) != 0) {

            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelEntries, null, null, null);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            this.mboundView4.setVisibility(viewModelPlaylistNoInterruptViewVisibleViewGone);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, viewModelPlaylistNoInterruptGetBoxUnbox);
        }
        if ((dirtyFlags & 0x580L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelSeekProgressValueGet);
        }
        // Max is set before progress, so when both are dirty the progress is applied against the
        // new range.
        if ((dirtyFlags & 0x501L) != 0) {

            this.mboundView6.setMax(viewModelSeekProgressMaxGet);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            // Also runs after a user drag: ProgressListener stores the value, local id 5 sets
            // 0x20, and the stored value comes back here.
            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mboundView6, viewModelSafeUnboxViewModelSeekProgressGet);
        }
        if ((dirtyFlags & 0x714L) != 0) {

            // Seek bar and switch share the theme's primary color, applied through two static
            // helpers on BaseViewModel.
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setThemeSeekTint(this.mboundView6, viewModelThemeGetColorPrimary);
        }
        if ((dirtyFlags & 0x714L) != 0) {

            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setThemeSwitchTint(this.mboundView7, viewModelThemeGetColorPrimary);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; replaced on each rebind by setValue.
         */
        private RunDistanceSettingsViewModel value;

        public OnClickListenerImpl setValue(RunDistanceSettingsViewModel value) {
            this.value = value;
            // Returns null for a null model so the caller installs no listener rather than one
            // with no target.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onInterruptToggled on the current model.
            this.value.onInterruptToggled(arg0);
        }
    }

    public static SettingsRunDistanceFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SettingsRunDistanceFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the same layout id as the two-argument inflate, through DataBindingUtil,
        // optionally attaching to root.
        return android.databinding.DataBindingUtil.<SettingsRunDistanceFragmentBinding>inflate(inflater, 2130968673, root, attachToRoot, bindingComponent);
    }
    public static SettingsRunDistanceFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SettingsRunDistanceFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root through bind.
        return bind(inflater.inflate(2130968673, null, false), bindingComponent);
    }
    public static SettingsRunDistanceFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SettingsRunDistanceFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag; a null tag also fails the equals
        // check and throws.
        if (!"layout/settings_run_distance_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingsRunDistanceFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.seekProgressMax
        flag 1 (0x2L): viewModel.playlistNoInterrupt
        flag 2 (0x4L): viewModel.theme
        flag 3 (0x8L): viewModel.entries
        flag 4 (0x10L): viewModel.theme.get()
        flag 5 (0x20L): viewModel.seekProgress
        flag 6 (0x40L): viewModel.fixedDistancesVisible
        flag 7 (0x80L): viewModel.seekProgressValue
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): viewModel.theme, property 8
        flag 10 (0x400L): full rebind
        flag 11 (0x800L): !viewModel.fixedDistancesVisible
        flag 12 (0x1000L): viewModel.fixedDistancesVisible
        flag 13 (0x2000L): !viewModel.fixedDistancesVisible
        flag 14 (0x4000L): viewModel.fixedDistancesVisible
        flag 15 (0x8000L): !viewModel.playlistNoInterrupt
        flag 16 (0x10000L): viewModel.playlistNoInterrupt
    flag mapping end*/
}
