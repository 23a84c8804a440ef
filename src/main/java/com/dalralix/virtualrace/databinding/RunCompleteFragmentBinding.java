/*
 * Binds the run-complete screen's views to a RunCompleteViewModel. It finds the layout's views,
 * observes each observable field and list the model exposes, and copies their values into text,
 * visibility, images, click listeners and RecyclerView adapters. A change notification only goes
 * through onFieldChange, which sets one bit in mDirtyFlags; the base class later calls
 * executeBindings, which reads and clears those bits and refreshes only the views whose bits are
 * set. Bits 0–16 stand for the seventeen observed objects, with bit 15 the view model itself, and
 * bit 17 marks a full rebind. Each per-view mask joins bits 15 and 17 with the bits of the fields
 * that view reads, so replacing the model or invalidating everything rewrites every view that
 * shows model data.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.dalralix.virtualrace.ui.viewmodels.BaseViewModel;
import com.dalralix.virtualrace.ui.viewmodels.run.ListItemRunSplitViewModel;
import com.dalralix.virtualrace.ui.viewmodels.run.RunCompleteViewModel;
import com.dalralix.virtualrace.ui.viewmodels.run.RunEventViewModel;

import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class RunCompleteFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots 15–18 of the bindings array. Those four views get no values
     * in executeBindings, so they are found by id instead of by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final FloatingActionButton actionButton;
    public final TextView caloriesLabel;
    public final TextView caloriesValue;
    public final MapView collapsingMapFragment;
    public final TextView distanceLabel;
    public final TextView distanceValue;
    public final SwitchCompat leaderboardSharing;
    /**
     * The mboundView fields are views known only by their slot in the bindings array: they receive
     * bound values but are private to this class.
     */
    private final CoordinatorLayout mboundView0;
    /**
     * Run image view: it is loaded through fetchImage with runImage and is visible only while
     * hideMap is true.
     */
    private final ImageView mboundView1;
    /**
     * Leaderboard sharing row: set to GONE while hideLeaderboardSharing is true.
     */
    private final LinearLayout mboundView10;
    /**
     * Splits list, bound to splitsList and visible only while hideMap is false, which is the
     * opposite of the run image.
     */
    private final RecyclerView mboundView12;
    /**
     * Event list, bound to itemList through the model's itemView.
     */
    private final RecyclerView mboundView13;
    public final TextView paceLabel;
    public final TextView paceValue;
    public final LinearLayout scroll;
    public final LinearLayout statsSection;
    public final TextView timeLabel;
    public final TextView timeValue;
    public final Toolbar toolbar;
    private RunCompleteViewModel mViewModel;
    /**
     * The two click listeners are created on the first pass that has a non-null model, then kept
     * and pointed at the current model by setValue on each later pass.
     */
    private RunCompleteFragmentBinding$OnClickListenerImpl mViewModelOnAnonymousRunClickedAndroidViewViewOnClickListener;
    private RunCompleteFragmentBinding$OnClickListenerImpl1 mViewModelOnShareClickedAndroidViewViewOnClickListener;
    /**
     * Pending-change bits, read and written only while holding this object's lock. Bit n for n in
     * 0–16 is set by local slot n in onFieldChange; bit 17 is set by invalidateAll.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131755250, 15);
        sViewsWithIds.put(2131755049, 16);
        sViewsWithIds.put(2131755251, 17);
        sViewsWithIds.put(2131755255, 18);
    }

    public RunCompleteFragmentBinding(DataBindingComponent bindingComponent, View view) {
        // 17 is the number of local observable slots, ids 0–16, matching the cases dispatched in
        // onFieldChange.
        super(bindingComponent, view, 17);
        // Starts with every bit set; the invalidateAll call at the end then narrows it to the
        // full-rebind bit 17.
        mDirtyFlags = -1L;

        // Walks the view tree into 19 slots: tagged views go to the index in their tag, and the
        // sViewsWithIds views go to slots 15–18.
        Object[] bindings = mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds);
        actionButton = (FloatingActionButton) bindings[14];
        // Clears the binding marker tag now that the view is held in a field. The id-found views
        // in slots 15–18 are not cleared.
        actionButton.setTag(null);
        caloriesLabel = (TextView) bindings[9];
        caloriesLabel.setTag(null);
        caloriesValue = (TextView) bindings[8];
        caloriesValue.setTag(null);
        collapsingMapFragment = (MapView) bindings[15];
        distanceLabel = (TextView) bindings[4];
        distanceLabel.setTag(null);
        distanceValue = (TextView) bindings[3];
        distanceValue.setTag(null);
        leaderboardSharing = (SwitchCompat) bindings[11];
        leaderboardSharing.setTag(null);
        mboundView0 = (CoordinatorLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ImageView) bindings[1];
        mboundView1.setTag(null);
        mboundView10 = (LinearLayout) bindings[10];
        mboundView10.setTag(null);
        mboundView12 = (RecyclerView) bindings[12];
        mboundView12.setTag(null);
        mboundView13 = (RecyclerView) bindings[13];
        mboundView13.setTag(null);
        paceLabel = (TextView) bindings[7];
        paceLabel.setTag(null);
        paceValue = (TextView) bindings[6];
        paceValue.setTag(null);
        scroll = (LinearLayout) bindings[16];
        statsSection = (LinearLayout) bindings[17];
        timeLabel = (TextView) bindings[18];
        timeValue = (TextView) bindings[5];
        timeValue.setTag(null);
        toolbar = (Toolbar) bindings[2];
        toolbar.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(view);
        // Schedules the first full binding pass, which also sets the layout managers because that
        // step depends only on bit 17.
        invalidateAll();
    }

    /**
     * DataBindingUtil inflates the layout and chooses this binding class from the layout id.
     * attachToRoot decides whether the new view is added to root.
     */
    public static RunCompleteFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RunCompleteFragmentBinding) DataBindingUtil.inflate(inflater, 2130968664, root, attachToRoot, bindingComponent);
    }

    public static RunCompleteFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RunCompleteFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RunCompleteFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the root-tag check below still
        // applies.
        return bind(inflater.inflate(2130968664, null, false), bindingComponent);
    }

    public static RunCompleteFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RunCompleteFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag this layout was built with. Any other tag, or a null one
        // (equals(null) is false), fails here with a RuntimeException.
        if (!"layout/run_complete_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RunCompleteFragmentBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so other pending bits are dropped. Nothing is lost,
            // because bit 17 is in every mask used in executeBindings and so every view is
            // refreshed.
            mDirtyFlags = 131072L;
        }
        // Asks the base class to schedule executeBindings; the dirty bits decide what that pass
        // updates.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the full-rebind bit 17.
            if (mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 30 is the variable id this binding uses for its view model. A value of another type
            // throws ClassCastException at the cast; an unknown id returns false, telling the
            // caller the variable does not belong to this layout.
            case 30:
                setViewModel((RunCompleteViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(RunCompleteViewModel viewModel) {
        // Moves the observer in slot 15 to the new model, so the model's own change events reach
        // onChangeViewModel. A null model simply clears that slot.
        updateRegistration(15, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 15 is in every mask that reads from the model, so the next pass rereads and
            // re-registers every field of the new model.
            mDirtyFlags |= 32768L;
        }
        // Tells observers of this binding that the variable with id 30 has changed.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public RunCompleteViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so each cast matches the
        // type registered in that slot. An unknown slot returns false and no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRunTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelCalorieValue((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelAveragePaceUnit((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelShareImageResource((ObservableField<Integer>) object, fieldId);
            case 4:
                return onChangeViewModelRunImage((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelAveragePace((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelHideMap((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelTotalTime((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelCalorieUnit((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeViewModelSplitsList((ObservableList<ListItemRunSplitViewModel>) object, fieldId);
            case 10:
                return onChangeViewModelAnonymousRun((ObservableField<Boolean>) object, fieldId);
            case 11:
                return onChangeViewModelTotalDistance((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeViewModelItemList((ObservableList<RunEventViewModel>) object, fieldId);
            case 13:
                return onChangeViewModelShareEnabled((ObservableField<Boolean>) object, fieldId);
            case 14:
                return onChangeViewModelTotalDistanceUnit((ObservableField<String>) object, fieldId);
            case 15:
                return onChangeViewModel((RunCompleteViewModel) object, fieldId);
            case 16:
                return onChangeViewModelHideLeaderboardSharing((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Every handler follows one pattern. fieldId 0, sent for a change of the whole observable, ORs
     * the slot's bit into mDirtyFlags and returns true so the base class schedules a rebind; any
     * other fieldId returns false. The bit is 1 shifted left by the slot number, here 1 << 0 = 1.
     */
    private boolean onChangeViewModelRunTitle(ObservableField<String> viewModelRunTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelCalorieValue(ObservableField<String> viewModelCalorieValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelAveragePaceUnit(ObservableField<String> viewModelAveragePaceUnit, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 3 sets bit 8 (1 << 3). It flags the Integer that becomes the share button's image
     * resource.
     */
    private boolean onChangeViewModelShareImageResource(ObservableField<Integer> viewModelShareImageResource, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelRunImage(ObservableField<String> viewModelRunImage, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 16L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelAveragePace(ObservableField<String> viewModelAveragePace, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 32L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 6 sets bit 64. It flags the boolean that swaps visibility between the run image and the
     * splits list.
     */
    private boolean onChangeViewModelHideMap(ObservableField<Boolean> viewModelHideMap, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 64L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelTotalTime(ObservableField<String> viewModelTotalTime, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 128L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelCalorieUnit(ObservableField<String> viewModelCalorieUnit, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 256L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 9 sets bit 512. A dirty splits list makes the next pass call setAdapter on the splits
     * RecyclerView again.
     */
    private boolean onChangeViewModelSplitsList(ObservableList<ListItemRunSplitViewModel> viewModelSplitsList, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 512L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 10 sets bit 1024. It drives the leaderboard switch, whose checked state is the inverse
     * of anonymousRun.
     */
    private boolean onChangeViewModelAnonymousRun(ObservableField<Boolean> viewModelAnonymousRun, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1024L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelTotalDistance(ObservableField<String> viewModelTotalDistance, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2048L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelItemList(ObservableList<RunEventViewModel> viewModelItemList, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 4096L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelShareEnabled(ObservableField<Boolean> viewModelShareEnabled, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 8192L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelTotalDistanceUnit(ObservableField<String> viewModelTotalDistanceUnit, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 16384L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 15 is the view model itself. Only fieldId 0 sets bit 32768, so a notification that
     * names a single property id of the model is ignored here.
     */
    private boolean onChangeViewModel(RunCompleteViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 32768L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 16 sets bit 65536. It flags the boolean that hides the leaderboard sharing row.
     */
    private boolean onChangeViewModelHideLeaderboardSharing(ObservableField<Boolean> viewModelHideLeaderboardSharing, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 65536L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A change that arrives while views are being written
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The locals start at null, 0 or false, and views receive exactly these values when the
        // model or a field is null.
        String viewModelRunTitleGet = null;
        String viewModelCalorieValueGet = null;
        RunCompleteViewModel viewModel = mViewModel;
        int viewModelShareImageResourceGet = 0;
        android.view.View.OnClickListener viewModelOnAnonymousRunClickedAndroidViewViewOnClickListener = null;
        String viewModelAveragePaceUnitGet = null;
        String viewModelRunImageGet = null;
        boolean dbGetHideMap = false;
        String viewModelAveragePaceGet = null;
        String viewModelTotalTimeGet = null;
        int viewModelHideMapViewVISIBLEViewGONE = 0;
        int viewModelHideMapViewGONEViewVISIBLE = 0;
        String viewModelCalorieUnitGet = null;
        boolean viewModelAnonymousRunNot = false;
        String viewModelTotalDistanceGet = null;
        boolean viewModelShareEnabledGet = false;
        String viewModelTotalDistanceUnitGet = null;
        int viewModelHideLeaderboardSharingViewGONEViewVISIBLE = 0;
        boolean dbGetHideLeaderboardSharing = false;

        ObservableField<String> viewModelRunTitle = null;
        ObservableField<String> viewModelCalorieValue = null;
        ObservableField<String> viewModelAveragePaceUnit = null;
        ObservableField<Integer> viewModelShareImageResource = null;
        ObservableField<String> viewModelRunImage = null;
        ObservableField<String> viewModelAveragePace = null;
        ObservableField<Boolean> viewModelHideMap = null;
        ObservableField<String> viewModelTotalTime = null;
        ObservableField<String> viewModelCalorieUnit = null;
        ObservableList<ListItemRunSplitViewModel> viewModelSplitsList = null;
        ObservableField<Boolean> viewModelAnonymousRun = null;
        ObservableField<String> viewModelTotalDistance = null;
        ItemView viewModelSplitsListView = null;
        ObservableList<RunEventViewModel> viewModelItemList = null;
        ItemView viewModelItemListView = null;
        ObservableField<Boolean> viewModelShareEnabled = null;
        RunCompleteFragmentBinding$OnClickListenerImpl1 viewModelOnShareClickedAndroidViewViewOnClickListener = null;
        ObservableField<String> viewModelTotalDistanceUnit = null;
        ObservableField<Boolean> viewModelHideLeaderboardSharing = null;

        // 262143 covers bits 0–17, so this block runs for any pending change. It rereads model
        // values and re-registers observers, and the view writes below use the same masks.
        if ((dirtyFlags & 262143L) != 0) {
            // Mask 163841 is bit 17 (131072) plus bit 15 (32768) plus bit 0 (1). If only runTitle
            // changed, dirtyFlags is 1 and 1 & 163841 = 1, so the title is reread, while 1 &
            // 163842 = 0 skips calorieValue.
            if ((dirtyFlags & 163841L) != 0) {
                if (viewModel != null) {
                    viewModelRunTitle = viewModel.runTitle;
                }
                // Re-registering on each pass moves the slot 0 observer to the field the current
                // model holds. With a null model the field stays null and the slot is left
                // unregistered.
                updateRegistration(0, viewModelRunTitle);
                if (viewModelRunTitle != null) {
                    viewModelRunTitleGet = viewModelRunTitle.get();
                }
            }

            if ((dirtyFlags & 163842L) != 0) {
                if (viewModel != null) {
                    viewModelCalorieValue = viewModel.calorieValue;
                }
                updateRegistration(1, viewModelCalorieValue);
                if (viewModelCalorieValue != null) {
                    viewModelCalorieValueGet = viewModelCalorieValue.get();
                }
            }

            if ((dirtyFlags & 163844L) != 0) {
                if (viewModel != null) {
                    viewModelAveragePaceUnit = viewModel.averagePaceUnit;
                }
                updateRegistration(2, viewModelAveragePaceUnit);
                if (viewModelAveragePaceUnit != null) {
                    viewModelAveragePaceUnitGet = viewModelAveragePaceUnit.get();
                }
            }

            if ((dirtyFlags & 163848L) != 0) {
                if (viewModel != null) {
                    viewModelShareImageResource = viewModel.shareImageResource;
                }
                updateRegistration(3, viewModelShareImageResource);
                if (viewModelShareImageResource != null) {
                    // safeUnbox turns a null Integer into 0, so an empty field gives the share
                    // button resource 0.
                    viewModelShareImageResourceGet = DynamicUtil.safeUnbox(viewModelShareImageResource.get());
                }
            }

            if ((dirtyFlags & 163856L) != 0) {
                if (viewModel != null) {
                    viewModelRunImage = viewModel.runImage;
                }
                updateRegistration(4, viewModelRunImage);
                if (viewModelRunImage != null) {
                    viewModelRunImageGet = viewModelRunImage.get();
                }
            }

            if ((dirtyFlags & 163872L) != 0) {
                if (viewModel != null) {
                    viewModelAveragePace = viewModel.averagePace;
                }
                updateRegistration(5, viewModelAveragePace);
                if (viewModelAveragePace != null) {
                    viewModelAveragePaceGet = viewModelAveragePace.get();
                }
            }

            if ((dirtyFlags & 163904L) != 0) {
                if (viewModel != null) {
                    viewModelHideMap = viewModel.hideMap;
                }
                updateRegistration(6, viewModelHideMap);
                if (viewModelHideMap != null) {
                    dbGetHideMap = DynamicUtil.safeUnbox(viewModelHideMap.get());
                }

                if ((dirtyFlags & 163904L) != 0) {
                    if (dbGetHideMap) {
                        dirtyFlags |= 524288L | 2097152L;
                    } else {
                        dirtyFlags |= 262144L | 1048576L;
                    }
                }

                // true shows the run image and hides the splits list, and false does the reverse.
                // For example, hideMap true gives VISIBLE for mboundView1 and GONE for
                // mboundView12.
                viewModelHideMapViewVISIBLEViewGONE = dbGetHideMap ? View.VISIBLE : View.GONE;
                viewModelHideMapViewGONEViewVISIBLE = dbGetHideMap ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 163968L) != 0) {
                if (viewModel != null) {
                    viewModelTotalTime = viewModel.totalTime;
                }
                updateRegistration(7, viewModelTotalTime);
                if (viewModelTotalTime != null) {
                    viewModelTotalTimeGet = viewModelTotalTime.get();
                }
            }

            if ((dirtyFlags & 164096L) != 0) {
                if (viewModel != null) {
                    viewModelCalorieUnit = viewModel.calorieUnit;
                }
                updateRegistration(8, viewModelCalorieUnit);
                if (viewModelCalorieUnit != null) {
                    viewModelCalorieUnitGet = viewModelCalorieUnit.get();
                }
            }

            if ((dirtyFlags & 164352L) != 0) {
                if (viewModel != null) {
                    // splitsView is read alongside the list but is not observed. A change to it
                    // alone is seen only when bit 15 or bit 17 is set.
                    viewModelSplitsListView = viewModel.splitsView;
                    viewModelSplitsList = viewModel.splitsList;
                }
                updateRegistration(9, viewModelSplitsList);
            }

            if ((dirtyFlags & 164864L) != 0) {
                if (viewModel != null) {
                    viewModelAnonymousRun = viewModel.anonymousRun;
                }
                updateRegistration(10, viewModelAnonymousRun);
                // A null field or null value unboxes to false, which leaves the switch checked;
                // anonymousRun true leaves it unchecked.
                viewModelAnonymousRunNot = !DynamicUtil.safeUnbox(viewModelAnonymousRun != null ? viewModelAnonymousRun.get() : null);
            }

            if ((dirtyFlags & 165888L) != 0) {
                if (viewModel != null) {
                    viewModelTotalDistance = viewModel.totalDistance;
                }
                updateRegistration(11, viewModelTotalDistance);
                if (viewModelTotalDistance != null) {
                    viewModelTotalDistanceGet = viewModelTotalDistance.get();
                }
            }

            if ((dirtyFlags & 167936L) != 0) {
                if (viewModel != null) {
                    viewModelItemListView = viewModel.itemView;
                    viewModelItemList = viewModel.itemList;
                }
                updateRegistration(12, viewModelItemList);
            }

            // Mask 163840 is only bits 15 and 17, because this listener depends on the model and
            // on nothing observable. With a null model the local stays null, so the switch gets a
            // null listener.
            if ((dirtyFlags & 163840L) != 0) {
                if (viewModel != null) {
                    if (mViewModelOnAnonymousRunClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnAnonymousRunClickedAndroidViewViewOnClickListener = new RunCompleteFragmentBinding$OnClickListenerImpl();
                    }
                    viewModelOnAnonymousRunClickedAndroidViewViewOnClickListener = mViewModelOnAnonymousRunClickedAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }

            if ((dirtyFlags & 172032L) != 0) {
                if (viewModel != null) {
                    if (mViewModelOnShareClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnShareClickedAndroidViewViewOnClickListener = new RunCompleteFragmentBinding$OnClickListenerImpl1();
                    }
                    viewModelOnShareClickedAndroidViewViewOnClickListener = mViewModelOnShareClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    viewModelShareEnabled = viewModel.shareEnabled;
                }
                updateRegistration(13, viewModelShareEnabled);
                // Decides whether the share button is clickable. A null field or null value gives
                // false.
                viewModelShareEnabledGet = DynamicUtil.safeUnbox(viewModelShareEnabled != null ? viewModelShareEnabled.get() : null);
            }

            if ((dirtyFlags & 180224L) != 0) {
                if (viewModel != null) {
                    viewModelTotalDistanceUnit = viewModel.totalDistanceUnit;
                }
                updateRegistration(14, viewModelTotalDistanceUnit);
                if (viewModelTotalDistanceUnit != null) {
                    viewModelTotalDistanceUnitGet = viewModelTotalDistanceUnit.get();
                }
            }

            if ((dirtyFlags & 229376L) != 0) {
                if (viewModel != null) {
                    viewModelHideLeaderboardSharing = viewModel.hideLeaderboardSharing;
                }
                updateRegistration(16, viewModelHideLeaderboardSharing);
                if (viewModelHideLeaderboardSharing != null) {
                    dbGetHideLeaderboardSharing = DynamicUtil.safeUnbox(viewModelHideLeaderboardSharing.get());
                }

                if ((dirtyFlags & 229376L) != 0) {
                    if (dbGetHideLeaderboardSharing) {
                        dirtyFlags |= 8388608L;
                    } else {
                        dirtyFlags |= 4194304L;
                    }
                }

                // true sets the leaderboard sharing row to GONE; false or null sets it to VISIBLE.
                viewModelHideLeaderboardSharingViewGONEViewVISIBLE = dbGetHideLeaderboardSharing ? View.GONE : View.VISIBLE;
            }
        }

        if ((dirtyFlags & 163848L) != 0) {
            // From here on each view is written only when a value it depends on was reread above
            // with the same mask.
            BaseViewModel.setImageResource(actionButton, viewModelShareImageResourceGet);
        }

        if ((dirtyFlags & 172032L) != 0) {
            // Sets the share listener and the clickable flag together, both under mask 172032
            // (bits 17, 15 and 13), so a change in shareEnabled also re-applies the listener.
            ViewBindingAdapter.setOnClick(this.actionButton, viewModelOnShareClickedAndroidViewViewOnClickListener, viewModelShareEnabledGet);
        }

        if ((dirtyFlags & 164096L) != 0) {
            TextViewBindingAdapter.setText(this.caloriesLabel, viewModelCalorieUnitGet);
        }

        if ((dirtyFlags & 163842L) != 0) {
            TextViewBindingAdapter.setText(this.caloriesValue, viewModelCalorieValueGet);
        }

        if ((dirtyFlags & 180224L) != 0) {
            TextViewBindingAdapter.setText(this.distanceLabel, viewModelTotalDistanceUnitGet);
        }

        if ((dirtyFlags & 165888L) != 0) {
            TextViewBindingAdapter.setText(this.distanceValue, viewModelTotalDistanceGet);
        }

        if ((dirtyFlags & 164864L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.leaderboardSharing, viewModelAnonymousRunNot);
        }

        if ((dirtyFlags & 163840L) != 0) {
            // Like the listener above, this is rewritten only when the model is replaced or
            // everything is invalidated.
            this.leaderboardSharing.setOnClickListener(viewModelOnAnonymousRunClickedAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 163904L) != 0) {
            this.mboundView1.setVisibility(viewModelHideMapViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(viewModelHideMapViewGONEViewVISIBLE);
        }

        if ((dirtyFlags & 163856L) != 0) {
            // Passes the runImage string, which is null when the model or field is null, to
            // fetchImage for the run image view.
            BaseViewModel.fetchImage(this.mboundView1, viewModelRunImageGet);
        }

        if ((dirtyFlags & 229376L) != 0) {
            this.mboundView10.setVisibility(viewModelHideLeaderboardSharingViewGONEViewVISIBLE);
        }

        if ((dirtyFlags & 131072L) != 0) {
            // Bit 17 only comes from invalidateAll, so the layout managers are set on the first
            // pass and after a full invalidation, but never on an ordinary field change.
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView12, LayoutManagers.linear());
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView13, LayoutManagers.linear());
        }

        if ((dirtyFlags & 164352L) != 0) {
            // Sets the splits adapter from the current item view and list. With a null model both
            // are null.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView12,
                    BindingCollectionAdapters.toItemViewArg(viewModelSplitsListView), viewModelSplitsList, null, null, null);
        }

        if ((dirtyFlags & 167936L) != 0) {
            // Same as the splits list, for the event list with itemView and itemList under bit 12.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView13,
                    BindingCollectionAdapters.toItemViewArg(viewModelItemListView), viewModelItemList, null, null, null);
        }

        if ((dirtyFlags & 163844L) != 0) {
            TextViewBindingAdapter.setText(this.paceLabel, viewModelAveragePaceUnitGet);
        }

        if ((dirtyFlags & 163872L) != 0) {
            TextViewBindingAdapter.setText(this.paceValue, viewModelAveragePaceGet);
        }

        if ((dirtyFlags & 163968L) != 0) {
            TextViewBindingAdapter.setText(this.timeValue, viewModelTotalTimeGet);
        }

        if ((dirtyFlags & 163841L) != 0) {
            // A null title, from a null model or an empty field, is passed to setTitle unchanged.
            this.toolbar.setTitle(viewModelRunTitleGet);
        }
    }
}
