/*
 * Keeps the views of the settings layout in step with a SettingsViewModel in both directions.
 * Observable fields of the view model report changes through onFieldChange, which sets one bit per
 * field in mDirtyFlags. executeBindings later takes and clears those bits. It re-reads only the
 * fields whose own bit, the view-model bit or the full-refresh bit is set, then pushes the values
 * into the views. User edits flow back through four inverse listeners (two seek bars, two
 * spinners) that write into view-model fields, and through click-listener objects that forward to
 * view-model methods. Until setViewModel supplies a model, every read falls back to null, zero or
 * false.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds the settings_fragment layout to a SettingsViewModel: unit, energy and map sharing choices,
 * the countdown and volume bars (two-way), the weight spinners (two-way) and the Google Fit switch.
 * Each bit of mDirtyFlags marks one input as stale, as listed in the flag mapping at the end.
 */
public class SettingsFragmentBinding extends ViewDataBinding {
    /**
     * No included layouts and no id-only views are passed to mapBindings, so every view below is
     * found purely by its bound index 0 to 14.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    /**
     * Radio buttons 1 and 2 both reflect useImperialUnits: 1 is checked when it is false or null,
     * 2 when it is true.
     */
    @NonNull
    private final android.widget.RadioButton mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    /**
     * Radio buttons 3 and 4 reflect useJoulesEnergyUnits the same way: 3 is checked when false or
     * null, 4 when true.
     */
    @NonNull
    private final android.widget.RadioButton mboundView3;
    @NonNull
    private final android.widget.RadioButton mboundView4;
    /**
     * Shows countdownDuration as text; it has no listener of its own, so it changes only when the
     * view model updates that field.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Seek bar bound two-way: its max comes from seekDurationMax, its progress from seekDuration,
     * and user drags write back to seekDuration.
     */
    @NonNull
    private final android.widget.SeekBar mboundView6;
    /**
     * Shows audioValueString; it is read-only here, so any label tracking the volume bar must be
     * updated by the view model.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Volume seek bar bound two-way to audioPercentage; unlike bar 6, its max is not bound and
     * stays at whatever the layout sets.
     */
    @NonNull
    private final android.widget.SeekBar mboundView8;
    /**
     * Spinner whose entries come from weightValues and whose selection is bound two-way to
     * weightValueText through BaseViewModel.bindSpinnerData and captureSelectedValue.
     */
    @NonNull
    private final android.support.v7.widget.AppCompatSpinner mboundView9;
    /**
     * Spinner whose entries come from weightUnitLabels and whose selection is bound two-way to
     * weightUnitText, using the same helpers as spinner 9.
     */
    @NonNull
    private final android.support.v7.widget.AppCompatSpinner mboundView10;
    /**
     * Radio buttons 11, 12 and 13 are checked when mapSharingMode equals 1, 2 or 3 respectively;
     * any other value leaves all three unchecked.
     */
    @NonNull
    private final android.widget.RadioButton mboundView11;
    @NonNull
    private final android.widget.RadioButton mboundView12;
    @NonNull
    private final android.widget.RadioButton mboundView13;
    /**
     * The switch is checked from googleFitConnected but has no inverse binding; user toggles reach
     * the model only through the onGoogleFitToggled click handler.
     */
    @NonNull
    private final android.widget.Switch mboundView14;
    // variables
    private com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnMetricUnitsSelectedAndroidViewViewOnClickListener;
    /**
     * Each listener cache is created lazily in executeBindings and kept for the life of the
     * binding; later passes only swap the view model it forwards to.
     */
    private OnClickListenerImpl1 mViewModelOnImperialUnitsSelectedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnCalorieUnitsSelectedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnJoulesUnitsSelectedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelOnMapSharingNeverAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelOnMapSharingAskAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelOnMapSharingAlwaysAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mViewModelOnGoogleFitToggledAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView6androidProgressAttrChanged = new android.databinding.InverseBindingListener() {
        // Called when seek bar 6 reports a progress change. It reads the progress, passes it
        // through viewModel.box and stores it in seekDuration. For example, a drag to 42 sets
        // seekDuration, whose notification sets bit 0x4. The next pass then writes 42 back with
        // setProgress.
        @Override
        public void onChange() {
            // Inverse of viewModel.seekDuration.get()
            //         is viewModel.seekDuration.set(viewModel.box(callbackArg_0))
            int callbackArg_0 = mboundView6.getProgress();
            // localize variables for thread safety
            com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel viewModel = mViewModel;
            // A drag made while no view model is bound, or while seekDuration is null, is dropped;
            // the bar keeps its own position.
            if ((viewModel) != (null)) {
                android.databinding.ObservableField<java.lang.Integer> viewModelSeekDuration = viewModel.seekDuration;
                if ((viewModelSeekDuration) != (null)) {
                    viewModelSeekDuration.set(viewModel.box(callbackArg_0));
                }
            }
        }
    };
    /**
     * Inverse listener for the volume bar; the same flow as bar 6, but targeting audioPercentage,
     * whose change marks bit 0x40.
     */
    private android.databinding.InverseBindingListener mboundView8androidProgressAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.audioPercentage.get()
            //         is viewModel.audioPercentage.set(viewModel.box(callbackArg_0))
            int callbackArg_0 = mboundView8.getProgress();
            // localize variables for thread safety
            com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel viewModel = mViewModel;
            // mViewModel is read on every change rather than captured at install time, so swapping
            // view models does not require reinstalling this listener.
            if ((viewModel) != (null)) {
                android.databinding.ObservableField<java.lang.Integer> viewModelAudioPercentage = viewModel.audioPercentage;
                if ((viewModelAudioPercentage) != (null)) {
                    viewModelAudioPercentage.set(viewModel.box(callbackArg_0));
                }
            }
        }
    };
    /**
     * Inverse listener for spinner 9: the selection is turned into a string by
     * captureSelectedValue and stored unchanged in weightValueText, which then marks bit 0x100.
     */
    private android.databinding.InverseBindingListener mboundView9selectedValueAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.weightValueText.get()
            //         is viewModel.weightValueText.set(callbackArg_0)
            java.lang.String callbackArg_0 = com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.captureSelectedValue(mboundView9);
            // localize variables for thread safety
            com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel viewModel = mViewModel;
            // With no view model, or a null weightValueText field, the user's selection is not
            // recorded anywhere.
            if ((viewModel) != (null)) {
                android.databinding.ObservableField<java.lang.String> viewModelWeightValueText = viewModel.weightValueText;
                if ((viewModelWeightValueText) != (null)) {
                    viewModelWeightValueText.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Inverse listener for spinner 10, storing the captured selection in weightUnitText, which
     * then marks bit 0x400.
     */
    private android.databinding.InverseBindingListener mboundView10selectedValueAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.weightUnitText.get()
            //         is viewModel.weightUnitText.set(callbackArg_0)
            java.lang.String callbackArg_0 = com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.captureSelectedValue(mboundView10);
            // localize variables for thread safety
            com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel viewModel = mViewModel;
            // The same null guards as the other inverse listeners: no view model or no field means
            // the edit is discarded.
            if ((viewModel) != (null)) {
                android.databinding.ObservableField<java.lang.String> viewModelWeightUnitText = viewModel.weightUnitText;
                if ((viewModelWeightUnitText) != (null)) {
                    viewModelWeightUnitText.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The 14 passed to the base class is the number of observable slots (0 to 13, as handled in
     * onFieldChange). The 15 given to mapBindings is the number of bound views (indices 0 to 14).
     */
    public SettingsFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 14);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // mapBindings has already located each view, so its tag is cleared here and left free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RadioButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.SeekBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.SeekBar) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.support.v7.widget.AppCompatSpinner) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.support.v7.widget.AppCompatSpinner) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RadioButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RadioButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.RadioButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.Switch) bindings[14];
        this.mboundView14.setTag(null);
        // Marks the root as owned by this binding so later lookups from the root view can find it.
        setRootTag(root);
        // Schedules the first full pass. Until then the views show only what the layout itself
        // defines.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with the full-refresh bit 0x4000 alone. That is enough because
     * every mask tested in executeBindings includes 0x4000, so every block runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // The rebind is only requested here; the views change when executeBindings runs, not
        // during this call.
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including right after construction and after any field or
     * view-model change that has not yet been applied.
     */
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
     * Only variable id 30 is accepted and routed to setViewModel; any other id returns false and
     * leaves the binding untouched. A value of the wrong type for id 30 fails with a
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (30 == variableId) {
                setViewModel((com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Order matters here. updateRegistration(13, ...) moves the slot-13 observation from the old
     * model to the new one. Bit 0x2000 is in every mask of executeBindings, so the next pass
     * re-reads all thirteen fields from the new model and re-registers slots 0 to 12 against them.
     */
    public void setViewModel(@Nullable com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel ViewModel) {
        updateRegistration(13, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Reports the change under the same id that setVariable accepts, so observers of this
        // binding see the new view model.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Dispatches a change on observable slot n to its handler. Each handler sets bit 1 << n,
     * matching the slot numbers used by updateRegistration in executeBindings. For example, a
     * change on slot 11 (mapSharingMode) sets 0x800.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUseImperialUnits((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelUseJoulesEnergyUnits((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSeekDuration((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelSeekDurationMax((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelCountdownDuration((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAudioValueString((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelAudioPercentage((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelWeightValues((android.databinding.ObservableField<java.lang.String[]>) object, fieldId);
            case 8 :
                return onChangeViewModelWeightValueText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelWeightUnitLabels((android.databinding.ObservableField<java.lang.String[]>) object, fieldId);
            case 10 :
                return onChangeViewModelWeightUnitText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelMapSharingMode((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelGoogleFitConnected((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModel((com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel) object, fieldId);
        }
        // An unknown slot is reported as not handled, and no bits change.
        return false;
    }
    /**
     * Only a whole-value notification (field id 0, which ObservableField.set sends) marks the
     * field stale; any other field id is ignored and returns false.
     */
    private boolean onChangeViewModelUseImperialUnits(android.databinding.ObservableField<java.lang.Boolean> ViewModelUseImperialUnits, int fieldId) {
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
    /**
     * useJoulesEnergyUnits changes set 0x2, which drives radio buttons 3 and 4.
     */
    private boolean onChangeViewModelUseJoulesEnergyUnits(android.databinding.ObservableField<java.lang.Boolean> ViewModelUseJoulesEnergyUnits, int fieldId) {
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
     * seekDuration changes set 0x4. This includes the ones the bar itself causes through its
     * inverse listener, so the value is written back to the bar.
     */
    private boolean onChangeViewModelSeekDuration(android.databinding.ObservableField<java.lang.Integer> ViewModelSeekDuration, int fieldId) {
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
     * seekDurationMax changes set 0x8, which leads only to setMax on bar 6.
     */
    private boolean onChangeViewModelSeekDurationMax(android.databinding.ObservableField<java.lang.Integer> ViewModelSeekDurationMax, int fieldId) {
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
     * countdownDuration changes set 0x10, which refreshes the text of view 5.
     */
    private boolean onChangeViewModelCountdownDuration(android.databinding.ObservableField<java.lang.String> ViewModelCountdownDuration, int fieldId) {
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
     * audioValueString changes set 0x20, which refreshes the text of view 7.
     */
    private boolean onChangeViewModelAudioValueString(android.databinding.ObservableField<java.lang.String> ViewModelAudioValueString, int fieldId) {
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
     * audioPercentage changes set 0x40, which re-applies progress to the volume bar.
     */
    private boolean onChangeViewModelAudioPercentage(android.databinding.ObservableField<java.lang.Integer> ViewModelAudioPercentage, int fieldId) {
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
    /**
     * weightValues changes set 0x80, which replaces the entries of spinner 9.
     */
    private boolean onChangeViewModelWeightValues(android.databinding.ObservableField<java.lang.String[]> ViewModelWeightValues, int fieldId) {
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
     * weightValueText changes set 0x100, which re-applies the selection of spinner 9.
     */
    private boolean onChangeViewModelWeightValueText(android.databinding.ObservableField<java.lang.String> ViewModelWeightValueText, int fieldId) {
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
    /**
     * weightUnitLabels changes set 0x200, which replaces the entries of spinner 10.
     */
    private boolean onChangeViewModelWeightUnitLabels(android.databinding.ObservableField<java.lang.String[]> ViewModelWeightUnitLabels, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * weightUnitText changes set 0x400, which re-applies the selection of spinner 10.
     */
    private boolean onChangeViewModelWeightUnitText(android.databinding.ObservableField<java.lang.String> ViewModelWeightUnitText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * mapSharingMode changes set 0x800, which recomputes the three map-sharing radio buttons
     * together.
     */
    private boolean onChangeViewModelMapSharingMode(android.databinding.ObservableField<java.lang.Integer> ViewModelMapSharingMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * googleFitConnected changes set 0x1000, which re-applies the checked state of the switch.
     */
    private boolean onChangeViewModelGoogleFitConnected(android.databinding.ObservableField<java.lang.Boolean> ViewModelGoogleFitConnected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only a whole-object notification from the view model (field id 0) sets 0x2000 and forces a
     * re-read of everything. Notifications naming a single property of the view model are ignored
     * here.
     */
    private boolean onChangeViewModel(com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Applies pending changes in two phases. First it reads, for each field whose own bit, the
     * view-model bit 0x2000 or the full bit 0x4000 is set, the observable and its value, and moves
     * the slot registration. Then it writes only the views whose masks match.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once so the whole pass works from a single model, even if
        // setViewModel runs on another thread meanwhile.
        com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel viewModel = mViewModel;
        // All locals start at null, false or 0, and these are the values written to the views for
        // any field that cannot be read because the model or the field is null.
        android.databinding.ObservableField<java.lang.Boolean> viewModelUseImperialUnits = null;
        boolean viewModelUseImperialUnitsGet = false;
        android.databinding.ObservableField<java.lang.Boolean> viewModelUseJoulesEnergyUnits = null;
        boolean viewModelUseJoulesEnergyUnitsGet = false;
        android.databinding.ObservableField<java.lang.Integer> viewModelSeekDuration = null;
        int viewModelSeekDurationGet = 0;
        android.databinding.ObservableField<java.lang.Integer> viewModelSeekDurationMax = null;
        int viewModelSeekDurationMaxGet = 0;
        android.databinding.ObservableField<java.lang.String> viewModelCountdownDuration = null;
        java.lang.String viewModelCountdownDurationGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAudioValueString = null;
        java.lang.String viewModelAudioValueStringGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelAudioPercentage = null;
        int viewModelAudioPercentageGet = 0;
        android.databinding.ObservableField<java.lang.String[]> viewModelWeightValues = null;
        java.lang.String[] viewModelWeightValuesGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelWeightValueText = null;
        java.lang.String viewModelWeightValueTextGet = null;
        android.databinding.ObservableField<java.lang.String[]> viewModelWeightUnitLabels = null;
        java.lang.String[] viewModelWeightUnitLabelsGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelWeightUnitText = null;
        java.lang.String viewModelWeightUnitTextGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelMapSharingMode = null;
        int viewModelMapSharingModeGet = 0;
        android.databinding.ObservableField<java.lang.Boolean> viewModelGoogleFitConnected = null;
        boolean viewModelGoogleFitConnectedGet = false;
        OnClickListenerImpl viewModelOnMetricUnitsSelectedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnImperialUnitsSelectedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnCalorieUnitsSelectedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelOnJoulesUnitsSelectedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelOnMapSharingNeverAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewModelOnMapSharingAskAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 viewModelOnMapSharingAlwaysAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 viewModelOnGoogleFitToggledAndroidViewViewOnClickListener = null;
        // Derived values used to check one of a pair of radio buttons, or one of three, from a
        // single field.
        boolean viewModelUseImperialUnitsGetNot = false;
        boolean viewModelUseJoulesEnergyUnitsGetNot = false;
        boolean viewModelMapSharingModeInt1 = false;
        boolean viewModelMapSharingModeInt2 = false;
        boolean viewModelMapSharingModeInt3 = false;

        // 0x7fff covers all fifteen bits, so this guard skips the read phase only when nothing at
        // all is pending.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // 0x6001 is bit 0 (useImperialUnits), the view-model bit and the full bit. For
            // example, dirtyFlags 0x4 (only seekDuration) skips this block, while 0x2000 runs it.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.useImperialUnits
                        viewModelUseImperialUnits = viewModel.useImperialUnits;
                    }
                    // The registration is renewed even when the model is null; the observable
                    // passed is then null, so slot 0 no longer follows any old field.
                    updateRegistration(0, viewModelUseImperialUnits);

                    // read safeUnbox(viewModel.useImperialUnits.get())
                    viewModelUseImperialUnitsGet = android.databinding.DynamicUtil.safeUnbox(viewModelUseImperialUnits != null ? viewModelUseImperialUnits.get() : null);
                    // read !viewModel.useImperialUnits.get()
                    viewModelUseImperialUnitsGetNot = !viewModelUseImperialUnitsGet;
            }
            // With useJoulesEnergyUnits null or unset, safeUnbox gives false, so button 3 ends up
            // checked and button 4 unchecked.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.useJoulesEnergyUnits
                        viewModelUseJoulesEnergyUnits = viewModel.useJoulesEnergyUnits;
                    }
                    updateRegistration(1, viewModelUseJoulesEnergyUnits);

                    // read safeUnbox(viewModel.useJoulesEnergyUnits.get())
                    viewModelUseJoulesEnergyUnitsGet = android.databinding.DynamicUtil.safeUnbox(viewModelUseJoulesEnergyUnits != null ? viewModelUseJoulesEnergyUnits.get() : null);
                    // read !viewModel.useJoulesEnergyUnits.get()
                    viewModelUseJoulesEnergyUnitsGetNot = !viewModelUseJoulesEnergyUnitsGet;
            }
            // A null seekDuration unboxes to 0, so bar 6 is moved to the start rather than left
            // where it was.
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.seekDuration
                        viewModelSeekDuration = viewModel.seekDuration;
                    }
                    updateRegistration(2, viewModelSeekDuration);

                    // read safeUnbox(viewModel.seekDuration.get())
                    viewModelSeekDurationGet = android.databinding.DynamicUtil.safeUnbox(viewModelSeekDuration != null ? viewModelSeekDuration.get() : null);
            }
            // A null seekDurationMax unboxes to 0, which sets the bar's max to 0.
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.seekDurationMax
                        viewModelSeekDurationMax = viewModel.seekDurationMax;
                    }
                    updateRegistration(3, viewModelSeekDurationMax);

                    // read safeUnbox(viewModel.seekDurationMax.get())
                    viewModelSeekDurationMaxGet = android.databinding.DynamicUtil.safeUnbox(viewModelSeekDurationMax != null ? viewModelSeekDurationMax.get() : null);
            }
            // String fields are not unboxed: when the field is null the text stays null.
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countdownDuration
                        viewModelCountdownDuration = viewModel.countdownDuration;
                    }
                    updateRegistration(4, viewModelCountdownDuration);

                    if (viewModelCountdownDuration != null) {
                        // read viewModel.countdownDuration.get()
                        viewModelCountdownDurationGet = viewModelCountdownDuration.get();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.audioValueString
                        viewModelAudioValueString = viewModel.audioValueString;
                    }
                    updateRegistration(5, viewModelAudioValueString);

                    if (viewModelAudioValueString != null) {
                        // read viewModel.audioValueString.get()
                        viewModelAudioValueStringGet = viewModelAudioValueString.get();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.audioPercentage
                        viewModelAudioPercentage = viewModel.audioPercentage;
                    }
                    updateRegistration(6, viewModelAudioPercentage);

                    // read safeUnbox(viewModel.audioPercentage.get())
                    viewModelAudioPercentageGet = android.databinding.DynamicUtil.safeUnbox(viewModelAudioPercentage != null ? viewModelAudioPercentage.get() : null);
            }
            // When weightValues is null, the null array is later passed to setEntries for spinner
            // 9.
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weightValues
                        viewModelWeightValues = viewModel.weightValues;
                    }
                    updateRegistration(7, viewModelWeightValues);

                    if (viewModelWeightValues != null) {
                        // read viewModel.weightValues.get()
                        viewModelWeightValuesGet = viewModelWeightValues.get();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weightValueText
                        viewModelWeightValueText = viewModel.weightValueText;
                    }
                    updateRegistration(8, viewModelWeightValueText);

                    if (viewModelWeightValueText != null) {
                        // read viewModel.weightValueText.get()
                        viewModelWeightValueTextGet = viewModelWeightValueText.get();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weightUnitLabels
                        viewModelWeightUnitLabels = viewModel.weightUnitLabels;
                    }
                    updateRegistration(9, viewModelWeightUnitLabels);

                    if (viewModelWeightUnitLabels != null) {
                        // read viewModel.weightUnitLabels.get()
                        viewModelWeightUnitLabelsGet = viewModelWeightUnitLabels.get();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weightUnitText
                        viewModelWeightUnitText = viewModel.weightUnitText;
                    }
                    updateRegistration(10, viewModelWeightUnitText);

                    if (viewModelWeightUnitText != null) {
                        // read viewModel.weightUnitText.get()
                        viewModelWeightUnitTextGet = viewModelWeightUnitText.get();
                    }
            }
            // mapSharingMode is unboxed once and compared with 1, 2 and 3. For example, the value
            // 2 yields false, true, false, so only button 12 is checked. A null field unboxes to 0
            // and clears all three.
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mapSharingMode
                        viewModelMapSharingMode = viewModel.mapSharingMode;
                    }
                    updateRegistration(11, viewModelMapSharingMode);

                    // read safeUnbox(viewModel.mapSharingMode.get())
                    viewModelMapSharingModeGet = android.databinding.DynamicUtil.safeUnbox(viewModelMapSharingMode != null ? viewModelMapSharingMode.get() : null);
                    // read viewModel.mapSharingMode.get() == 1
                    viewModelMapSharingModeInt1 = (viewModelMapSharingModeGet) == (1);
                    // read viewModel.mapSharingMode.get() == 2
                    viewModelMapSharingModeInt2 = (viewModelMapSharingModeGet) == (2);
                    // read viewModel.mapSharingMode.get() == 3
                    viewModelMapSharingModeInt3 = (viewModelMapSharingModeGet) == (3);
            }
            // 0x7000 is bit 12 plus the view-model and full bits, the same pattern as the other
            // field masks.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.googleFitConnected
                        viewModelGoogleFitConnected = viewModel.googleFitConnected;
                    }
                    updateRegistration(12, viewModelGoogleFitConnected);

                    // read safeUnbox(viewModel.googleFitConnected.get())
                    viewModelGoogleFitConnectedGet = android.databinding.DynamicUtil.safeUnbox(viewModelGoogleFitConnected != null ? viewModelGoogleFitConnected.get() : null);
            }
            // Click listeners depend only on which view model is bound, so field changes (bits 0
            // to 12) never rebuild them.
            if ((dirtyFlags & 0x6000L) != 0) {

                    // With no view model these locals stay null, and the views below get their
                    // click listeners removed.
                    if (viewModel != null) {
                        // read viewModel::onMetricUnitsSelected
                        viewModelOnMetricUnitsSelectedAndroidViewViewOnClickListener = (((mViewModelOnMetricUnitsSelectedAndroidViewViewOnClickListener == null) ? (mViewModelOnMetricUnitsSelectedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnMetricUnitsSelectedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onImperialUnitsSelected
                        viewModelOnImperialUnitsSelectedAndroidViewViewOnClickListener = (((mViewModelOnImperialUnitsSelectedAndroidViewViewOnClickListener == null) ? (mViewModelOnImperialUnitsSelectedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnImperialUnitsSelectedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onCalorieUnitsSelected
                        viewModelOnCalorieUnitsSelectedAndroidViewViewOnClickListener = (((mViewModelOnCalorieUnitsSelectedAndroidViewViewOnClickListener == null) ? (mViewModelOnCalorieUnitsSelectedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnCalorieUnitsSelectedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onJoulesUnitsSelected
                        viewModelOnJoulesUnitsSelectedAndroidViewViewOnClickListener = (((mViewModelOnJoulesUnitsSelectedAndroidViewViewOnClickListener == null) ? (mViewModelOnJoulesUnitsSelectedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnJoulesUnitsSelectedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onMapSharingNever
                        viewModelOnMapSharingNeverAndroidViewViewOnClickListener = (((mViewModelOnMapSharingNeverAndroidViewViewOnClickListener == null) ? (mViewModelOnMapSharingNeverAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelOnMapSharingNeverAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onMapSharingAsk
                        viewModelOnMapSharingAskAndroidViewViewOnClickListener = (((mViewModelOnMapSharingAskAndroidViewViewOnClickListener == null) ? (mViewModelOnMapSharingAskAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelOnMapSharingAskAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onMapSharingAlways
                        viewModelOnMapSharingAlwaysAndroidViewViewOnClickListener = (((mViewModelOnMapSharingAlwaysAndroidViewViewOnClickListener == null) ? (mViewModelOnMapSharingAlwaysAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewModelOnMapSharingAlwaysAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onGoogleFitToggled
                        viewModelOnGoogleFitToggledAndroidViewViewOnClickListener = (((mViewModelOnGoogleFitToggledAndroidViewViewOnClickListener == null) ? (mViewModelOnGoogleFitToggledAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mViewModelOnGoogleFitToggledAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6000L) != 0) {

            // Each radio button and the switch forward taps to a view-model method; the checked
            // states below come from fields, so the view model must update those fields for the UI
            // to follow a tap.
            this.mboundView1.setOnClickListener(viewModelOnMetricUnitsSelectedAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelOnImperialUnitsSelectedAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelOnCalorieUnitsSelectedAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelOnJoulesUnitsSelectedAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(viewModelOnMapSharingNeverAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(viewModelOnMapSharingAskAndroidViewViewOnClickListener);
            this.mboundView13.setOnClickListener(viewModelOnMapSharingAlwaysAndroidViewViewOnClickListener);
            this.mboundView14.setOnClickListener(viewModelOnGoogleFitToggledAndroidViewViewOnClickListener);
        }
        // Both buttons of a pair are set in the same pass from one value, so exactly one of the
        // pair ends up checked.
        if ((dirtyFlags & 0x6001L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelUseImperialUnitsGetNot);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelUseImperialUnitsGet);
        }
        // The energy pair follows the same rule: button 3 is checked when useJoulesEnergyUnits is
        // false or null, button 4 when it is true.
        if ((dirtyFlags & 0x6002L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelUseJoulesEnergyUnitsGetNot);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelUseJoulesEnergyUnitsGet);
        }
        // Text views 5 and 7 are written only when their own field, the model or the full bit
        // changed.
        if ((dirtyFlags & 0x6010L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCountdownDurationGet);
        }
        // This block comes before setProgress on the same bar, so when both change in one pass the
        // progress is applied against the new max rather than being clamped to the old one.
        if ((dirtyFlags & 0x6008L) != 0) {

            this.mboundView6.setMax(viewModelSeekDurationMaxGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            // Writing progress fires the bar's change listener, so the inverse listener may store
            // the same value back into seekDuration.
            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mboundView6, viewModelSeekDurationGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelAudioValueStringGet);
        }
        // The volume bar's progress follows audioPercentage; a null field moves it to 0.
        if ((dirtyFlags & 0x6040L) != 0) {

            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mboundView8, viewModelAudioPercentageGet);
        }
        // The inverse listeners are installed only on a full refresh, since they look up
        // mViewModel themselves each time and do not need replacing when the model changes.
        if ((dirtyFlags & 0x4000L) != 0) {

            android.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView6, null, null, null, mboundView6androidProgressAttrChanged);
            android.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView8, null, null, null, mboundView8androidProgressAttrChanged);
        }
        // Entries are written before the selection block below, so in a pass where both change the
        // selected value is applied to the new entries.
        if ((dirtyFlags & 0x6080L) != 0) {

            android.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.mboundView9, viewModelWeightValuesGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            // The selection and the inverse listener for spinner 9 are handed together to
            // BaseViewModel.bindSpinnerData.
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.bindSpinnerData(this.mboundView9, viewModelWeightValueTextGet, mboundView9selectedValueAttrChanged);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            // The unit spinner follows the same order as spinner 9: entries first, then the
            // selection.
            android.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.mboundView10, viewModelWeightUnitLabelsGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // The unit selection and its inverse listener go to the same helper as spinner 9.
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.bindSpinnerData(this.mboundView10, viewModelWeightUnitTextGet, mboundView10selectedValueAttrChanged);
        }
        // All three map-sharing buttons are written together from one value, so at most one of
        // them is checked.
        if ((dirtyFlags & 0x6800L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView11, viewModelMapSharingModeInt1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView12, viewModelMapSharingModeInt2);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView13, viewModelMapSharingModeInt3);
        }
        // The switch's checked state follows googleFitConnected; a null field unchecks it.
        if ((dirtyFlags & 0x7000L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView14, viewModelGoogleFitConnectedGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that taps are forwarded to; it is replaced by each setValue call from
         * executeBindings.
         */
        private com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel value;
        /**
         * Returns null for a null model, so the view gets no listener at all. onClick, which calls
         * value without a check, is therefore never reached without a model.
         */
        public OnClickListenerImpl setValue(com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards a tap on radio button 1 to onMetricUnitsSelected with the tapped view.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMetricUnitsSelected(arg0);
        }
    }
    /**
     * Forwards taps on radio button 2 to onImperialUnitsSelected, using the same setValue rule.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel value;
        public OnClickListenerImpl1 setValue(com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onImperialUnitsSelected(arg0);
        }
    }
    /**
     * Forwards taps on radio button 3 to onCalorieUnitsSelected, using the same setValue rule.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel value;
        public OnClickListenerImpl2 setValue(com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCalorieUnitsSelected(arg0);
        }
    }
    /**
     * Forwards taps on radio button 4 to onJoulesUnitsSelected, using the same setValue rule.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel value;
        public OnClickListenerImpl3 setValue(com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onJoulesUnitsSelected(arg0);
        }
    }
    /**
     * Forwards taps on radio button 11 to onMapSharingNever, using the same setValue rule.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel value;
        public OnClickListenerImpl4 setValue(com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMapSharingNever(arg0);
        }
    }
    /**
     * Forwards taps on radio button 12 to onMapSharingAsk, using the same setValue rule.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel value;
        public OnClickListenerImpl5 setValue(com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMapSharingAsk(arg0);
        }
    }
    /**
     * Forwards taps on radio button 13 to onMapSharingAlways, using the same setValue rule.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel value;
        public OnClickListenerImpl6 setValue(com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMapSharingAlways(arg0);
        }
    }
    /**
     * Forwards taps on the switch to onGoogleFitToggled, using the same setValue rule.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel value;
        public OnClickListenerImpl7 setValue(com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGoogleFitToggled(arg0);
        }
    }

    /**
     * Inflates the settings layout with the default binding component into the given parent.
     */
    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflation and binding both go through DataBindingUtil, which returns the binding for the
     * settings layout; it is cast to this class.
     */
    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SettingsFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.dalralix.virtualrace.R.layout.settings_fragment, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, using the default binding component.
     */
    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and never attaches, then binds the resulting root view through bind.
     */
    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dalralix.virtualrace.R.layout.settings_fragment, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated view with the default binding component.
     */
    @NonNull
    public static SettingsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingsFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout tag of the settings layout; any other tag, or none,
        // throws a RuntimeException naming the tag found.
        if (!"layout/settings_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingsFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.useImperialUnits
        flag 1 (0x2L): viewModel.useJoulesEnergyUnits
        flag 2 (0x4L): viewModel.seekDuration
        flag 3 (0x8L): viewModel.seekDurationMax
        flag 4 (0x10L): viewModel.countdownDuration
        flag 5 (0x20L): viewModel.audioValueString
        flag 6 (0x40L): viewModel.audioPercentage
        flag 7 (0x80L): viewModel.weightValues
        flag 8 (0x100L): viewModel.weightValueText
        flag 9 (0x200L): viewModel.weightUnitLabels
        flag 10 (0x400L): viewModel.weightUnitText
        flag 11 (0x800L): viewModel.mapSharingMode
        flag 12 (0x1000L): viewModel.googleFitConnected
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
