/*
 * Keeps the views of the active-run screen in step with a RunActiveViewModel. The model arrives
 * through setViewModel or setVariable. Each observable it exposes is registered in one of
 * seventeen local slots, and a notification from slot n sets bit n of mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those flags, re-reads only the values whose masks
 * match, and pushes them into the views held in the final fields. Four listener holders forward
 * button clicks to the current model, and the static inflate and bind methods build instances from
 * the run_active_fragment layout.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.ui.themes.Theme;
import com.dalralix.virtualrace.ui.viewmodels.run.RunActiveViewModel;
import com.dalralix.virtualrace.ui.viewmodels.run.RunEventViewModel;

public class RunActiveFragmentBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by resource id rather than by binding tag. run_audio_events_frame gets slot
     * 18, one past the tagged views in slots 0 to 17, which is why the constructor asks
     * mapBindings for 19 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.run_audio_events_frame, 18);
    }
    // views
    public final FrameLayout mapFragmentLayout;
    /**
     * Root ConstraintLayout in slot 0. Only its background is bound, to the theme's primary color.
     */
    private final ConstraintLayout mboundView0;
    public final ImageButton pauseRunButton;
    public final ProgressBar progressBar2;
    public final TextView racePaceLabel;
    public final TextView racePaceValue;
    public final FrameLayout runAudioEventsFrame;
    public final RecyclerView runAudioEventsRecycler;
    public final ImageView runBackground;
    public final TextView runDistanceLabel;
    public final TextView runDistanceValue;
    public final ImageView runScreenArt;
    public final LinearLayout runScreenControlVolume;
    public final ConstraintLayout runStatsLayout;
    public final TextView runTimeLabel;
    public final TextView runTimeValue;
    public final ImageButton stopRunButton;
    public final ImageButton volumeDownButton;
    public final ImageButton volumeUpButton;
    // variables
    @Nullable
    private RunActiveViewModel mViewModel;
    // listeners
    @Nullable
    private RunActiveFragmentBinding$OnClickListenerImpl mViewModelOnStopClickedAndroidViewViewOnClickListener;
    /**
     * Each of the four listener holders is created on the first bind that has a non-null view
     * model. After that it is reused, and only the model it holds is swapped through setValue.
     */
    @Nullable
    private RunActiveFragmentBinding$OnClickListenerImpl1 mViewModelOnDecreaseVolumeAndroidViewViewOnClickListener;
    @Nullable
    private RunActiveFragmentBinding$OnClickListenerImpl2 mViewModelOnPauseClickedAndroidViewViewOnClickListener;
    @Nullable
    private RunActiveFragmentBinding$OnClickListenerImpl3 mViewModelOnIncreaseVolumeAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public RunActiveFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the number of observable slots, 0 to 16, matching the cases in onFieldChange and
        // the updateRegistration calls below.
        super(bindingComponent, root, 17);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        // Array indexes follow the layout's binding tags: index 0 is the root and the tagged
        // children fill 1 to 17. For example, slot 5 is the map frame.
        this.mapFragmentLayout = (FrameLayout) bindings[5];
        // Clearing each tag removes the binding marker that mapBindings read. runAudioEventsFrame
        // was found by id, so its tag is left as it is.
        this.mapFragmentLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pauseRunButton = (ImageButton) bindings[6];
        this.pauseRunButton.setTag(null);
        this.progressBar2 = (ProgressBar) bindings[1];
        this.progressBar2.setTag(null);
        this.racePaceLabel = (TextView) bindings[17];
        this.racePaceLabel.setTag(null);
        this.racePaceValue = (TextView) bindings[16];
        this.racePaceValue.setTag(null);
        this.runAudioEventsFrame = (FrameLayout) bindings[18];
        this.runAudioEventsRecycler = (RecyclerView) bindings[2];
        this.runAudioEventsRecycler.setTag(null);
        this.runBackground = (ImageView) bindings[3];
        this.runBackground.setTag(null);
        this.runDistanceLabel = (TextView) bindings[15];
        this.runDistanceLabel.setTag(null);
        this.runDistanceValue = (TextView) bindings[14];
        this.runDistanceValue.setTag(null);
        this.runScreenArt = (ImageView) bindings[4];
        this.runScreenArt.setTag(null);
        this.runScreenControlVolume = (LinearLayout) bindings[7];
        this.runScreenControlVolume.setTag(null);
        this.runStatsLayout = (ConstraintLayout) bindings[11];
        this.runStatsLayout.setTag(null);
        this.runTimeLabel = (TextView) bindings[13];
        this.runTimeLabel.setTag(null);
        this.runTimeValue = (TextView) bindings[12];
        this.runTimeValue.setTag(null);
        this.stopRunButton = (ImageButton) bindings[10];
        this.stopRunButton.setTag(null);
        this.volumeDownButton = (ImageButton) bindings[8];
        this.volumeDownButton.setTag(null);
        this.volumeUpButton = (ImageButton) bindings[9];
        this.volumeUpButton.setTag(null);
        setRootTag(root);
        // Schedules the first full pass of executeBindings, so the views are filled even before a
        // view model is set.
        invalidateAll();
    }

    /**
     * Replaces any pending flags with 0x40000 alone. Every read and apply mask in executeBindings
     * includes that bit, so the next pass recomputes and reapplies every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that writers use. It returns true right after
     * construction, because mDirtyFlags starts at -1 with every bit on.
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
     * Only variable id 30 is accepted, and it goes to setViewModel. The cast throws
     * ClassCastException for an object that is not a RunActiveViewModel; any other id returns
     * false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
        case 30 :
            setViewModel((RunActiveViewModel) variable);
            break;
        default:
            variableSet = false;
            break;
    }
    return variableSet;
    }

    /**
     * updateRegistration(16, ...) moves the slot-16 listener from the old model to the new one, so
     * the model's own notifications reach onChangeViewModel. Bit 0x10000 is in every mask of
     * executeBindings, so setting a model, or null, refreshes all views; with null, texts become
     * null, click listeners are removed and numbers fall back to 0 or false.
     * notifyPropertyChanged(30) informs observers of this binding before the rebind is requested.
     */
    public void setViewModel(@Nullable RunActiveViewModel ViewModel) {
        updateRegistration(16, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public RunActiveViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * ViewDataBinding calls this when an observable registered in slot localFieldId notifies. The
     * slot numbers match the first argument of each updateRegistration call. Returning true means
     * a dirty bit was set and a rebind is needed; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPaceUnit((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelArtworkPath((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelTheme((ObservableField<Theme>) object, fieldId);
            case 3 :
                return onChangeViewModelPace((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelDistanceUnit((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelMapVisibility((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelProgress((ObservableField<Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelPausePlayButtonResource((ObservableField<Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelDistance((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelRunImage((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelThemeGet((Theme) object, fieldId);
            case 11 :
                return onChangeViewModelProgressDrawable((ObservableField<Drawable>) object, fieldId);
            case 12 :
                return onChangeViewModelTime((ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeViewModelItemList((ObservableList<RunEventViewModel>) object, fieldId);
            case 14 :
                return onChangeViewModelThemeIsPrimaryColorLight((ObservableField<Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelArtworkVisibility((ObservableField<Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModel((RunActiveViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one pattern: slot n sets bit 1<<n only for a BR._all
     * notification, which is what an ObservableField sends when its value is set, and ignores
     * other property ids. For example, slot 0 sets 0x1 and slot 12 (time) sets 0x1000.
     */
    private boolean onChangeViewModelPaceUnit(ObservableField<String> ViewModelPaceUnit, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelArtworkPath(ObservableField<String> ViewModelArtworkPath, int fieldId) {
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
    /**
     * Besides BR._all (bit 0x4), property id 8 from the theme field sets 0x20000. Inside the theme
     * block only the colorPrimary read and the background apply (mask 0x70404) test that bit, so
     * such a notification repaints backgrounds without updating the text colors.
     */
    private boolean onChangeViewModelTheme(ObservableField<Theme> ViewModelTheme, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 8: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPace(ObservableField<String> ViewModelPace, int fieldId) {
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
    private boolean onChangeViewModelDistanceUnit(ObservableField<String> ViewModelDistanceUnit, int fieldId) {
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
    private boolean onChangeViewModelMapVisibility(ObservableField<Boolean> ViewModelMapVisibility, int fieldId) {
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
    private boolean onChangeViewModelProgress(ObservableField<Integer> ViewModelProgress, int fieldId) {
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
    private boolean onChangeViewModelPausePlayButtonResource(ObservableField<Integer> ViewModelPausePlayButtonResource, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDistance(ObservableField<String> ViewModelDistance, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelRunImage(ObservableField<String> ViewModelRunImage, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 10 holds the Theme object itself rather than a field. Its BR._all notification sets
     * 0x400, which re-reads both isPrimaryColorLight and colorPrimary.
     */
    private boolean onChangeViewModelThemeGet(Theme ViewModelThemeGet, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelProgressDrawable(ObservableField<Drawable> ViewModelProgressDrawable, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTime(ObservableField<String> ViewModelTime, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 13 holds the observable event list. A BR._all notification sets 0x2000, which
     * reinstalls the RecyclerView adapter binding with the current list.
     */
    private boolean onChangeViewModelItemList(ObservableList<RunEventViewModel> ViewModelItemList, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 14 is the theme's isPrimaryColorLight field. Bit 0x4000 refreshes only the six text
     * colors, because mask 0x70404 for the backgrounds leaves it out.
     */
    private boolean onChangeViewModelThemeIsPrimaryColorLight(ObservableField<Boolean> ViewModelThemeIsPrimaryColorLight, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 15 is the artwork visibility flag. Bit 0x8000 updates only runScreenArt's visibility,
     * not the artwork bitmap, which has its own bit 0x2.
     */
    private boolean onChangeViewModelArtworkVisibility(ObservableField<Boolean> ViewModelArtworkVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 16 is the view model itself. BR._all sets 0x10000, the bit that every mask shares, so a
     * full notification from the model re-reads all fields and re-registers every slot.
     */
    private boolean onChangeViewModel(RunActiveViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags inside the lock, so a change that arrives during this pass
     * sets fresh bits and causes another pass instead of being lost. Each read block is guarded by
     * its own bit plus 0x10000 (model set) and 0x40000 (invalidateAll). For example, 0x50001 fires
     * for a paceUnit change, a model swap or a full invalidate.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or a field is null: null for
        // text, drawables and the list, 0 for numbers and colors, and false for flags, which
        // become GONE or INVISIBLE.
        java.lang.String viewModelPaceUnit = null;
        java.lang.String viewModelArtworkPath = null;
        int viewModelArtworkVisibilityViewGONEViewVISIBLE = 0;
        com.dalralix.virtualrace.ui.themes.Theme viewModelTheme = null;
        com.dalralix.virtualrace.ui.viewmodels.run.RunActiveViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelThemeIsPrimaryColorLight = null;
        java.lang.String viewModelPace = null;
        java.lang.String viewModelDistanceUnit = null;
        boolean viewModelMapVisibility = false;
        int viewModelMapVisibilityViewVISIBLEViewINVISIBLE = 0;
        int viewModelThemeColorPrimary = 0;
        int viewModelProgress = 0;
        int viewModelPausePlayButtonResource = 0;
        java.lang.String viewModelDistance = null;
        java.lang.String viewModelRunImage = null;
        android.graphics.drawable.Drawable viewModelProgressDrawable = null;
        java.lang.String viewModelTime = null;
        me.tatarka.bindingcollectionadapter.ItemView viewModelItemView = null;
        android.databinding.ObservableList<com.dalralix.virtualrace.ui.viewmodels.run.RunEventViewModel> viewModelItemList = null;
        com.dalralix.virtualrace.databinding.RunActiveFragmentBinding$OnClickListenerImpl viewModelOnStopClickedAndroidViewViewOnClickListener = null;
        int viewModelShowVolumeControlsViewVISIBLEViewGONE = 0;
        com.dalralix.virtualrace.databinding.RunActiveFragmentBinding$OnClickListenerImpl1 viewModelOnDecreaseVolumeAndroidViewViewOnClickListener = null;
        com.dalralix.virtualrace.databinding.RunActiveFragmentBinding$OnClickListenerImpl2 viewModelOnPauseClickedAndroidViewViewOnClickListener = null;
        com.dalralix.virtualrace.databinding.RunActiveFragmentBinding$OnClickListenerImpl3 viewModelOnIncreaseVolumeAndroidViewViewOnClickListener = null;

        // 0x7ffff covers bits 0 to 18, every bit that the handlers, setViewModel and invalidateAll
        // can set. Each apply mask below is a subset of it, so with no such bit nothing is read or
        // applied.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            // Listeners and volume-row visibility depend only on the model reference, so they use
            // the bare 0x50000 mask.
            if ((dirtyFlags & 0x50000L) != 0) {
                    // read viewModel != null
                    boolean viewModelShowVolumeControls = false;
                    // With a null model this block is skipped, so all four listeners stay null and
                    // showVolumeControls stays false, which hides the volume row.
                    // showVolumeControls() is called rather than observed, so a change in it
                    // appears only on a model set, a model-level notification or invalidateAll.
                    if (viewModel != null) {
                        // read viewModel ?   viewModel.onStopClicked(null) : null
                        viewModelOnStopClickedAndroidViewViewOnClickListener = (((mViewModelOnStopClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnStopClickedAndroidViewViewOnClickListener = new com.dalralix.virtualrace.databinding.RunActiveFragmentBinding$OnClickListenerImpl()) : mViewModelOnStopClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.showVolumeControls
                        viewModelShowVolumeControls = viewModel.showVolumeControls();
                        // read viewModel ?   viewModel.onDecreaseVolume(null) : null
                        viewModelOnDecreaseVolumeAndroidViewViewOnClickListener = (((mViewModelOnDecreaseVolumeAndroidViewViewOnClickListener == null) ? (mViewModelOnDecreaseVolumeAndroidViewViewOnClickListener = new com.dalralix.virtualrace.databinding.RunActiveFragmentBinding$OnClickListenerImpl1()) : mViewModelOnDecreaseVolumeAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel ?   viewModel.onPauseClicked(null) : null
                        viewModelOnPauseClickedAndroidViewViewOnClickListener = (((mViewModelOnPauseClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnPauseClickedAndroidViewViewOnClickListener = new com.dalralix.virtualrace.databinding.RunActiveFragmentBinding$OnClickListenerImpl2()) : mViewModelOnPauseClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel ?   viewModel.onIncreaseVolume(null) : null
                        viewModelOnIncreaseVolumeAndroidViewViewOnClickListener = (((mViewModelOnIncreaseVolumeAndroidViewViewOnClickListener == null) ? (mViewModelOnIncreaseVolumeAndroidViewViewOnClickListener = new com.dalralix.virtualrace.databinding.RunActiveFragmentBinding$OnClickListenerImpl3()) : mViewModelOnIncreaseVolumeAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                if((dirtyFlags & 0x50000L) != 0) {
                    if(viewModelShowVolumeControls) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // read viewModel.showVolumeControls ? View.VISIBLE : View.GONE
                    viewModelShowVolumeControlsViewVISIBLEViewGONE = viewModelShowVolumeControls ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x50001L) != 0) {

                    // read viewModel.paceUnit
                    ObservableField<String> viewModelPaceUnitField = viewModel != null ? viewModel.paceUnit : null;
                    // updateRegistration runs even with a null field, so the slot's listener moves
                    // to the current field object or is dropped. The value is read only when the
                    // field exists, and otherwise paceUnit stays null.
                    updateRegistration(0, viewModelPaceUnitField);
                    if (viewModelPaceUnitField != null) {
                        viewModelPaceUnit = viewModelPaceUnitField.get();
                    }
            }
            if ((dirtyFlags & 0x50002L) != 0) {

                    // read viewModel.artworkPath
                    ObservableField<String> viewModelArtworkPathField = viewModel != null ? viewModel.artworkPath : null;
                    updateRegistration(1, viewModelArtworkPathField);
                    if (viewModelArtworkPathField != null) {
                        viewModelArtworkPath = viewModelArtworkPathField.get();
                    }
            }
            // itemView is read but not observed, while the list is registered in slot 13. A change
            // signalled by the list rebinds the adapter, but a different itemView is picked up
            // only on a 0x10000 or 0x40000 pass.
            if ((dirtyFlags & 0x52000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemView
                        viewModelItemView = viewModel.itemView;
                        // read viewModel.itemList
                        viewModelItemList = viewModel.itemList;
                    }
                    updateRegistration(13, viewModelItemList);
            }
            // 0x74404 combines the theme field (0x4), the Theme object (0x400),
            // isPrimaryColorLight (0x4000), theme property 8 (0x20000), model set and invalidate.
            // Any of these re-reads the theme and re-registers slots 2 and 10, so replacing the
            // Theme in the field moves the slot-10 listener to the new object.
            if ((dirtyFlags & 0x74404L) != 0) {

                    // read viewModel.theme
                    ObservableField<Theme> viewModelThemeField = viewModel != null ? viewModel.theme : null;
                    updateRegistration(2, viewModelThemeField);
                    // read viewModel.theme.get() -> themeGet
                    viewModelTheme = viewModelThemeField != null ? viewModelThemeField.get() : null;
                com.dalralix.virtualrace.ui.themes.Theme themeGet = viewModelTheme;
                updateRegistration(10, themeGet);

                // The text-color branch drops 0x20000 from the mask. With a null theme or field,
                // the Boolean stays null and is passed unchanged to setAutoTextColor.
                if((dirtyFlags & 0x54404L) != 0) {
                    // read themeGet.isPrimaryColorLight
                    ObservableField<Boolean> themeGetIsPrimaryColorLight = themeGet != null ? themeGet.isPrimaryColorLight : null;
                    updateRegistration(14, themeGetIsPrimaryColorLight);
                    viewModelThemeIsPrimaryColorLight = themeGetIsPrimaryColorLight != null ? themeGetIsPrimaryColorLight.get() : null;
                }
                // The background branch drops 0x4000 from the mask. With a null theme,
                // colorPrimary stays 0, which convertColorToDrawable turns into a fully
                // transparent color.
                if((dirtyFlags & 0x70404L) != 0) {
                    if(themeGet != null) {
                        // read themeGet.colorPrimary
                        viewModelThemeColorPrimary = themeGet.getColorPrimary();
                    }
                }
            }
            if ((dirtyFlags & 0x50008L) != 0) {

                    // read viewModel.pace
                    ObservableField<String> viewModelPaceField = viewModel != null ? viewModel.pace : null;
                    updateRegistration(3, viewModelPaceField);
                    viewModelPace = viewModelPaceField != null ? viewModelPaceField.get() : null;
            }
            if ((dirtyFlags & 0x50010L) != 0) {

                    // read viewModel.distanceUnit
                    ObservableField<String> viewModelDistanceUnitField = viewModel != null ? viewModel.distanceUnit : null;
                    updateRegistration(4, viewModelDistanceUnitField);
                    viewModelDistanceUnit = viewModelDistanceUnitField != null ? viewModelDistanceUnitField.get() : null;
            }
            if ((dirtyFlags & 0x50020L) != 0) {

                    // read viewModel.mapVisibility.get()
                    ObservableField<Boolean> viewModelMapVisibilityField = viewModel != null ? viewModel.mapVisibility : null;
                    updateRegistration(5, viewModelMapVisibilityField);
                    // safeUnbox turns a null Boolean into false, so a missing field hides the map.
                    // INVISIBLE keeps the map's layout space, unlike the GONE used for the volume
                    // row and the artwork.
                    viewModelMapVisibility = DynamicUtil.safeUnbox(viewModelMapVisibilityField != null ? viewModelMapVisibilityField.get() : null);
                if((dirtyFlags & 0x50020L) != 0) {
                    if(viewModelMapVisibility) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read viewModel.mapVisibility.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelMapVisibilityViewVISIBLEViewINVISIBLE = viewModelMapVisibility ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x50040L) != 0) {

                    // read viewModel.progress
                    ObservableField<Integer> viewModelProgressField = viewModel != null ? viewModel.progress : null;
                    updateRegistration(6, viewModelProgressField);
                    // A null progress value unboxes to 0, and that 0 is what setProgress receives.
                    viewModelProgress = DynamicUtil.safeUnbox(viewModelProgressField != null ? viewModelProgressField.get() : null);
            }
            if ((dirtyFlags & 0x50080L) != 0) {

                    // read viewModel.pausePlayButtonResource
                    ObservableField<Integer> viewModelPausePlayButtonResourceField = viewModel != null ? viewModel.pausePlayButtonResource : null;
                    updateRegistration(7, viewModelPausePlayButtonResourceField);
                    // A null resource id unboxes to 0, which is still handed to setImageResource
                    // below.
                    viewModelPausePlayButtonResource = DynamicUtil.safeUnbox(viewModelPausePlayButtonResourceField != null ? viewModelPausePlayButtonResourceField.get() : null);
            }
            if ((dirtyFlags & 0x50100L) != 0) {

                    // read viewModel.distance
                    ObservableField<String> viewModelDistanceField = viewModel != null ? viewModel.distance : null;
                    updateRegistration(8, viewModelDistanceField);
                    viewModelDistance = viewModelDistanceField != null ? viewModelDistanceField.get() : null;
            }
            if ((dirtyFlags & 0x50200L) != 0) {

                    // read viewModel.runImage
                    ObservableField<String> viewModelRunImageField = viewModel != null ? viewModel.runImage : null;
                    updateRegistration(9, viewModelRunImageField);
                    viewModelRunImage = viewModelRunImageField != null ? viewModelRunImageField.get() : null;
            }
            if ((dirtyFlags & 0x50800L) != 0) {

                    // read viewModel.progressDrawable.get()
                    ObservableField<Drawable> viewModelProgressDrawableField = viewModel != null ? viewModel.progressDrawable : null;
                    updateRegistration(11, viewModelProgressDrawableField);
                    viewModelProgressDrawable = viewModelProgressDrawableField != null ? viewModelProgressDrawableField.get() : null;
            }
            if ((dirtyFlags & 0x51000L) != 0) {

                    // read viewModel.time
                    ObservableField<String> viewModelTimeField = viewModel != null ? viewModel.time : null;
                    updateRegistration(12, viewModelTimeField);
                    viewModelTime = viewModelTimeField != null ? viewModelTimeField.get() : null;
            }
            if ((dirtyFlags & 0x58000L) != 0) {

                    // read viewModel.artworkVisibility.get()
                    ObservableField<Boolean> viewModelArtworkVisibilityField = viewModel != null ? viewModel.artworkVisibility : null;
                    updateRegistration(15, viewModelArtworkVisibilityField);
                    // A null flag unboxes to false, which gives View.GONE, so the art view takes
                    // no space in the layout.
                    boolean viewModelArtworkVisibility = DynamicUtil.safeUnbox(viewModelArtworkVisibilityField != null ? viewModelArtworkVisibilityField.get() : null);
                    // read viewModel.artworkVisibility.get() ? View.VISIBLE : View.GONE
                    viewModelArtworkVisibilityViewGONEViewVISIBLE = viewModelArtworkVisibility ? View.VISIBLE : View.GONE;
                if((dirtyFlags & 0x58000L) != 0) {
                    if(viewModelArtworkVisibility) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x50000L) != 0) {
            // Listeners are set even when null. After a switch to a null model this removes the
            // previous model's listeners from the buttons.
            this.pauseRunButton.setOnClickListener(viewModelOnPauseClickedAndroidViewViewOnClickListener);
            this.runScreenControlVolume.setVisibility(viewModelShowVolumeControlsViewVISIBLEViewGONE);
            this.stopRunButton.setOnClickListener(viewModelOnStopClickedAndroidViewViewOnClickListener);
            this.volumeDownButton.setOnClickListener(viewModelOnDecreaseVolumeAndroidViewViewOnClickListener);
            this.volumeUpButton.setOnClickListener(viewModelOnIncreaseVolumeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x50080L) != 0) {

            // The pause/play icon is an int resource id that BaseViewModel.setImageResource
            // applies to the button. It is reapplied on every model swap or invalidate as well as
            // on its own bit 0x80.
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setImageResource(this.pauseRunButton, viewModelPausePlayButtonResource);
        }
        if ((dirtyFlags & 0x70404L) != 0) {

            // The same primary color backs the root, the pause button, the volume row and the
            // stats panel. Each call converts the color separately.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeColorPrimary));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.pauseRunButton, android.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeColorPrimary));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.runScreenControlVolume, android.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeColorPrimary));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.runStatsLayout, android.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeColorPrimary));
        }
        if ((dirtyFlags & 0x50040L) != 0) {

            // Progress value (0x40) and progress drawable (0x800) have separate bits, so either
            // can change without reapplying the other.
            this.progressBar2.setProgress(viewModelProgress);
        }
        if ((dirtyFlags & 0x50800L) != 0) {

            this.progressBar2.setProgressDrawable(viewModelProgressDrawable);
        }
        if ((dirtyFlags & 0x50001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.racePaceLabel, viewModelPaceUnit);
        }
        if ((dirtyFlags & 0x54404L) != 0) {

            // All six stat labels and values share the possibly-null isPrimaryColorLight value.
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setAutoTextColor(this.racePaceLabel, viewModelThemeIsPrimaryColorLight);
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setAutoTextColor(this.racePaceValue, viewModelThemeIsPrimaryColorLight);
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setAutoTextColor(this.runDistanceLabel, viewModelThemeIsPrimaryColorLight);
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setAutoTextColor(this.runDistanceValue, viewModelThemeIsPrimaryColorLight);
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setAutoTextColor(this.runTimeLabel, viewModelThemeIsPrimaryColorLight);
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setAutoTextColor(this.runTimeValue, viewModelThemeIsPrimaryColorLight);
        }
        if ((dirtyFlags & 0x50008L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.racePaceValue, viewModelPace);
        }
        if ((dirtyFlags & 0x52000L) != 0) {

            // Reinstalls the list binding with the current itemView and list. The three trailing
            // nulls leave the library's optional arguments unset.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.runAudioEventsRecycler, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItemList, null, null, null);
        }
        if ((dirtyFlags & 0x50020L) != 0) {

            this.mapFragmentLayout.setVisibility(viewModelMapVisibilityViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x50200L) != 0) {

            // The background image is loaded from the runImage string by BaseViewModel.fetchImage,
            // and runs again whenever 0x200, a model set or invalidate occurs.
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.fetchImage(this.runBackground, viewModelRunImage);
        }
        if ((dirtyFlags & 0x50010L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.runDistanceLabel, viewModelDistanceUnit);
        }
        if ((dirtyFlags & 0x50100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.runDistanceValue, viewModelDistance);
        }
        if ((dirtyFlags & 0x58000L) != 0) {

            this.runScreenArt.setVisibility(viewModelArtworkVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x50002L) != 0) {

            // The artwork bitmap is loaded from artworkPath by the static
            // RunActiveViewModel.setAlbumArtworkBitmap, independently of runScreenArt's
            // visibility.
            com.dalralix.virtualrace.ui.viewmodels.run.RunActiveViewModel.setAlbumArtworkBitmap(this.runScreenArt, viewModelArtworkPath);
        }
        if ((dirtyFlags & 0x51000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.runTimeValue, viewModelTime);
        }
    }
    @NonNull
    public static RunActiveFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. attachToRoot decides whether the inflated root
        // is added to the given parent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RunActiveFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RunActiveFragmentBinding>inflate(inflater, com.dalralix.virtualrace.R.layout.run_active_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RunActiveFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and never attaches, then validates and binds the new root through
     * bind.
     */
    @NonNull
    public static RunActiveFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dalralix.virtualrace.R.layout.run_active_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static RunActiveFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RunActiveFragmentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal layout/run_active_fragment_0. Any other tag, null included,
        // throws RuntimeException instead of binding views from a different layout.
        if (!"layout/run_active_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RunActiveFragmentBinding(bindingComponent, view);
    }
}
