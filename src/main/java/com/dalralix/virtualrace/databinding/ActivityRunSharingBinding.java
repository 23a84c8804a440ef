/*
 * Binds a run-sharing screen's views to a RunSharingViewModel through Android data binding, both
 * showing the model's observable values and writing user input back into it. Each observable the
 * layout reads is watched in its own numbered slot, and each slot owns one bit of mDirtyFlags. A
 * change sets that bit and asks for a rebind, and executeBindings later runs only the update
 * blocks whose masks contain a set bit. Two inverse listeners copy the spinner position and the
 * edited text back into the model. Two reusable click listeners forward button taps to the current
 * view model.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityRunSharingBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because this layout has no included sub-layouts, so mapBindings has no nested bindings
     * to create.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots 13 to 18 of the bindings array, for views that are looked up
     * by id. Slots 0 to 12 are the views whose properties or listeners the bindings set.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each pair is (view id, bindings-array slot). The slots must match the indices the
        // constructor casts from, so changing one side without the other casts the wrong view.
        sViewsWithIds.put(2131755152, 13);
        sViewsWithIds.put(2131755153, 14);
        sViewsWithIds.put(2131755155, 15);
        sViewsWithIds.put(2131755160, 16);
        sViewsWithIds.put(2131755161, 17);
        sViewsWithIds.put(2131755049, 18);
    }
    // variables
    com.dalralix.virtualrace.ui.viewmodels.run.RunSharingViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnAddPhotoClickedComDalralixVirtualraceUiViewmodelsRunRunSharingViewModel;
    /**
     * Kept across rebinds and rebound by setValue, so a new view model does not allocate a new
     * listener. The add-photo listener above works the same way.
     */
    private OnClickListenerImpl1 mViewModelOnShareClickedComDalralixVirtualraceUiViewmodelsRunRunSharingViewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener imageModeSpinnerandroidSelectedItemPositionAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the spinner's selected position changes. It writes the new position into
        // viewModel.imageModeValue, but only if both the view model and that field are non-null;
        // otherwise the user's choice is dropped. The listener reads mViewModel at event time, so
        // it always targets the view model that is set now.
        @Override
        public void onChange() {
            // Inverse of viewModel.imageModeValue
            //         is viewModel.imageModeValue.set(BaseViewModel.captureSelectedPosition(imageModeSpinner))
            java.lang.Integer imageModeSpinnerSelectedPosition = com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.captureSelectedPosition(imageModeSpinner);
            com.dalralix.virtualrace.ui.viewmodels.run.RunSharingViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.imageModeValue
            android.databinding.ObservableField<java.lang.Integer> viewModelImageModeValue = null;
            // viewModel.imageModeValue != null
            boolean viewModelImageModeValueJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelImageModeValue = viewModel.imageModeValue;

                viewModelImageModeValueJavaLangObjectNull = (viewModelImageModeValue) != (null);
                if (viewModelImageModeValueJavaLangObjectNull) {
                    viewModelImageModeValue.set(imageModeSpinnerSelectedPosition);
                }
            }
        }
    };
    /**
     * Reverse path for the text box: on each text change the current text is pushed into
     * viewModel.sharingText. Setting sharingText then fires onChangeViewModelSharingText, which
     * marks bit 0x20 and causes the same text to be written back on the next rebind.
     */
    private android.databinding.InverseBindingListener sharingTextInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.sharingText
            //         is viewModel.sharingText.set(TextViewBindingAdapter.getTextString(sharingTextInput))
            java.lang.String sharingTextInputandroidTextGetTextString = null;
            com.dalralix.virtualrace.ui.viewmodels.run.RunSharingViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.sharingText
            android.databinding.ObservableField<java.lang.String> viewModelSharingText = null;
            // viewModel.sharingText != null
            boolean viewModelSharingTextJavaLangObjectNull = false;

            // TextViewBindingAdapter.getTextString converts the EditText's CharSequence into a
            // String before it is stored in the ObservableField<String>.
            sharingTextInputandroidTextGetTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(sharingTextInput);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSharingText = viewModel.sharingText;

                viewModelSharingTextJavaLangObjectNull = (viewModelSharingText) != (null);
                if (viewModelSharingTextJavaLangObjectNull) {
                    viewModelSharingText.set(sharingTextInputandroidTextGetTextString);
                }
            }
        }
    };
    // views
    public final com.google.android.gms.maps.MapView runSharingMap;
    /**
     * Package-private, unlike most view fields, and used as the target of the inverse listener and
     * bindSpinnerData.
     */
    final android.support.v7.widget.AppCompatSpinner imageModeSpinner;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.design.widget.CoordinatorLayout mainContent;
    /**
     * Read by the inverse text listener and written by executeBindings, so it is the two-way text
     * field of this layout.
     */
    final android.widget.EditText sharingTextInput;
    public final android.widget.ImageView shareRunLogo;
    public final android.widget.TextView shareTime;
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    public final android.widget.TextView shareRunTitle;
    public final android.widget.ImageView shareRunImage;
    public final android.widget.LinearLayout shareContentLayout;
    public final android.widget.TextView shareDistance;
    public final android.widget.TextView shareDistanceUnit;
    public final android.widget.RelativeLayout shareImageLayout;
    public final android.widget.LinearLayout scroll;
    public final android.widget.TextView sharePace;
    public final android.support.design.widget.FloatingActionButton actionButton;
    /**
     * Private: only executeBindings sets its click listener, compound drawable and background
     * colour.
     */
    private final android.widget.Button addPhotoButton;
    public final android.support.design.widget.AppBarLayout appbar;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Starts with mDirtyFlags set to all ones, then ends with invalidateAll, which replaces that
     * with 0x20000. The first rebind therefore runs every update block, including the one-time
     * text-watcher setup.
     */
    public ActivityRunSharingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 is the number of observable slots, matching local field ids 0 to 16 handled in
        // onFieldChange.
        super(bindingComponent, root, 17);
        // Builds a 19-entry array of views from the inflated tree. Tagged views fill slots 0 to
        // 12, and the id table fills slots 13 to 18.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.actionButton = (android.support.design.widget.FloatingActionButton) bindings[12];
        // Tags are cleared after lookup for each view the bindings update; id-only views such as
        // appbar and runSharingMap keep theirs.
        this.actionButton.setTag(null);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[13];
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[14];
        this.mainContent = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mainContent.setTag(null);
        this.addPhotoButton = (android.widget.Button) bindings[10];
        this.addPhotoButton.setTag(null);
        this.imageModeSpinner = (android.support.v7.widget.AppCompatSpinner) bindings[11];
        this.imageModeSpinner.setTag(null);
        this.runSharingMap = (com.google.android.gms.maps.MapView) bindings[17];
        this.scroll = (android.widget.LinearLayout) bindings[18];
        this.sharingTextInput = (android.widget.EditText) bindings[9];
        this.sharingTextInput.setTag(null);
        this.shareContentLayout = (android.widget.LinearLayout) bindings[2];
        this.shareContentLayout.setTag(null);
        this.shareDistance = (android.widget.TextView) bindings[4];
        this.shareDistance.setTag(null);
        this.shareDistanceUnit = (android.widget.TextView) bindings[5];
        this.shareDistanceUnit.setTag(null);
        this.shareImageLayout = (android.widget.RelativeLayout) bindings[16];
        this.shareRunImage = (android.widget.ImageView) bindings[1];
        this.shareRunImage.setTag(null);
        this.shareRunLogo = (android.widget.ImageView) bindings[3];
        this.shareRunLogo.setTag(null);
        this.sharePace = (android.widget.TextView) bindings[7];
        this.sharePace.setTag(null);
        this.shareRunTitle = (android.widget.TextView) bindings[8];
        this.shareRunTitle.setTag(null);
        this.shareTime = (android.widget.TextView) bindings[6];
        this.shareTime.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[15];
        // Marks the root view as belonging to this binding, so the binding can be found from the
        // view later.
        setRootTag(root);
        // Must be called last, after all view fields are assigned, because the rebind it schedules
        // writes to those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. That is enough because every mask tested in
                // executeBindings contains 0x20000, so this one bit reruns all update blocks.
                mDirtyFlags = 0x20000L;
        }
        // Schedules executeBindings instead of running it now, so several changes made before the
        // next frame are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, whether it came from a field change, a new view model or
            // invalidateAll. executeBindings clears all of them at the start of each pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids this binding does not know, so a caller can tell that the variable
        // was not applied.
        boolean variableSet = true;
        switch (variableId) {
            // Id 30 is the only variable this layout accepts, and its value is cast to
            // RunSharingViewModel. Passing any other type throws ClassCastException.
            case 30 :
                setViewModel((com.dalralix.virtualrace.ui.viewmodels.run.RunSharingViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.dalralix.virtualrace.ui.viewmodels.run.RunSharingViewModel viewModel) {
        // Moves the slot-16 listener from the old view model to the new one, so later whole-object
        // changes on the new model reach onChangeViewModel. Passing null only unregisters.
        updateRegistration(16, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x10000 is in every update mask except the text-watcher one. A new view model
            // therefore re-reads all its fields and re-points each field listener.
            mDirtyFlags |= 0x10000L;
        }
        // Tells observers of this binding that the variable with id 30 changed.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public com.dalralix.virtualrace.ui.viewmodels.run.RunSharingViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the observed object to the type of its slot and forwards it. Slot
        // numbers match the updateRegistration calls in executeBindings, such as 0 for runTitle
        // and 16 for the view model itself. Unknown slots return false, meaning no rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRunTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStatsBackground((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelImageModeValue((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelShareIcon((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelTheme((android.databinding.ObservableField<com.dalralix.virtualrace.ui.themes.Theme>) object, fieldId);
            case 5 :
                return onChangeViewModelSharingText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPhotoIcon((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelRunImage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelAveragePace((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelThemeGet((com.dalralix.virtualrace.ui.themes.Theme) object, fieldId);
            case 10 :
                return onChangeViewModelTotalTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelImageModeOptions((android.databinding.ObservableField<java.lang.String[]>) object, fieldId);
            case 12 :
                return onChangeViewModelRunThumbnail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelTotalDistance((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelShareEnabled((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelTotalDistanceUnit((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModel((com.dalralix.virtualrace.ui.viewmodels.run.RunSharingViewModel) object, fieldId);
        }
        // Returning false leaves mDirtyFlags unchanged, so a notification from an unlisted slot
        // causes no update.
        return false;
    }
    /**
     * Each onChange handler below follows one pattern: field id 0 sets the slot's bit, which is 1
     * shifted left by the slot number, and returns true to request a rebind. Any other field id is
     * ignored. For runTitle, slot 0 sets bit 0x1, which only the 0x30001 blocks test.
     */
    private boolean onChangeViewModelRunTitle(android.databinding.ObservableField<java.lang.String> ViewModelRunTitle, int fieldId) {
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
    private boolean onChangeViewModelStatsBackground(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelStatsBackground, int fieldId) {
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
    private boolean onChangeViewModelImageModeValue(android.databinding.ObservableField<java.lang.Integer> ViewModelImageModeValue, int fieldId) {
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
    private boolean onChangeViewModelShareIcon(android.databinding.ObservableField<java.lang.Integer> ViewModelShareIcon, int fieldId) {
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
    private boolean onChangeViewModelTheme(android.databinding.ObservableField<com.dalralix.virtualrace.ui.themes.Theme> ViewModelTheme, int fieldId) {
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
    private boolean onChangeViewModelSharingText(android.databinding.ObservableField<java.lang.String> ViewModelSharingText, int fieldId) {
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
    private boolean onChangeViewModelPhotoIcon(android.databinding.ObservableField<java.lang.Integer> ViewModelPhotoIcon, int fieldId) {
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
    private boolean onChangeViewModelRunImage(android.databinding.ObservableField<java.lang.String> ViewModelRunImage, int fieldId) {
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
    private boolean onChangeViewModelAveragePace(android.databinding.ObservableField<java.lang.String> ViewModelAveragePace, int fieldId) {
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
     * Slot 9 watches the Theme object itself, not the field holding it. A change inside the
     * current Theme sets 0x200, which the 0x30210 mask includes, so the accent colour is read
     * again.
     */
    private boolean onChangeViewModelThemeGet(com.dalralix.virtualrace.ui.themes.Theme ViewModelThemeGet, int fieldId) {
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
    private boolean onChangeViewModelTotalTime(android.databinding.ObservableField<java.lang.String> ViewModelTotalTime, int fieldId) {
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
    private boolean onChangeViewModelImageModeOptions(android.databinding.ObservableField<java.lang.String[]> ViewModelImageModeOptions, int fieldId) {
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
    private boolean onChangeViewModelRunThumbnail(android.databinding.ObservableField<java.lang.String> ViewModelRunThumbnail, int fieldId) {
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
    private boolean onChangeViewModelTotalDistance(android.databinding.ObservableField<java.lang.String> ViewModelTotalDistance, int fieldId) {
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
    private boolean onChangeViewModelShareEnabled(android.databinding.ObservableField<java.lang.Boolean> ViewModelShareEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTotalDistanceUnit(android.databinding.ObservableField<java.lang.String> ViewModelTotalDistanceUnit, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 16 is the view model as a whole. Its bit 0x10000 reruns every field block, which
     * re-reads and re-registers each observable in case the model swapped in new field objects.
     */
    private boolean onChangeViewModel(com.dalralix.virtualrace.ui.viewmodels.run.RunSharingViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes that arrive during the rest of
        // this pass set fresh bits and cause another rebind, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRunTitleGet = null;
        android.graphics.drawable.Drawable viewModelStatsBackgroundGet = null;
        java.lang.Integer imageModeValueInt = null;
        boolean timeFlag = false;
        int viewModelImageModeValueGetViewGONEViewVISIBLE = 0;
        int viewModelShareIconGet = 0;
        OnClickListenerImpl viewModelOnAddPhotoClickedListener = null;
        int viewModelThemeGetColorAccent = 0;
        OnClickListenerImpl1 viewModelOnShareClickedListener = null;
        boolean viewModelShareEnabledGet = false;
        java.lang.String viewModelSharingTextGet = null;
        int photoFlag = 0;
        java.lang.String viewModelRunImageGet = null;
        java.lang.String viewModelAveragePaceGet = null;
        java.lang.String viewModelTotalTimeGet = null;
        java.lang.String[] imageModeOptions = null;
        java.lang.String viewModelRunThumbnailGet = null;
        java.lang.String viewModelTotalDistanceGet = null;
        java.lang.String viewModelTotalDistanceUnitGet = null;
        com.dalralix.virtualrace.ui.themes.Theme viewModelThemeGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelRunTitle = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelStatsBackground = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelImageModeValue = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelShareIcon = null;
        android.databinding.ObservableField<com.dalralix.virtualrace.ui.themes.Theme> viewModelTheme = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelShareEnabled = null;
        android.databinding.ObservableField<java.lang.String> viewModelSharingText = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelPhotoIcon = null;
        android.databinding.ObservableField<java.lang.String> viewModelRunImage = null;
        android.databinding.ObservableField<java.lang.String> viewModelAveragePace = null;
        android.databinding.ObservableField<java.lang.String> viewModelTotalTime = null;
        android.databinding.ObservableField<java.lang.String[]> viewModelImageModeOptions = null;
        android.databinding.ObservableField<java.lang.String> viewModelRunThumbnail = null;
        android.databinding.ObservableField<java.lang.String> viewModelTotalDistance = null;
        android.databinding.ObservableField<java.lang.String> viewModelTotalDistanceUnit = null;
        // Read once into a local, so a concurrent setViewModel cannot switch models halfway
        // through this pass.
        com.dalralix.virtualrace.ui.viewmodels.run.RunSharingViewModel viewModel = mViewModel;

        // 0x3ffff covers bits 0 to 17, which are all the slot bits plus the invalidate bit. If
        // none is set, no value is read, but the apply steps below are still checked one by one.
        if ((dirtyFlags & 0x3ffffL) != 0) {


                // Each block follows the same pattern. It reads the field from the view model,
                // re-registers its slot to that field, then reads the value. Both steps allow
                // null, so a missing view model or field leaves the value null or zero. The mask
                // is the field's own bit plus 0x30000, so a new view model or invalidateAll also
                // runs it.
                if ((dirtyFlags & 0x30001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.runTitle
                            viewModelRunTitle = viewModel.runTitle;
                        }
                        // Re-registration points slot 0 at whichever runTitle object is current
                        // and drops the listener on an older one.
                        updateRegistration(0, viewModelRunTitle);


                        if (viewModelRunTitle != null) {
                            // read viewModel.runTitle.get()
                            viewModelRunTitleGet = viewModelRunTitle.get();
                        }
                }
                if ((dirtyFlags & 0x30002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.statsBackground
                            viewModelStatsBackground = viewModel.statsBackground;
                        }
                        updateRegistration(1, viewModelStatsBackground);


                        if (viewModelStatsBackground != null) {
                            // read viewModel.statsBackground.get()
                            viewModelStatsBackgroundGet = viewModelStatsBackground.get();
                        }
                }
                // Image mode drives two outputs: the spinner's position and the run image's
                // visibility. With imageModeValue 2, timeFlag is true and shareRunImage becomes
                // GONE. With 0, 1 or null (safeUnbox turns null into 0), it stays VISIBLE.
                if ((dirtyFlags & 0x30004L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.imageModeValue
                            viewModelImageModeValue = viewModel.imageModeValue;
                        }
                        updateRegistration(2, viewModelImageModeValue);


                        if (viewModelImageModeValue != null) {
                            // read viewModel.imageModeValue.get()
                            imageModeValueInt = viewModelImageModeValue.get();
                        }


                        // read viewModel.imageModeValue.get() == 2
                        timeFlag = (android.databinding.DynamicUtil.safeUnbox(imageModeValueInt)) == (2);
                    if((dirtyFlags & 0x30004L) != 0) {
                        if(timeFlag) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                        // read viewModel.imageModeValue.get() == 2 ? View.GONE : View.VISIBLE
                        viewModelImageModeValueGetViewGONEViewVISIBLE = ((timeFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x30008L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.shareIcon
                            viewModelShareIcon = viewModel.shareIcon;
                        }
                        updateRegistration(3, viewModelShareIcon);


                        // read safeUnbox(viewModel.shareIcon != null ? viewModel.shareIcon.get() : null)
                        viewModelShareIconGet = android.databinding.DynamicUtil.safeUnbox(viewModelShareIcon != null ? viewModelShareIcon.get() : null);
                }
                // The add-photo listener depends only on the view model, so it is refreshed only
                // when the model is set or everything is invalidated, not by any field change.
                if ((dirtyFlags & 0x30000L) != 0) {

                        if (viewModel != null) {
                            if(mViewModelOnAddPhotoClickedComDalralixVirtualraceUiViewmodelsRunRunSharingViewModel == null) {
                                    mViewModelOnAddPhotoClickedComDalralixVirtualraceUiViewmodelsRunRunSharingViewModel = new OnClickListenerImpl();
                            }
                            // setValue returns null when viewModel is null, so the button's
                            // listener is cleared in the same step.
                            viewModelOnAddPhotoClickedListener = mViewModelOnAddPhotoClickedComDalralixVirtualraceUiViewmodelsRunRunSharingViewModel.setValue(viewModel);
                        }
                }
                // Mask 0x30210 combines the theme field bit 0x10 with the Theme object bit 0x200.
                // The accent colour updates whether the field gets a new Theme or the current
                // Theme changes inside.
                if ((dirtyFlags & 0x30210L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.theme
                            viewModelTheme = viewModel.theme;
                        }
                        updateRegistration(4, viewModelTheme);


                        if (viewModelTheme != null) {
                            // read viewModel.theme.get()
                            viewModelThemeGet = viewModelTheme.get();
                        }
                        // Registered after the get, so slot 9 always follows the Theme the field
                        // holds now. A null Theme leaves the accent colour at 0.
                        updateRegistration(9, viewModelThemeGet);


                        if (viewModelThemeGet != null) {
                            // read viewModel.theme.get().getColorAccent()
                            viewModelThemeGetColorAccent = viewModelThemeGet.getColorAccent();
                        }
                }
                // The share listener and shareEnabled share mask 0x34000 because both feed one
                // setOnClick call. When only shareEnabled changes, the listener is rebuilt from
                // the same view model.
                if ((dirtyFlags & 0x34000L) != 0) {

                        if (viewModel != null) {
                            if(mViewModelOnShareClickedComDalralixVirtualraceUiViewmodelsRunRunSharingViewModel == null) {
                                    mViewModelOnShareClickedComDalralixVirtualraceUiViewmodelsRunRunSharingViewModel = new OnClickListenerImpl1();
                            }
                            viewModelOnShareClickedListener = mViewModelOnShareClickedComDalralixVirtualraceUiViewmodelsRunRunSharingViewModel.setValue(viewModel);
                            // read viewModel.shareEnabled
                            viewModelShareEnabled = viewModel.shareEnabled;
                        }
                        // Registered outside the null check, so a null view model unregisters slot
                        // 14 instead of leaving the old field watched.
                        updateRegistration(14, viewModelShareEnabled);


                        // read safeUnbox(viewModel.shareEnabled != null ? viewModel.shareEnabled.get() : null)
                        viewModelShareEnabledGet = android.databinding.DynamicUtil.safeUnbox(viewModelShareEnabled != null ? viewModelShareEnabled.get() : null);
                }
                if ((dirtyFlags & 0x30020L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sharingText
                            viewModelSharingText = viewModel.sharingText;
                        }
                        updateRegistration(5, viewModelSharingText);


                        if (viewModelSharingText != null) {
                            // read viewModel.sharingText.get()
                            viewModelSharingTextGet = viewModelSharingText.get();
                        }
                }
                // Holds a drawable resource value for the add-photo button. safeUnbox gives 0 when
                // the field or its value is null.
                if ((dirtyFlags & 0x30040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.photoIcon
                            viewModelPhotoIcon = viewModel.photoIcon;
                        }
                        updateRegistration(6, viewModelPhotoIcon);


                        // read safeUnbox(viewModel.photoIcon != null ? viewModel.photoIcon.get() : null)
                        photoFlag = android.databinding.DynamicUtil.safeUnbox(viewModelPhotoIcon != null ? viewModelPhotoIcon.get() : null);
                }
                // runImage and runThumbnail are Strings handed to BaseViewModel.fetchImage for the
                // two image views.
                if ((dirtyFlags & 0x30080L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.runImage
                            viewModelRunImage = viewModel.runImage;
                        }
                        updateRegistration(7, viewModelRunImage);


                        if (viewModelRunImage != null) {
                            // read viewModel.runImage.get()
                            viewModelRunImageGet = viewModelRunImage.get();
                        }
                }
                if ((dirtyFlags & 0x30100L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.averagePace
                            viewModelAveragePace = viewModel.averagePace;
                        }
                        updateRegistration(8, viewModelAveragePace);


                        if (viewModelAveragePace != null) {
                            // read viewModel.averagePace.get()
                            viewModelAveragePaceGet = viewModelAveragePace.get();
                        }
                }
                if ((dirtyFlags & 0x30400L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.totalTime
                            viewModelTotalTime = viewModel.totalTime;
                        }
                        updateRegistration(10, viewModelTotalTime);


                        if (viewModelTotalTime != null) {
                            // read viewModel.totalTime.get()
                            viewModelTotalTimeGet = viewModelTotalTime.get();
                        }
                }
                if ((dirtyFlags & 0x30800L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.imageModeOptions
                            viewModelImageModeOptions = viewModel.imageModeOptions;
                        }
                        updateRegistration(11, viewModelImageModeOptions);


                        if (viewModelImageModeOptions != null) {
                            // read viewModel.imageModeOptions.get()
                            imageModeOptions = viewModelImageModeOptions.get();
                        }
                }
                if ((dirtyFlags & 0x31000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.runThumbnail
                            viewModelRunThumbnail = viewModel.runThumbnail;
                        }
                        updateRegistration(12, viewModelRunThumbnail);


                        if (viewModelRunThumbnail != null) {
                            // read viewModel.runThumbnail.get()
                            viewModelRunThumbnailGet = viewModelRunThumbnail.get();
                        }
                }
                if ((dirtyFlags & 0x32000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.totalDistance
                            viewModelTotalDistance = viewModel.totalDistance;
                        }
                        updateRegistration(13, viewModelTotalDistance);


                        if (viewModelTotalDistance != null) {
                            // read viewModel.totalDistance.get()
                            viewModelTotalDistanceGet = viewModelTotalDistance.get();
                        }
                }
                if ((dirtyFlags & 0x38000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.totalDistanceUnit
                            viewModelTotalDistanceUnit = viewModel.totalDistanceUnit;
                        }
                        updateRegistration(15, viewModelTotalDistanceUnit);


                        if (viewModelTotalDistanceUnit != null) {
                            // read viewModel.totalDistanceUnit.get()
                            viewModelTotalDistanceUnitGet = viewModelTotalDistanceUnit.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x30800L) != 0) {

            // Replaces the spinner's entries with the options array. This step comes before
            // bindSpinnerData, so on a pass where both change, the position is applied to the new
            // entries.
            android.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.imageModeSpinner, imageModeOptions);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            // Passes the model's position together with the inverse listener, so bindSpinnerData
            // can both select the item and report the user's later selections back through it.
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.bindSpinnerData(this.imageModeSpinner, imageModeValueInt, imageModeSpinnerandroidSelectedItemPositionAttrChanged);
            // Uses the value worked out from timeFlag above, under the same mask, so visibility
            // and spinner position are always refreshed together.
            this.shareRunImage.setVisibility(viewModelImageModeValueGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.shareRunTitle, viewModelRunTitleGet);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            // A null shareIcon reaches here as 0 through safeUnbox.
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setImageResource(this.actionButton, viewModelShareIconGet);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            // photoFlag is the unboxed photoIcon value, 0 when absent.
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setCompoundDrawableStart(this.addPhotoButton, photoFlag);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.fetchImage(this.shareRunImage, viewModelRunImageGet);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.sharePace, viewModelAveragePaceGet);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.shareTime, viewModelTotalTimeGet);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.shareContentLayout, viewModelStatsBackgroundGet);
        }
        if ((dirtyFlags & 0x30210L) != 0) {

            // viewModelThemeGetColorAccent stays 0 when the view model, the theme field or the
            // Theme is null.
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setBackColor(this.addPhotoButton, viewModelThemeGetColorAccent);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.shareDistance, viewModelTotalDistanceGet);
        }
        if ((dirtyFlags & 0x38000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.shareDistanceUnit, viewModelTotalDistanceUnitGet);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            // A change made by typing also comes back here after the inverse listener sets
            // sharingText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sharingTextInput, viewModelSharingTextGet);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.fetchImage(this.shareRunLogo, viewModelRunThumbnailGet);
        }
        if ((dirtyFlags & 0x20000L) != 0) {

            // Only the invalidate bit 0x20000 triggers this, so the text watcher is attached on
            // the first pass and after invalidateAll, not on each view model change. It needs no
            // rebinding, because its listener reads mViewModel when the text changes.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sharingTextInput, null, null, null, sharingTextInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            // ViewBindingAdapter.setOnClick sets both the listener and the clickable state. A null
            // or false shareEnabled makes the button not clickable, and a null view model leaves
            // it without a listener.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.actionButton, viewModelOnShareClickedListener, viewModelShareEnabledGet);
        }
        if ((dirtyFlags & 0x30000L) != 0) {

            // The listener is null when there is no view model, which removes any earlier click
            // handler.
            this.addPhotoButton.setOnClickListener(viewModelOnAddPhotoClickedListener);
        }
    }

    /**
     * Inflates with the default binding component. This and the other inflate overloads all end in
     * the four-argument form or in bind.
     */
    public static ActivityRunSharingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRunSharingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding for it. attachToRoot decides
        // whether the new tree is added to root.
        return (ActivityRunSharingBinding) DataBindingUtil.inflate(inflater, 2130968606, root, attachToRoot, bindingComponent);
    }

    public static ActivityRunSharingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRunSharingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then checks and binds the result through bind.
        return bind(inflater.inflate(2130968606, null, false), bindingComponent);
    }

    public static ActivityRunSharingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRunSharingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag string, including an untagged view,
        // by throwing RuntimeException with the tag it found.
        if (!"layout/activity_run_sharing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A new binding is created on each call, and its constructor schedules a full first
        // rebind.
        return new ActivityRunSharingBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    // callback impl #0
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model the tap is forwarded to, replaced on each rebind through setValue.
         */
        private com.dalralix.virtualrace.ui.viewmodels.run.RunSharingViewModel value;
        public OnClickListenerImpl setValue(com.dalralix.virtualrace.ui.viewmodels.run.RunSharingViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller sets no listener instead of one that
            // would throw on its first click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to onAddPhotoClicked on the stored view model.
            this.value.onAddPhotoClicked(arg0);
        }
    }
    // callback impl #1
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalralix.virtualrace.ui.viewmodels.run.RunSharingViewModel value;
        public OnClickListenerImpl1 setValue(com.dalralix.virtualrace.ui.viewmodels.run.RunSharingViewModel value) {
            this.value = value;
            // Same null rule as the add-photo listener: null in, null out, so setOnClick receives
            // no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap to onShareClicked. It only runs while the button is clickable,
            // which is set from shareEnabled.
            this.value.onShareClicked(arg0);
        }
    }
}
