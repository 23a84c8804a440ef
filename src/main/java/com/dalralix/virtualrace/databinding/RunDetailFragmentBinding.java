/*
 * Binds a RunDetailViewModel to the views of the run_detail_fragment layout. Changes to the view
 * model or to its ObservableFields only set bits in mDirtyFlags; executeBindings later takes and
 * clears those bits, reads just the matching observables and writes texts, a visibility and click
 * listeners to the views. setViewModel registers the view model itself as observable,
 * executeBindings re-registers each field it reads, and onFieldChange maps change callbacks back
 * to bits. The three click listener objects are cached and pointed at the current view model on
 * each rebind. Static inflate and bind methods build an instance from the layout or from an
 * already inflated root view.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.models.entry.event.RunDescription;
import com.dalralix.virtualrace.ui.viewmodels.BaseViewModel;
import com.dalralix.virtualrace.ui.viewmodels.run.RunDetailViewModel;

public class RunDetailFragmentBinding extends ViewDataBinding {

    /**
     * The layout has no included layouts, so mapBindings gets no include data.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three icon view ids to binding slots 12 to 14, so mapBindings finds those views by
     * id rather than through a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView musicNoteIcon;
    public final ImageView runFlagIcon;
    public final NestedScrollView scroll;
    public final ImageView trackingGpsIcon;
    @Nullable
    private RunDetailViewModel mViewModel;
    /**
     * Bits 1 to 128 mark the eight ObservableFields at local ids 0 to 7, 256 a new or wholly
     * changed view model, 512 a change of view model property 21, and 1024 a full invalidation.
     * The initial -1 is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final TextView mboundView1;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final RelativeLayout mboundView5;
    private final TextView mboundView6;
    private final RelativeLayout mboundView7;
    private final TextView mboundView8;
    private final RelativeLayout mboundView9;
    /**
     * Created at most once each and reused on every rebind; only their target view model is
     * replaced.
     */
    private RunDetailFragmentBinding$OnClickListenerImpl2 musicModeClickListener;
    private RunDetailFragmentBinding$OnClickListenerImpl runDistanceClickListener;
    private RunDetailFragmentBinding$OnClickListenerImpl1 trackerModeClickListener;

    static {
        sViewsWithIds.put(R.id.music_note_icon, 12);
        sViewsWithIds.put(R.id.tracking_gps_icon, 13);
        sViewsWithIds.put(R.id.run_flag_icon, 14);
    }

    public RunDetailFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the number of local observable slots, ids 0 to 8, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 9);
        // Fills 15 slots: 0 is the root scroll view, 1 to 11 are the views with bound expressions,
        // and 12 to 14 are the icons listed in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.mboundView1 = (TextView) bindings[1];
        // Clears the tag the layout put on each bound view once mapBindings has used it to find
        // that view; the icons have ids instead and keep their tags.
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.musicNoteIcon = (ImageView) bindings[12];
        this.runFlagIcon = (ImageView) bindings[14];
        this.scroll = (NestedScrollView) bindings[0];
        this.scroll.setTag(null);
        this.trackingGpsIcon = (ImageView) bindings[13];
        // Stores this binding on the root view so DataBindingUtil can later return it for that
        // view.
        setRootTag(root);
        // Sets the first full pass; without it no view would get its initial text or listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1024 is set, but every mask in executeBindings includes 1024, so a full
            // invalidation refreshes every section, including the text colour calls that no other
            // bit reaches.
            this.mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining dirty bit means executeBindings still has work; with no included
            // layouts there is nothing else to check.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 30 is the only one this binding accepts; any other id returns false so
            // the caller knows it was not set.
            case 30:
                setViewModel((RunDetailViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(@Nullable RunDetailViewModel ViewModel) {
        // Registers the view model in slot 8 so its own change notifications reach
        // onChangeViewModel; passing null drops the old registration.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 256 lies in every mask except the text colour block, so a new view model reloads
            // every field and rebuilds every listener.
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Nullable
    public RunDetailViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Returning true makes the base class schedule a rebind; the local id says which observable
     * changed and so which handler sets which bit.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDurationSelectText((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelDurationString((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelRunMusic((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelHasMultipleDurations((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelEventWindowText((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelDownloadInformation((ObservableField) object, fieldId);
            case 6:
                return onChangeViewModelRun((ObservableField) object, fieldId);
            case 7:
                return onChangeViewModelRunTracker((ObservableField) object, fieldId);
            case 8:
                return onChangeViewModel((RunDetailViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelDurationSelectText(ObservableField<String> ViewModelDurationSelectText,
            int fieldId) {
        switch (fieldId) {
            // ObservableField reports its changes with fieldId 0; other field ids are ignored and
            // cause no rebind.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelDurationString(ObservableField<String> ViewModelDurationString, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelRunMusic(ObservableField<String> ViewModelRunMusic, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelHasMultipleDurations(ObservableField<Boolean> ViewModelHasMultipleDurations,
            int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelEventWindowText(ObservableField<String> ViewModelEventWindowText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelDownloadInformation(ObservableField<String> ViewModelDownloadInformation,
            int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelRun(ObservableField<RunDescription> ViewModelRun, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelRunTracker(ObservableField<String> ViewModelRunTracker, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(RunDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole view model changed and is treated like setting a new one.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            // Property 21 sets bit 512, which only the isRace visibility mask 1792 contains, so
            // only that visibility is recomputed.
            case 21:
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the bits in one locked step, so a change that arrives during
            // binding sets fresh bits and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean viewModelIsRace;
        String stringText = null;
        String stringText2 = null;
        boolean viewModelHasMultipleDurations = false;
        ObservableField<String> viewModelDurationSelectText = null;
        String viewModelDurationSelectTextGet = null;
        ObservableField<String> viewModelDurationString = null;
        String viewModelDurationStringGet = null;
        ObservableField<Boolean> viewModelHasMultipleDurationsField = null;
        String viewModelRunMusicGet = null;
        RunDetailFragmentBinding$OnClickListenerImpl runDistanceClickListenerJava = null;
        int viewModelIsRaceVisibility = 0;
        RunDetailFragmentBinding$OnClickListenerImpl2 musicModeClickListenerJava = null;
        ObservableField<String> viewModelEventWindowText = null;
        String viewModelEventWindowTextGet = null;
        ObservableField<String> viewModelDownloadInformation = null;
        String viewModelDownloadInformationGet = null;
        RunDescription viewModelRunGet = null;
        ObservableField<RunDescription> viewModelRun = null;
        String runGetFullDescription = null;
        ObservableField<String> viewModelRunTracker = null;
        String viewModelRunTrackerGet = null;
        RunDetailFragmentBinding$OnClickListenerImpl1 trackerModeClickListenerJava = null;
        RunDetailViewModel viewModel = this.mViewModel;
        // 2047 covers bits 1 to 1024; if none is set, no value is read and every write below is
        // skipped too.
        if ((2047 & dirtyFlags) != 0) {
            if ((1281 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelDurationSelectText = viewModel.durationSelectText;
                }
                // Re-registers slot 0 on each pass so the listener follows the field object the
                // current view model holds, or is removed when there is none.
                updateRegistration(0, viewModelDurationSelectText);
                if (viewModelDurationSelectText != null) {
                    viewModelDurationSelectTextGet = viewModelDurationSelectText.get();
                }
                stringText2 = viewModelDurationSelectTextGet;
            }
            if ((1282 & dirtyFlags) != 0) {
                // Example: durationString.set fires slot 1 with field id 0, giving dirty bits 2;
                // only mask 1282 among the reading sections matches, so only mboundView11 gets new
                // text.
                viewModelDurationString = viewModel != null ? viewModel.durationString : null;
                updateRegistration(1, viewModelDurationString);
                if (viewModelDurationString != null) {
                    viewModelDurationStringGet = viewModelDurationString.get();
                }
                stringText = viewModelDurationStringGet;
            }
            if ((1288 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    // Reuses the cached listener and points it at the current view model; with no
                    // view model the local stays null and the view loses its listener.
                    if (this.runDistanceClickListener == null) {
                        runDistanceClickListenerJava = new RunDetailFragmentBinding$OnClickListenerImpl();
                        this.runDistanceClickListener = runDistanceClickListenerJava;
                    } else {
                        runDistanceClickListenerJava = this.runDistanceClickListener;
                    }
                    runDistanceClickListenerJava = runDistanceClickListenerJava.setValue(viewModel);
                    viewModelHasMultipleDurationsField = viewModel.hasMultipleDurations;
                } else {
                    viewModelHasMultipleDurationsField = null;
                    runDistanceClickListenerJava = null;
                }
                updateRegistration(3, viewModelHasMultipleDurationsField);
                // safeUnbox turns a null or missing Boolean into false, so the distance row is not
                // clickable without a value.
                viewModelHasMultipleDurations = DynamicUtil.safeUnbox(
                        viewModelHasMultipleDurationsField != null ? viewModelHasMultipleDurationsField.get() : null);
            }
            if ((1284 & dirtyFlags) != 0) {
                ObservableField<String> observableField;
                if (viewModel != null) {
                    observableField = viewModel.runMusic;
                } else {
                    observableField = null;
                }
                updateRegistration(2, observableField);
                if (observableField != null) {
                    viewModelRunMusicGet = observableField.get();
                }
            }
            // Runs when bit 1024 or 256 is set; with no view model both listener locals stay null
            // and the write below clears the listeners on mboundView5 and mboundView7.
            if ((1280 & dirtyFlags) != 0 && viewModel != null) {
                if (this.trackerModeClickListener == null) {
                    trackerModeClickListenerJava = new RunDetailFragmentBinding$OnClickListenerImpl1();
                    this.trackerModeClickListener = trackerModeClickListenerJava;
                } else {
                    trackerModeClickListenerJava = this.trackerModeClickListener;
                }
                RunDetailFragmentBinding$OnClickListenerImpl1 trackerModeClickListenerJava2 =
                        trackerModeClickListenerJava.setValue(viewModel);
                if (this.musicModeClickListener == null) {
                    musicModeClickListenerJava = new RunDetailFragmentBinding$OnClickListenerImpl2();
                    this.musicModeClickListener = musicModeClickListenerJava;
                } else {
                    musicModeClickListenerJava = this.musicModeClickListener;
                }
                trackerModeClickListenerJava = trackerModeClickListenerJava2;
                musicModeClickListenerJava = musicModeClickListenerJava.setValue(viewModel);
            }
            if ((1296 & dirtyFlags) != 0) {
                viewModelEventWindowText = viewModel != null ? viewModel.eventWindowText : null;
                updateRegistration(4, viewModelEventWindowText);
                if (viewModelEventWindowText != null) {
                    viewModelEventWindowTextGet = viewModelEventWindowText.get();
                }
            }
            if ((1312 & dirtyFlags) != 0) {
                viewModelDownloadInformation = viewModel != null ? viewModel.downloadInformation : null;
                updateRegistration(5, viewModelDownloadInformation);
                if (viewModelDownloadInformation != null) {
                    viewModelDownloadInformationGet = viewModelDownloadInformation.get();
                }
            }
            if ((1344 & dirtyFlags) != 0) {
                viewModelRun = viewModel != null ? viewModel.run : null;
                updateRegistration(6, viewModelRun);
                if (viewModelRun != null) {
                    viewModelRunGet = viewModelRun.get();
                }
                // A missing run gives null, so mboundView3 shows no text instead of a stale
                // description.
                if (viewModelRunGet != null) {
                    runGetFullDescription = viewModelRunGet.getFullDescription();
                }
            }
            if ((1792 & dirtyFlags) != 0) {
                // A null view model counts as not a race, which leaves the view visible.
                viewModelIsRace = viewModel != null ? viewModel.isRace() : false;
                if ((dirtyFlags & 1792) != 0) {
                    if (viewModelIsRace) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                // Races hide the fourth text view
                viewModelIsRaceVisibility = viewModelIsRace ? 8 : 0;
            }
            if ((1408 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelRunTracker = viewModel.runTracker;
                }
                // Registered after the value lookup and before the get, like the other fields, so
                // later set calls on this field raise bit 128.
                updateRegistration(7, viewModelRunTracker);
                if (viewModelRunTracker != null) {
                    viewModelRunTrackerGet = viewModelRunTracker.get();
                }
            }
        }
        // All view writes come after every value is read, and each runs only for the bits that
        // produced its value.
        if ((dirtyFlags & 1296) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelEventWindowTextGet);
        }
        // Only a full invalidation applies the automatic text colour to mboundView1 and
        // mboundView2; a new view model alone does not repeat it.
        if ((1024 & dirtyFlags) != 0) {
            BaseViewModel.setAutoTextColor(this.mboundView1, Boolean.valueOf(true));
            BaseViewModel.setAutoTextColor(this.mboundView2, Boolean.valueOf(true));
        }
        if ((dirtyFlags & 1281) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, stringText2);
        }
        if ((dirtyFlags & 1282) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, stringText);
        }
        if ((dirtyFlags & 1312) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelDownloadInformationGet);
        }
        if ((dirtyFlags & 1344) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, runGetFullDescription);
        }
        if ((dirtyFlags & 1792) != 0) {
            this.mboundView4.setVisibility(viewModelIsRaceVisibility);
        }
        // Both listeners are written together because the same bits decide them; null values
        // remove any earlier listener.
        if ((dirtyFlags & 1280) != 0) {
            this.mboundView5.setOnClickListener(musicModeClickListenerJava);
            this.mboundView7.setOnClickListener(trackerModeClickListenerJava);
        }
        if ((dirtyFlags & 1284) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelRunMusicGet);
        }
        if ((dirtyFlags & 1408) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelRunTrackerGet);
        }
        if ((dirtyFlags & 1288) != 0) {
            // Sets the distance listener and makes the row clickable only when
            // hasMultipleDurations is true.
            ViewBindingAdapter.setClickListener(this.mboundView9, runDistanceClickListenerJava, viewModelHasMultipleDurations);
        }
    }

    public static RunDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RunDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent and creates the matching
        // binding class for it.
        return (RunDetailFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.run_detail_fragment, root,
                attachToRoot, bindingComponent);
    }

    public static RunDetailFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RunDetailFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and not attached, then binds the resulting root view directly.
        return bind(inflater.inflate(R.layout.run_detail_fragment, null, false), bindingComponent);
    }

    public static RunDetailFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RunDetailFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view carrying the tag this layout gets at build time is accepted; any other
        // view throws with its tag in the message.
        if ("layout/run_detail_fragment_0".equals(view.getTag())) {
            return new RunDetailFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
