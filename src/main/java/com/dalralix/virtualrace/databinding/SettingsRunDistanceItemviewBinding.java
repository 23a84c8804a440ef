/*
 * Keeps one run-distance list row in step with a RunDistanceItemViewModel. A text view shows its
 * durationString, a radio button follows isChecked and is tinted with the theme's primary color,
 * and taps on the row or the radio reach onDurationClicked. The view model, its three observable
 * fields and the current Theme value each sit in a numbered observer slot, and a change in one
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits
 * under the object lock, re-reads only the affected values and writes only the affected views.
 */
package com.dalralix.virtualrace.databinding;

import android.view.View;

public class SettingsRunDistanceItemviewBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both stay null because the layout has no included layouts and no views found by id alone, so
     * the three bound views fill the binding array by index.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.RadioButton settingsDurationRadio;
    public final android.widget.TextView settingsDurationText;
    // variables
    private SettingsRunDistanceItemviewBinding$OnClickListenerImpl durationClickListener;
    private com.dalralix.virtualrace.ui.viewmodels.setting.RunDistanceItemViewModel mRunDistanceItemViewModel;
    /**
     * Each bit marks an input that needs rebinding, as listed in the flag mapping at the end; the
     * all-ones start value is replaced by 0x20 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private final android.widget.RelativeLayout durationContainer;
    public SettingsRunDistanceItemviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observer slots; ids 0 to 4 are the ones used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        // Index 0 is the RelativeLayout root, 1 the text view and 2 the radio button.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.durationContainer = (android.widget.RelativeLayout) bindings[0];
        this.durationContainer.setTag(null);
        this.settingsDurationRadio = (android.widget.RadioButton) bindings[2];
        this.settingsDurationRadio.setTag(null);
        this.settingsDurationText = (android.widget.TextView) bindings[1];
        this.settingsDurationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is flag 5, and every mask in executeBindings (0x24, 0x26, 0x2c, 0x35)
                // contains it, so a full invalidation redoes every view update.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 23 is the only variable id accepted; any other id returns false so the caller knows
            // the value was not taken, and a value of the wrong type fails the cast.
            case 23 :
                setRunDistanceItemViewModel((com.dalralix.virtualrace.ui.viewmodels.setting.RunDistanceItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setRunDistanceItemViewModel(com.dalralix.virtualrace.ui.viewmodels.setting.RunDistanceItemViewModel RunDistanceItemViewModel) {
        // Moves the slot 2 observer from the old view model to the new one; a null argument just
        // drops it.
        updateRegistration(2, RunDistanceItemViewModel);
        this.mRunDistanceItemViewModel = RunDistanceItemViewModel;
        synchronized(this) {
            // 0x4 is in every mask of executeBindings, so a new view model re-reads all its fields
            // and rebuilds the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public com.dalralix.virtualrace.ui.viewmodels.setting.RunDistanceItemViewModel getRunDistanceItemViewModel() {
        return mRunDistanceItemViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by its slot: 0 the Theme value, 1 durationString, 2 the view model, 3
        // isChecked, 4 the theme field. True asks for a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRunDistanceItemViewModelThemeGet((com.dalralix.virtualrace.ui.themes.Theme) object, fieldId);
            case 1 :
                return onChangeRunDistanceItemViewModelDurationString((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRunDistanceItemViewModel((com.dalralix.virtualrace.ui.viewmodels.setting.RunDistanceItemViewModel) object, fieldId);
            case 3 :
                return onChangeRunDistanceItemViewModelIsChecked((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeRunDistanceItemViewModelTheme((android.databinding.ObservableField<com.dalralix.virtualrace.ui.themes.Theme>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRunDistanceItemViewModelThemeGet(com.dalralix.virtualrace.ui.themes.Theme RunDistanceItemViewModelThemeGet, int fieldId) {
        // Only fieldId 0, the whole-object id an ObservableField reports, sets a bit; notices for
        // single properties are ignored and return false.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeRunDistanceItemViewModelDurationString(android.databinding.ObservableField<java.lang.String> RunDistanceItemViewModelDurationString, int fieldId) {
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


    private boolean onChangeRunDistanceItemViewModel(com.dalralix.virtualrace.ui.viewmodels.setting.RunDistanceItemViewModel RunDistanceItemViewModel, int fieldId) {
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
    private boolean onChangeRunDistanceItemViewModelIsChecked(android.databinding.ObservableField<java.lang.Boolean> RunDistanceItemViewModelIsChecked, int fieldId) {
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
    private boolean onChangeRunDistanceItemViewModelTheme(android.databinding.ObservableField<com.dalralix.virtualrace.ui.themes.Theme> RunDistanceItemViewModelTheme, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change arriving while views
            // are written sets a fresh bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingRuntimeParserStringGetRunDistanceItemViewModelDurationStringGet = null;
        com.dalralix.virtualrace.ui.viewmodels.setting.RunDistanceItemViewModel runDistanceItemViewModel = mRunDistanceItemViewModel;
        int androidDatabindingRuntimeParserIntGetRunDistanceItemViewModelThemeGetColorPrimary = 0;
        boolean runDistanceItemViewModelIsCheckedGet = false;
        com.dalralix.virtualrace.ui.themes.Theme RunDistanceItemViewModelThemeGet = null;
        android.databinding.ObservableField<java.lang.Boolean> runDistanceItemViewModelIsChecked = null;
        android.view.View.OnClickListener androidDatabindingRuntimeParserViewDataBindingDurationClickListener = null;
        android.databinding.ObservableField<java.lang.String> runDistanceItemViewModelDurationString = null;
        android.databinding.ObservableField<com.dalralix.virtualrace.ui.themes.Theme> runDistanceItemViewModelTheme = null;

        if ((dirtyFlags & 0x3fL) != 0) {
                // 0x26 is durationString (0x2), the view model (0x4) or a full refresh (0x20).
                // Example: durationString.set(...) sets only 0x2, so only this read and the final
                // setText run.
                if ((dirtyFlags & 0x26L) != 0) {

                        if (runDistanceItemViewModel != null) {
                            // read runDistanceItemViewModel.durationString
                            runDistanceItemViewModelDurationString = runDistanceItemViewModel.durationString;
                        }
                        // Re-registering with the current field object moves the observer to a
                        // replaced field; with a null view model or field the slot is cleared and
                        // the text becomes null.
                        updateRegistration(1, runDistanceItemViewModelDurationString);


                        if (runDistanceItemViewModelDurationString != null) {
                            // read runDistanceItemViewModel.durationString.get()
                            androidDatabindingRuntimeParserStringGetRunDistanceItemViewModelDurationStringGet = runDistanceItemViewModelDurationString.get();
                        }
                }
                // 0x2c is isChecked (0x8), the view model or a full refresh.
                if ((dirtyFlags & 0x2cL) != 0) {

                        if (runDistanceItemViewModel != null) {
                            // read runDistanceItemViewModel.isChecked
                            runDistanceItemViewModelIsChecked = runDistanceItemViewModel.isChecked;
                        }
                        updateRegistration(3, runDistanceItemViewModelIsChecked);


                        // A null field or a null Boolean inside it both leave the radio unchecked,
                        // since the default is false and safeUnbox turns null into false.
                        if (runDistanceItemViewModelIsChecked != null) {
                            // read runDistanceItemViewModel.isChecked.get()
                            runDistanceItemViewModelIsCheckedGet = android.databinding.DynamicUtil.safeUnbox(runDistanceItemViewModelIsChecked.get());
                        }
                }
                // The click target depends only on the view model object, so 0x24 has no field
                // bits.
                if ((dirtyFlags & 0x24L) != 0) {

                        if (runDistanceItemViewModel != null) {
                            // read (runDistanceItemViewModel)::onDurationClicked
                            androidDatabindingRuntimeParserViewDataBindingDurationClickListener = (((durationClickListener == null) ? (durationClickListener = new SettingsRunDistanceItemviewBinding$OnClickListenerImpl()) : durationClickListener).setValue(runDistanceItemViewModel));
                        }
                }
                // 0x35 is the Theme value (0x1), the view model, the theme field (0x10) or a full
                // refresh; the Theme is itself observed in slot 0, so a change inside it retints
                // without the field changing.
                if ((dirtyFlags & 0x35L) != 0) {

                        if (runDistanceItemViewModel != null) {
                            // read runDistanceItemViewModel.theme
                            runDistanceItemViewModelTheme = runDistanceItemViewModel.theme;
                        }
                        updateRegistration(4, runDistanceItemViewModelTheme);


                        if (runDistanceItemViewModelTheme != null) {
                            // read runDistanceItemViewModel.theme.get()
                            RunDistanceItemViewModelThemeGet = runDistanceItemViewModelTheme.get();
                        }
                        updateRegistration(0, RunDistanceItemViewModelThemeGet);


                        // With no Theme the color stays 0, and that is what the tint receives.
                        if (RunDistanceItemViewModelThemeGet != null) {
                            // read runDistanceItemViewModel.theme.get().getColorPrimary()
                            androidDatabindingRuntimeParserIntGetRunDistanceItemViewModelThemeGetColorPrimary = RunDistanceItemViewModelThemeGet.getColorPrimary();
                        }
                }
        }
        // The write steps reuse the read masks, so each view is touched only when one of its
        // inputs changed; row and radio share the listener so a tap on either reaches the view
        // model.
        if ((dirtyFlags & 0x24L) != 0) {

            this.durationContainer.setOnClickListener(androidDatabindingRuntimeParserViewDataBindingDurationClickListener);
            this.settingsDurationRadio.setOnClickListener(androidDatabindingRuntimeParserViewDataBindingDurationClickListener);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingsDurationRadio, runDistanceItemViewModelIsCheckedGet);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setThemeButtonTint(this.settingsDurationRadio, androidDatabindingRuntimeParserIntGetRunDistanceItemViewModelThemeGetColorPrimary);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.settingsDurationText, androidDatabindingRuntimeParserStringGetRunDistanceItemViewModelDurationStringGet);
        }
    }
    /**
     * Overloads without a parent inflate detached and pass through bind and its tag check; those
     * with a parent hand the layout to DataBindingUtil.
     */
    public static SettingsRunDistanceItemviewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SettingsRunDistanceItemviewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dalralix.virtualrace.R.layout.settings_run_distance_itemview, null, false), bindingComponent);
    }
    public static SettingsRunDistanceItemviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SettingsRunDistanceItemviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SettingsRunDistanceItemviewBinding>inflate(inflater, com.dalralix.virtualrace.R.layout.settings_run_distance_itemview, root, attachToRoot, bindingComponent);
    }
    public static SettingsRunDistanceItemviewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SettingsRunDistanceItemviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout throws instead of
        // being bound.
        if (!"layout/settings_run_distance_itemview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingsRunDistanceItemviewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): runDistanceItemViewModel.theme.get()
        flag 1 (0x2L): runDistanceItemViewModel.durationString
        flag 2 (0x4L): runDistanceItemViewModel
        flag 3 (0x8L): runDistanceItemViewModel.isChecked
        flag 4 (0x10L): runDistanceItemViewModel.theme
        flag 5 (0x20L): null
    flag mapping end*/
}
