/*
 * Binds the tracker settings layout to a TrackerSettingsViewModel. The constructor maps the
 * layout's views into fields. setViewModel and change notifications from the model's observable
 * fields set bits in dirtyFlags. executeBindings then reads those bits and pushes only the
 * affected values into views. Each observed object has a local field id from 0 to 14, and
 * onFieldChange turns a notification for that id into one dirty bit. Spinner edits travel back
 * through six InverseBindingListener objects, and row or radio clicks reach the model through four
 * cached click listeners. dirtyFlags is the shared state, always touched inside
 * synchronized(this).
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.AbsSpinnerBindingAdapter;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatSpinner;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.ui.themes.Theme;
import com.dalralix.virtualrace.ui.viewmodels.BaseViewModel;
import com.dalralix.virtualrace.ui.viewmodels.setting.TrackerSettingsViewModel;

public class SettingsTrackerFragmentBinding extends ViewDataBinding {
    /**
     * Passed to mapBindings as null, so no included layouts are resolved.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the resource ids of the eight title and description views to slots 20 to 27 of the
        // array mapBindings returns. The constructor reads these slots into the title and
        // description fields, but executeBindings never writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_tracker_gps_title, 20);
        sViewsWithIds.put(R.id.settings_tracker_gps_description, 21);
        sViewsWithIds.put(R.id.settings_tracker_step_title, 22);
        sViewsWithIds.put(R.id.settings_tracker_step_description, 23);
        sViewsWithIds.put(R.id.settings_tracker_constant_title, 24);
        sViewsWithIds.put(R.id.settings_tracker_constant_description, 25);
        sViewsWithIds.put(R.id.settings_tracker_debug_title, 26);
        sViewsWithIds.put(R.id.settings_tracker_debug_description, 27);
    }

    public final TextView settingsTrackerConstantDescription;
    public final RadioButton settingsTrackerConstantRadio;
    public final TextView settingsTrackerConstantTitle;
    public final TextView settingsTrackerDebugDescription;
    public final RadioButton settingsTrackerDebugRadio;
    public final TextView settingsTrackerDebugTitle;
    public final RadioButton settingsTrackerGpdRadio;
    public final TextView settingsTrackerGpsDescription;
    public final TextView settingsTrackerGpsTitle;
    public final TextView settingsTrackerStepDescription;
    public final RadioButton settingsTrackerStepRadio;
    public final TextView settingsTrackerStepTitle;
    public final AppCompatSpinner spinnerMinutes;
    public final AppCompatSpinner spinnerSeconds;
    public final AppCompatSpinner spinnerStepUnit;
    public final AppCompatSpinner spinnerUnits;
    public final AppCompatSpinner stepMajorUnit;
    public final AppCompatSpinner stepMinorUnit;
    /**
     * Package-private so the inverse listeners in this package can read it directly. It is null
     * until setViewModel is called, and the code handles null everywhere it is read.
     */
    TrackerSettingsViewModel viewModel;
    /**
     * Each inverse listener holds this binding and is passed to BaseViewModel.bindSpinnerData in
     * executeBindings, so a spinner change is written back into the matching view model field.
     */
    private InverseBindingListener paceMinutesListener = new PaceMinutesListener(this);
    private InverseBindingListener paceSecondsListener = new PaceSecondsListener(this);
    private InverseBindingListener stepUnitListener = new StepUnitListener(this);
    private InverseBindingListener paceUnitsListener = new PaceUnitsListener(
            this);
    private InverseBindingListener stepMajorUnitListener = new StepMajorUnitListener(
            this);
    private InverseBindingListener stepMinorUnitListener = new StepMinorUnitListener(
            this);
    /**
     * Bit 1<<k is set when the object under local field id k changes: 1 stepMinorUnits, 2
     * trackerType, 4 stepsMinorValues, 8 stepsMajor, 16 stepsMinor, 32 paceUnits, 64 paceMinutes,
     * 128 paceSeconds, 256 debugTrackerIsVisible, 512 theme field, 1024 stepsMajorValues, 2048
     * stepsUnits, 4096 the Theme value, 8192 stepMajorUnits, 16384 the view model. 32768 is theme
     * property 8 and 65536 is invalidateAll.
     */
    private long dirtyFlags;
    /**
     * The four click listeners are created lazily the first time a non-null view model is bound,
     * then kept and retargeted with setValue on later rebinds.
     */
    private SettingsTrackerFragmentBinding$OnClickListenerImpl1 constantClickListener;
    private SettingsTrackerFragmentBinding$OnClickListenerImpl debugClickListener;
    private SettingsTrackerFragmentBinding$OnClickListenerImpl2 gpsClickListener;
    private SettingsTrackerFragmentBinding$OnClickListenerImpl3 stepsClickListener;
    /**
     * Views without public fields that executeBindings still drives. Slots 1, 3, 5 and 8 receive
     * click listeners, 10 and 16 have their visibility switched, 12 and 14 show unit text, and 7
     * and 8 follow the debug visibility flag.
     */
    private final LinearLayout boundView0;
    private final RelativeLayout boundView1;
    private final LinearLayout boundView10;
    private final TextView boundView12;
    private final TextView boundView14;
    private final LinearLayout boundView16;
    private final RelativeLayout boundView3;
    private final RelativeLayout boundView5;
    private final View boundView7;
    private final RelativeLayout boundView8;

    public SettingsTrackerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the number of local field ids, 0 to 14, that onFieldChange and updateRegistration
        // use.
        super(bindingComponent, root, 15);
        // Setting every bit makes hasPendingBindings report true while the object is still being
        // built. invalidateAll at the end replaces this value with 65536.
        this.dirtyFlags = -1;
        // The array has 28 slots: 0 to 19 hold the views bound here, and 20 to 27 come from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.boundView0 = (LinearLayout) bindings[0];
        // Each bound view has its tag cleared once it has been located. The title and description
        // views taken from sViewsWithIds keep theirs.
        this.boundView0.setTag(null);
        this.boundView1 = (RelativeLayout) bindings[1];
        this.boundView1.setTag(null);
        this.boundView10 = (LinearLayout) bindings[10];
        this.boundView10.setTag(null);
        this.boundView12 = (TextView) bindings[12];
        this.boundView12.setTag(null);
        this.boundView14 = (TextView) bindings[14];
        this.boundView14.setTag(null);
        this.boundView16 = (LinearLayout) bindings[16];
        this.boundView16.setTag(null);
        this.boundView3 = (RelativeLayout) bindings[3];
        this.boundView3.setTag(null);
        this.boundView5 = (RelativeLayout) bindings[5];
        this.boundView5.setTag(null);
        this.boundView7 = (View) bindings[7];
        this.boundView7.setTag(null);
        this.boundView8 = (RelativeLayout) bindings[8];
        this.boundView8.setTag(null);
        this.settingsTrackerConstantDescription = (TextView) bindings[25];
        this.settingsTrackerConstantRadio = (RadioButton) bindings[6];
        this.settingsTrackerConstantRadio.setTag(null);
        this.settingsTrackerConstantTitle = (TextView) bindings[24];
        this.settingsTrackerDebugDescription = (TextView) bindings[27];
        this.settingsTrackerDebugRadio = (RadioButton) bindings[9];
        this.settingsTrackerDebugRadio.setTag(null);
        this.settingsTrackerDebugTitle = (TextView) bindings[26];
        this.settingsTrackerGpdRadio = (RadioButton) bindings[2];
        this.settingsTrackerGpdRadio.setTag(null);
        this.settingsTrackerGpsDescription = (TextView) bindings[21];
        this.settingsTrackerGpsTitle = (TextView) bindings[20];
        this.settingsTrackerStepDescription = (TextView) bindings[23];
        this.settingsTrackerStepRadio = (RadioButton) bindings[4];
        this.settingsTrackerStepRadio.setTag(null);
        this.settingsTrackerStepTitle = (TextView) bindings[22];
        this.spinnerMinutes = (AppCompatSpinner) bindings[17];
        this.spinnerMinutes.setTag(null);
        this.spinnerSeconds = (AppCompatSpinner) bindings[18];
        this.spinnerSeconds.setTag(null);
        this.spinnerStepUnit = (AppCompatSpinner) bindings[15];
        this.spinnerStepUnit.setTag(null);
        this.spinnerUnits = (AppCompatSpinner) bindings[19];
        this.spinnerUnits.setTag(null);
        this.stepMajorUnit = (AppCompatSpinner) bindings[11];
        this.stepMajorUnit.setTag(null);
        this.stepMinorUnit = (AppCompatSpinner) bindings[13];
        this.stepMinorUnit.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Schedules the first executeBindings with the full-refresh bit, so every view gets its
        // initial value.
        invalidateAll();
    }

    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    public static SettingsTrackerFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static SettingsTrackerFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and constructs the binding, which is cast to this
        // class.
        return (SettingsTrackerFragmentBinding) DataBindingUtil.inflate(inflater, 2130968675, root,
                attachToRoot, bindingComponent);
    }

    public static SettingsTrackerFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsTrackerFragmentBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates with no parent and attaches nothing. bind then validates the root tag.
        return bind(inflater.inflate(2130968675, null, false), bindingComponent);
    }

    public static SettingsTrackerFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag equals the layout tag string. A view with any other tag,
     * including null, makes bind throw a RuntimeException that names the tag found.
     */
    public static SettingsTrackerFragmentBinding bind(View view,
            DataBindingComponent bindingComponent) {
        if ("layout/settings_tracker_fragment_0".equals(view.getTag())) {
            return new SettingsTrackerFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * This assigns rather than ORs. 65536 is part of every mask in executeBindings, so the next
     * pass recomputes and rewrites every bound view regardless of which bits were set before.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 65536;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit remains that executeBindings has not yet consumed. A pass clears
     * the field to 0.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z;
            if (this.dirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
            return z;
        }
    }

    /**
     * Only variable id 30 is recognised, and it is routed to setViewModel. Any other id leaves the
     * binding untouched and returns false. A value of the wrong type fails on the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 30:
                setViewModel((TrackerSettingsViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(TrackerSettingsViewModel viewModel) {
        // Moves the id-14 registration to the new model, dropping the old one, so whole-model
        // notifications reach onChangeViewModel.
        updateRegistration(14, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16384 is in every executeBindings mask, so replacing the model re-reads every
            // field, re-registers each child observable and retargets the click listeners. A null
            // model gives null text, unchecked radios, hidden step, constant and debug sections,
            // and no click listeners.
            this.dirtyFlags |= 16384;
        }
        // Notifies observers of this binding that variable 30 changed, then schedules a rebind.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public TrackerSettingsViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Dispatches by the local field id that updateRegistration assigned. It returns true only when
     * a dirty bit was set, which is what makes a rebind get scheduled. Any id above 14 returns
     * false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStepMinorUnits((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelTrackerType((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelStepsMinorValues((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelStepsMajor((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelStepsMinor((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelPaceUnits((ObservableField) object, fieldId);
            case 6:
                return onChangeViewModelPaceMinutes((ObservableField) object, fieldId);
            case 7:
                return onChangeViewModelPaceSeconds((ObservableField) object, fieldId);
            case 8:
                return onChangeViewModelDebugTrackerIsVisible((ObservableField) object, fieldId);
            case 9:
                return onChangeViewModelTheme((ObservableField) object, fieldId);
            case 10:
                return onChangeViewModelStepsMajorValues((ObservableField) object, fieldId);
            case 11:
                return onChangeViewModelStepsUnits((ObservableField) object, fieldId);
            case 12:
                return onChangeViewModelThemeGet((Theme) object, fieldId);
            case 13:
                return onChangeViewModelStepMajorUnits((ObservableField) object, fieldId);
            case 14:
                return onChangeViewModel((TrackerSettingsViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelStepMinorUnits(ObservableField<String> aViewModelStepMinorUnits, int fieldId) {
        // Like the other single-bit handlers, this reacts only to fieldId 0, which ObservableField
        // sends when its value is set. Any other property id is ignored and returns false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTrackerType(ObservableField<Integer> aViewModelTrackerType, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelStepsMinorValues(ObservableField<String[]> aViewModelStepsMinorValues, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelStepsMajor(ObservableField<String> aViewModelStepsMajor, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelStepsMinor(ObservableField<String> aViewModelStepsMinor, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelPaceUnits(ObservableField<String> aViewModelPaceUnits, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelPaceMinutes(ObservableField<String> aViewModelPaceMinutes, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelPaceSeconds(ObservableField<String> aViewModelPaceSeconds, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelDebugTrackerIsVisible(ObservableField<Boolean> aViewModelDebugTrackerIsVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTheme(ObservableField<Theme> aViewModelTheme, int fieldId) {
        // The theme field also reacts to fieldId 8 by setting 32768. Among the section masks, only
        // 119296 contains that bit, so only the radio button tints are recomputed.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 512;
                }
                return true;
            case 8:
                synchronized (this) {
                    this.dirtyFlags |= 32768;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelStepsMajorValues(ObservableField<String[]> aViewModelStepsMajorValues, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1024;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelStepsUnits(ObservableField<String> aViewModelStepsUnits, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2048;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Receives notifications from the Theme instance itself, which executeBindings registers under
     * id 12. A change inside the current theme therefore also retints the radios.
     */
    private boolean onChangeViewModelThemeGet(Theme aThemeGet, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4096;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelStepMajorUnits(ObservableField<String> aViewModelStepMajorUnits, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8192;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * A whole-model notification sets the same bit as setViewModel, so every bound value is
     * refreshed.
     */
    private boolean onChangeViewModel(TrackerSettingsViewModel aViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 16384;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Runs in two phases. Guarded blocks first read only the values whose mask matches the
     * snapshot. Then each view is written only if its mask matches. Every section mask is its own
     * field bit plus 16384 and 65536. For example, 81921 = 1 + 16384 + 65536, so stepMinorUnits is
     * re-read when it changes, when the model is replaced, or after invalidateAll.
     */
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset happen under the lock. A notification arriving during the pass
        // then sets fresh bits and triggers another pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int stepViewsVisibility = 0;
        int constantViewsVisibility = 0;
        int debugViewsVisibility = 0;
        int themeColorPrimary = 0;
        boolean isStepsTracker = false;
        boolean isGpsTracker = false;
        boolean isDebugTracker = false;
        boolean isConstantTracker = false;
        String stepMinorUnitsGet = null;
        String stepMajorUnitsGet = null;
        String stepsMajorGet = null;
        String stepsMinorGet = null;
        String stepsUnitsGet = null;
        String paceUnitsGet = null;
        String paceMinutesGet = null;
        String paceSecondsGet = null;
        String[] stepsMinorValuesGet = null;
        String[] stepsMajorValuesGet = null;
        SettingsTrackerFragmentBinding$OnClickListenerImpl debugClickListener = null;
        SettingsTrackerFragmentBinding$OnClickListenerImpl1 constantClickListener = null;
        SettingsTrackerFragmentBinding$OnClickListenerImpl2 gpsClickListener = null;
        SettingsTrackerFragmentBinding$OnClickListenerImpl3 stepsClickListener = null;
        // A local copy keeps one model reference for the whole pass.
        TrackerSettingsViewModel viewModel = this.viewModel;
        // 131071 covers bits 0 to 16, which includes every bit that a handler or invalidateAll can
        // set.
        if ((131071 & dirtyFlags) != 0) {
            if ((81921 & dirtyFlags) != 0) {
                ObservableField<String> viewModelStepMinorUnits = null;
                if (viewModel != null) {
                    viewModelStepMinorUnits = viewModel.stepMinorUnits;
                }
                // Registration runs even when the field is null. It repoints id 0 from any
                // previous field to the current one, or drops it when there is none.
                updateRegistration(0, viewModelStepMinorUnits);
                if (viewModelStepMinorUnits != null) {
                    stepMinorUnitsGet = viewModelStepMinorUnits.get();
                }
            }
            // 81920 is only the model-replaced and invalidateAll bits. The click listeners depend
            // on nothing but which model is bound.
            if ((81920 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    // When viewModel is null this whole block is skipped. The local listeners stay
                    // null, and the views below lose their click listeners.
                    if (this.debugClickListener == null) {
                        debugClickListener = new SettingsTrackerFragmentBinding$OnClickListenerImpl();
                        this.debugClickListener = debugClickListener;
                    } else {
                        debugClickListener = this.debugClickListener;
                    }
                    debugClickListener = debugClickListener.setValue(viewModel);
                    if (this.constantClickListener == null) {
                        constantClickListener = new SettingsTrackerFragmentBinding$OnClickListenerImpl1();
                        this.constantClickListener = constantClickListener;
                    } else {
                        constantClickListener = this.constantClickListener;
                    }
                    constantClickListener = constantClickListener.setValue(viewModel);
                    if (this.gpsClickListener == null) {
                        gpsClickListener = new SettingsTrackerFragmentBinding$OnClickListenerImpl2();
                        this.gpsClickListener = gpsClickListener;
                    } else {
                        gpsClickListener = this.gpsClickListener;
                    }
                    gpsClickListener = gpsClickListener.setValue(viewModel);
                    if (this.stepsClickListener == null) {
                        stepsClickListener = new SettingsTrackerFragmentBinding$OnClickListenerImpl3();
                        this.stepsClickListener = stepsClickListener;
                    } else {
                        stepsClickListener = this.stepsClickListener;
                    }
                    stepsClickListener = stepsClickListener.setValue(viewModel);
                }
            }
            if ((81922 & dirtyFlags) != 0) {
                ObservableField<Integer> viewModelTrackerType = null;
                if (viewModel != null) {
                    viewModelTrackerType = viewModel.trackerType;
                }
                updateRegistration(1, viewModelTrackerType);
                // safeUnbox turns a null field or a null value into 0. That matches none of the
                // tracker types, so every radio ends up unchecked and both sections are hidden.
                int trackerType = DynamicUtil.safeUnbox(viewModelTrackerType != null ? viewModelTrackerType.get() : null);
                // Tracker type: 1 = GPS, 2 = constant pace, 3 = steps, 4 = debug
                isStepsTracker = trackerType == 3;
                isGpsTracker = trackerType == 1;
                isDebugTracker = trackerType == 4;
                isConstantTracker = trackerType == 2;
                if ((81922 & dirtyFlags) != 0) {
                    if (isStepsTracker) {
                        dirtyFlags |= 262144;
                    } else {
                        dirtyFlags |= 131072;
                    }
                }
                if ((81922 & dirtyFlags) != 0) {
                    if (isConstantTracker) {
                        dirtyFlags |= 1048576;
                    } else {
                        dirtyFlags |= 524288;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE. For example, trackerType 2 gives
                // constantViewsVisibility 0 and stepViewsVisibility 8.
                if (isStepsTracker) {
                    stepViewsVisibility = 0;
                } else {
                    stepViewsVisibility = 8;
                }
                if (isConstantTracker) {
                    constantViewsVisibility = 0;
                } else {
                    constantViewsVisibility = 8;
                }
            }
            if ((81924 & dirtyFlags) != 0) {
                ObservableField<String[]> viewModelStepsMinorValues = null;
                if (viewModel != null) {
                    viewModelStepsMinorValues = viewModel.stepsMinorValues;
                }
                updateRegistration(2, viewModelStepsMinorValues);
                if (viewModelStepsMinorValues != null) {
                    stepsMinorValuesGet = viewModelStepsMinorValues.get();
                }
            }
            if ((81928 & dirtyFlags) != 0) {
                ObservableField<String> viewModelStepsMajor = null;
                if (viewModel != null) {
                    viewModelStepsMajor = viewModel.stepsMajor;
                }
                updateRegistration(3, viewModelStepsMajor);
                if (viewModelStepsMajor != null) {
                    stepsMajorGet = viewModelStepsMajor.get();
                }
            }
            if ((81936 & dirtyFlags) != 0) {
                ObservableField<String> viewModelStepsMinor = null;
                if (viewModel != null) {
                    viewModelStepsMinor = viewModel.stepsMinor;
                }
                updateRegistration(4, viewModelStepsMinor);
                if (viewModelStepsMinor != null) {
                    stepsMinorGet = viewModelStepsMinor.get();
                }
            }
            if ((81952 & dirtyFlags) != 0) {
                ObservableField<String> viewModelPaceUnits = null;
                if (viewModel != null) {
                    viewModelPaceUnits = viewModel.paceUnits;
                }
                updateRegistration(5, viewModelPaceUnits);
                if (viewModelPaceUnits != null) {
                    paceUnitsGet = viewModelPaceUnits.get();
                }
            }
            if ((81984 & dirtyFlags) != 0) {
                ObservableField<String> viewModelPaceMinutes = null;
                if (viewModel != null) {
                    viewModelPaceMinutes = viewModel.paceMinutes;
                }
                updateRegistration(6, viewModelPaceMinutes);
                if (viewModelPaceMinutes != null) {
                    paceMinutesGet = viewModelPaceMinutes.get();
                }
            }
            if ((82048 & dirtyFlags) != 0) {
                ObservableField<String> viewModelPaceSeconds = null;
                if (viewModel != null) {
                    viewModelPaceSeconds = viewModel.paceSeconds;
                }
                updateRegistration(7, viewModelPaceSeconds);
                if (viewModelPaceSeconds != null) {
                    paceSecondsGet = viewModelPaceSeconds.get();
                }
            }
            if ((82176 & dirtyFlags) != 0) {
                ObservableField<Boolean> viewModelDebugTrackerIsVisible = null;
                if (viewModel != null) {
                    viewModelDebugTrackerIsVisible = viewModel.debugTrackerIsVisible;
                }
                updateRegistration(8, viewModelDebugTrackerIsVisible);
                // A null field or value unboxes to false, so the debug views are set to GONE.
                boolean debugTrackerIsVisible = DynamicUtil.safeUnbox(viewModelDebugTrackerIsVisible != null
                        ? viewModelDebugTrackerIsVisible.get() : null);
                if ((82176 & dirtyFlags) != 0) {
                    if (debugTrackerIsVisible) {
                        dirtyFlags |= 4194304;
                    } else {
                        dirtyFlags |= 2097152;
                    }
                }
                if (debugTrackerIsVisible) {
                    debugViewsVisibility = 0;
                } else {
                    debugViewsVisibility = 8;
                }
            }
            // 119296 = 512 (theme field) + 4096 (Theme value) + 32768 (theme property 8) + 16384 +
            // 65536.
            if ((119296 & dirtyFlags) != 0) {
                ObservableField<Theme> viewModelTheme = null;
                if (viewModel != null) {
                    viewModelTheme = viewModel.theme;
                }
                updateRegistration(9, viewModelTheme);
                Theme viewModelThemeGet = null;
                if (viewModelTheme != null) {
                    viewModelThemeGet = viewModelTheme.get();
                }
                // Re-registering id 12 on the Theme currently held moves observation to a newly
                // swapped-in theme and drops the previous one. Null unregisters it.
                updateRegistration(12, viewModelThemeGet);
                if (viewModelThemeGet != null) {
                    // Without a theme, themeColorPrimary stays 0 and that value is passed to the
                    // tint calls.
                    themeColorPrimary = viewModelThemeGet.getColorPrimary();
                }
            }
            if ((82944 & dirtyFlags) != 0) {
                ObservableField<String[]> viewModelStepsMajorValues = null;
                if (viewModel != null) {
                    viewModelStepsMajorValues = viewModel.stepsMajorValues;
                }
                updateRegistration(10, viewModelStepsMajorValues);
                if (viewModelStepsMajorValues != null) {
                    stepsMajorValuesGet = viewModelStepsMajorValues.get();
                }
            }
            if ((83968 & dirtyFlags) != 0) {
                ObservableField<String> viewModelStepsUnits = null;
                if (viewModel != null) {
                    viewModelStepsUnits = viewModel.stepsUnits;
                }
                updateRegistration(11, viewModelStepsUnits);
                if (viewModelStepsUnits != null) {
                    stepsUnitsGet = viewModelStepsUnits.get();
                }
            }
            if ((90112 & dirtyFlags) != 0) {
                ObservableField<String> viewModelStepMajorUnits = null;
                if (viewModel != null) {
                    viewModelStepMajorUnits = viewModel.stepMajorUnits;
                }
                updateRegistration(13, viewModelStepMajorUnits);
                if (viewModelStepMajorUnits != null) {
                    stepMajorUnitsGet = viewModelStepMajorUnits.get();
                }
            }
        }
        // Each row container and its radio button share one listener, so tapping either calls the
        // same view model method.
        if ((81920 & dirtyFlags) != 0) {
            this.boundView1.setOnClickListener(gpsClickListener);
            this.boundView3.setOnClickListener(stepsClickListener);
            this.boundView5.setOnClickListener(constantClickListener);
            this.boundView8.setOnClickListener(debugClickListener);
            this.settingsTrackerConstantRadio.setOnClickListener(constantClickListener);
            this.settingsTrackerDebugRadio.setOnClickListener(debugClickListener);
            this.settingsTrackerGpdRadio.setOnClickListener(gpsClickListener);
            this.settingsTrackerStepRadio.setOnClickListener(stepsClickListener);
        }
        // Each radio's checked state is set from the tracker type independently of the others. An
        // out-of-range type leaves all four unchecked.
        if ((81922 & dirtyFlags) != 0) {
            this.boundView10.setVisibility(stepViewsVisibility);
            this.boundView16.setVisibility(constantViewsVisibility);
            CompoundButtonBindingAdapter.setChecked(this.settingsTrackerConstantRadio, isConstantTracker);
            CompoundButtonBindingAdapter.setChecked(this.settingsTrackerDebugRadio, isDebugTracker);
            CompoundButtonBindingAdapter.setChecked(this.settingsTrackerGpdRadio, isGpsTracker);
            CompoundButtonBindingAdapter.setChecked(this.settingsTrackerStepRadio, isStepsTracker);
        }
        if ((90112 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.boundView12, stepMajorUnitsGet);
        }
        // stepMinorUnits and stepMajorUnits fill the two unit TextViews through separate masks, so
        // either can change alone.
        if ((81921 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.boundView14, stepMinorUnitsGet);
        }
        if ((82176 & dirtyFlags) != 0) {
            // Views 7 and 8 are shown or hidden together. Both are driven by debugTrackerIsVisible
            // alone.
            this.boundView7.setVisibility(debugViewsVisibility);
            this.boundView8.setVisibility(debugViewsVisibility);
        }
        if ((119296 & dirtyFlags) != 0) {
            BaseViewModel.setThemeButtonTint(this.settingsTrackerConstantRadio, themeColorPrimary);
            BaseViewModel.setThemeButtonTint(this.settingsTrackerDebugRadio, themeColorPrimary);
            BaseViewModel.setThemeButtonTint(this.settingsTrackerGpdRadio, themeColorPrimary);
            BaseViewModel.setThemeButtonTint(this.settingsTrackerStepRadio, themeColorPrimary);
        }
        // Each pace and step spinner gets its current value and its inverse listener together, so
        // user selections flow back to the same view model field.
        if ((81984 & dirtyFlags) != 0) {
            BaseViewModel.bindSpinnerData(this.spinnerMinutes, paceMinutesGet, this.paceMinutesListener);
        }
        if ((82048 & dirtyFlags) != 0) {
            BaseViewModel.bindSpinnerData(this.spinnerSeconds, paceSecondsGet, this.paceSecondsListener);
        }
        if ((83968 & dirtyFlags) != 0) {
            BaseViewModel.bindSpinnerData(this.spinnerStepUnit, stepsUnitsGet, this.stepUnitListener);
        }
        if ((81952 & dirtyFlags) != 0) {
            BaseViewModel.bindSpinnerData(this.spinnerUnits, paceUnitsGet, this.paceUnitsListener);
        }
        // Entries are set before bindSpinnerData selects stepsMajor. When both the list and the
        // value change in one pass, the selection is applied to the new entries. The masks differ
        // (82944 against 81928), so a value-only change leaves the entries alone.
        if ((82944 & dirtyFlags) != 0) {
            AbsSpinnerBindingAdapter.setEntries(this.stepMajorUnit, stepsMajorValuesGet);
        }
        if ((81928 & dirtyFlags) != 0) {
            BaseViewModel.bindSpinnerData(this.stepMajorUnit, stepsMajorGet, this.stepMajorUnitListener);
        }
        // The same ordering holds for the minor spinner: the stepsMinorValues entries are set
        // before the stepsMinor selection is bound.
        if ((81924 & dirtyFlags) != 0) {
            AbsSpinnerBindingAdapter.setEntries(this.stepMinorUnit, stepsMinorValuesGet);
        }
        if ((81936 & dirtyFlags) != 0) {
            BaseViewModel.bindSpinnerData(this.stepMinorUnit, stepsMinorGet, this.stepMinorUnitListener);
        }
    }
}
