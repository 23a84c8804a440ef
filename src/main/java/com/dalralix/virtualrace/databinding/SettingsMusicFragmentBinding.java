/*
 * Keeps the settings_music_fragment views in step with a MusicSettingsViewModel. The model's
 * observable fields drive the switch states, the radio checks, the playlist text, the theme tints
 * and whether the tracker options are visible, and six cached click listeners send taps back to
 * the model. onFieldChange, setViewModel and invalidateAll only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings then takes and clears those bits, reads just the values the bits
 * cover, re-registers observers on the fields it read, and writes to the views in a second pass.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.dalralix.virtualrace.ui.themes.Theme;
import com.dalralix.virtualrace.ui.viewmodels.BaseViewModel;
import com.dalralix.virtualrace.ui.viewmodels.setting.MusicSettingsViewModel;

public class SettingsMusicFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three title views, which have ids but no binding tag, to slots 12 to 14 of the
     * bindings array so that mapBindings can find them by id. The other bound views are found by
     * their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalralix.virtualrace.R.id.settings_tracker_none_title, 12);
        sViewsWithIds.put(com.dalralix.virtualrace.R.id.settings_tracker_internal_title, 13);
        sViewsWithIds.put(com.dalralix.virtualrace.R.id.settings_tracker_external_title, 14);
    }
    // views
    private final LinearLayout rootLayout;
    private final RelativeLayout noneTrackerLayout;
    private final Switch shuffleSwitch;
    private final Switch loopSwitch;
    private final RelativeLayout internalTrackerLayout;
    private final RelativeLayout externalTrackerLayout;
    private final LinearLayout trackerOptionsLayout;
    private final LinearLayout playlistLayout;
    private final TextView playlistNameText;
    public final RadioButton settingsTrackerExternalRadio;
    public final TextView settingsTrackerExternalTitle;
    public final RadioButton settingsTrackerInternalRadio;
    public final TextView settingsTrackerInternalTitle;
    public final RadioButton settingsTrackerNoneRadio;
    public final TextView settingsTrackerNoneTitle;
    // variables
    private MusicSettingsViewModel mViewModel;
    // listeners
    private SettingsMusicFragmentBinding$OnClickListenerImpl mViewModelOnShuffleToggledAndroidViewViewOnClickListener;
    /**
     * The listeners are created the first time they are needed and reused on later rebinds. Each
     * rebind only points them at the current view model through setValue.
     */
    private SettingsMusicFragmentBinding$OnClickListenerImpl1 mViewModelOnLoopToggledAndroidViewViewOnClickListener;
    private SettingsMusicFragmentBinding$OnClickListenerImpl2 mViewModelOnPlaylistClickedAndroidViewViewOnClickListener;
    private SettingsMusicFragmentBinding$OnClickListenerImpl3 mViewModelOnExternalClickedAndroidViewViewOnClickListener;
    private SettingsMusicFragmentBinding$OnClickListenerImpl4 mViewModelOnInternalClickedAndroidViewViewOnClickListener;
    private SettingsMusicFragmentBinding$OnClickListenerImpl5 mViewModelOnNoneClickedAndroidViewViewOnClickListener;
    /**
     * Bit layout, as set by the change handlers: 0x1 shuffle, 0x2 theme field, 0x4 playlist name,
     * 0x8 music type, 0x10 theme object, 0x20 loop, 0x40 view model, 0x80 theme field with field
     * id 8, 0x100 full invalidate. The starting value of -1 has every bit set, so a binding that
     * has not run yet reports pending work.
     */
    private long mDirtyFlags = -1L;

    public SettingsMusicFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 here is the number of observer slots. It matches local field ids 0 to 6, which
        // onFieldChange and updateRegistration use.
        super(bindingComponent, root, 7);
        // Collects the 15 bound views into an array indexed by slot. Slots 0 to 11 come from view
        // tags and slots 12 to 14 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view found by tag has its tag cleared after it is mapped, so the binding's tags do
        // not stay on the views. The title views were found by id and keep their tags.
        this.rootLayout.setTag(null);
        this.noneTrackerLayout = (RelativeLayout) bindings[1];
        this.noneTrackerLayout.setTag(null);
        this.shuffleSwitch = (Switch) bindings[10];
        this.shuffleSwitch.setTag(null);
        this.loopSwitch = (Switch) bindings[11];
        this.loopSwitch.setTag(null);
        this.internalTrackerLayout = (RelativeLayout) bindings[3];
        this.internalTrackerLayout.setTag(null);
        this.externalTrackerLayout = (RelativeLayout) bindings[5];
        this.externalTrackerLayout.setTag(null);
        this.trackerOptionsLayout = (LinearLayout) bindings[7];
        this.trackerOptionsLayout.setTag(null);
        this.playlistLayout = (LinearLayout) bindings[8];
        this.playlistLayout.setTag(null);
        this.playlistNameText = (TextView) bindings[9];
        this.playlistNameText.setTag(null);
        this.settingsTrackerExternalRadio = (RadioButton) bindings[6];
        this.settingsTrackerExternalRadio.setTag(null);
        this.settingsTrackerExternalTitle = (TextView) bindings[14];
        this.settingsTrackerInternalRadio = (RadioButton) bindings[4];
        this.settingsTrackerInternalRadio.setTag(null);
        this.settingsTrackerInternalTitle = (TextView) bindings[13];
        this.settingsTrackerNoneRadio = (RadioButton) bindings[2];
        this.settingsTrackerNoneRadio.setTag(null);
        this.settingsTrackerNoneTitle = (TextView) bindings[12];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every value, even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is included in every mask that executeBindings tests, so this one bit
                // forces every block to run. The value is assigned rather than OR'd in, so any
                // bits already pending are replaced.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only this variable id is recognised. Any other id returns false, so the caller can
            // tell that the binding has no such variable.
            case 30 :
                setViewModel((MusicSettingsViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(MusicSettingsViewModel ViewModel) {
        // Slot 6 watches the view model itself. Passing a different model, or null, moves the
        // observer to it, so changes to the old model no longer mark this binding dirty.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Sets bit 0x40 and notifies under the same id 30 that setVariable handles. 0x40 is in
        // every mask, so a new model re-reads all fields and rebuilds the listeners.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public MusicSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlaylistShuffle((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTheme((ObservableField<Theme>) object, fieldId);
            case 2 :
                return onChangeViewModelPlaylistName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelMusicType((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelThemeGet((Theme) object, fieldId);
            case 5 :
                return onChangeViewModelPlaylistLoop((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModel((MusicSettingsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A notice with field id 0 from the shuffle field sets bit 0x1. That bit is part of mask
     * 0x141, so only the shuffle switch's checked state is redone.
     */
    private boolean onChangeViewModelPlaylistShuffle(ObservableField<Boolean> ViewModelPlaylistShuffle, int fieldId) {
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
    private boolean onChangeViewModelTheme(ObservableField<Theme> ViewModelTheme, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // The theme field can also report field id 8. That sets bit 0x80, which mask 0x1d2
            // includes, so the tints are reapplied in that case as well.
            case 8: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPlaylistName(ObservableField<String> ViewModelPlaylistName, int fieldId) {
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
    private boolean onChangeViewModelMusicType(ObservableField<Integer> ViewModelMusicType, int fieldId) {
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
     * Covers changes raised by the Theme object itself rather than by the field that holds it. Bit
     * 0x10 is also in 0x1d2, so a colour change re-tints without a new Theme being set.
     */
    private boolean onChangeViewModelThemeGet(Theme ViewModelThemeGet, int fieldId) {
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
    private boolean onChangeViewModelPlaylistLoop(ObservableField<Boolean> ViewModelPlaylistLoop, int fieldId) {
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
     * A notice from the model itself sets 0x40, the same bit setViewModel sets, so every value and
     * listener is re-read.
     */
    private boolean onChangeViewModel(MusicSettingsViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, and the copy is used from then on. A
        // change that arrives while binding is in progress sets fresh bits and triggers another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> viewModelPlaylistShuffle = null;
        SettingsMusicFragmentBinding$OnClickListenerImpl viewModelOnShuffleToggled = null;
        SettingsMusicFragmentBinding$OnClickListenerImpl1 viewModelOnLoopToggled = null;
        SettingsMusicFragmentBinding$OnClickListenerImpl2 viewModelOnPlaylistClicked = null;
        SettingsMusicFragmentBinding$OnClickListenerImpl3 viewModelOnExternalClicked = null;
        SettingsMusicFragmentBinding$OnClickListenerImpl4 viewModelOnInternalClicked = null;
        SettingsMusicFragmentBinding$OnClickListenerImpl5 viewModelOnNoneClicked = null;
        MusicSettingsViewModel viewModel = mViewModel;
        int viewModelThemeColorPrimary = 0;
        boolean viewModelPlaylistShuffleGet = false;
        boolean viewModelPlaylistLoopGet = false;
        String viewModelPlaylistNameGet = null;
        boolean musicTypeIsNone = false;
        boolean musicTypeIsInternal = false;
        boolean musicTypeIsExternal = false;
        int trackerOptionsVisibility = 0;

        // 0x1ff covers all nine bits. If it is zero, the read phase is skipped entirely, and the
        // write phase also does nothing because every write mask lies inside it.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x141 is 0x100, 0x40 and 0x1: a full invalidate, a new or changed model, or a
            // shuffle change.
            if ((dirtyFlags & 0x141L) != 0) {
                if (viewModel != null) {
                    // read viewModel.playlistShuffle
                    viewModelPlaylistShuffle = viewModel.playlistShuffle;
                }
                // Registering, even with null, keeps slot 0 pointed at the field just read. A
                // model swapped for one with a different field therefore moves the observer.
                updateRegistration(0, viewModelPlaylistShuffle);
                // safeUnbox turns a null field or null value into false. With no model, for
                // example, the shuffle switch ends up unchecked.
                viewModelPlaylistShuffleGet = DynamicUtil.safeUnbox(viewModelPlaylistShuffle != null ? viewModelPlaylistShuffle.get() : null);
            }
            // Listeners depend only on the model reference (0x40, or 0x100). With a null model
            // this block is skipped, the locals stay null, and the write phase removes every click
            // listener.
            if ((dirtyFlags & 0x140L) != 0 && viewModel != null) {
                if (mViewModelOnShuffleToggledAndroidViewViewOnClickListener == null) {
                    mViewModelOnShuffleToggledAndroidViewViewOnClickListener = new SettingsMusicFragmentBinding$OnClickListenerImpl();
                }
                viewModelOnShuffleToggled = mViewModelOnShuffleToggledAndroidViewViewOnClickListener.setValue(viewModel);

                if (mViewModelOnLoopToggledAndroidViewViewOnClickListener == null) {
                    mViewModelOnLoopToggledAndroidViewViewOnClickListener = new SettingsMusicFragmentBinding$OnClickListenerImpl1();
                }
                viewModelOnLoopToggled = mViewModelOnLoopToggledAndroidViewViewOnClickListener.setValue(viewModel);

                if (mViewModelOnPlaylistClickedAndroidViewViewOnClickListener == null) {
                    mViewModelOnPlaylistClickedAndroidViewViewOnClickListener = new SettingsMusicFragmentBinding$OnClickListenerImpl2();
                }
                viewModelOnPlaylistClicked = mViewModelOnPlaylistClickedAndroidViewViewOnClickListener.setValue(viewModel);

                if (mViewModelOnExternalClickedAndroidViewViewOnClickListener == null) {
                    mViewModelOnExternalClickedAndroidViewViewOnClickListener = new SettingsMusicFragmentBinding$OnClickListenerImpl3();
                }
                viewModelOnExternalClicked = mViewModelOnExternalClickedAndroidViewViewOnClickListener.setValue(viewModel);

                if (mViewModelOnInternalClickedAndroidViewViewOnClickListener == null) {
                    mViewModelOnInternalClickedAndroidViewViewOnClickListener = new SettingsMusicFragmentBinding$OnClickListenerImpl4();
                }
                viewModelOnInternalClicked = mViewModelOnInternalClickedAndroidViewViewOnClickListener.setValue(viewModel);

                if (mViewModelOnNoneClickedAndroidViewViewOnClickListener == null) {
                    mViewModelOnNoneClickedAndroidViewViewOnClickListener = new SettingsMusicFragmentBinding$OnClickListenerImpl5();
                }
                viewModelOnNoneClicked = mViewModelOnNoneClickedAndroidViewViewOnClickListener.setValue(viewModel);
            }
            // 0x1d2 is 0x100, 0x80, 0x40, 0x10 and 0x2, so every kind of theme change leads here.
            if ((dirtyFlags & 0x1d2L) != 0) {
                ObservableField<Theme> viewModelTheme = null;
                Theme viewModelThemeGet = null;
                if (viewModel != null) {
                    // read viewModel.theme
                    viewModelTheme = viewModel.theme;
                }
                updateRegistration(1, viewModelTheme);

                if (viewModelTheme != null) {
                    // read viewModel.theme.get()
                    viewModelThemeGet = viewModelTheme.get();
                }
                // Slot 4 observes the current Theme instance. When the field later holds another
                // Theme, this call moves the observer from the old instance to the new one.
                updateRegistration(4, viewModelThemeGet);

                // With no model, no theme field or no theme, the colour stays 0 and the widgets
                // are tinted with 0.
                if (viewModelThemeGet != null) {
                    // read viewModel.theme.get().colorPrimary
                    viewModelThemeColorPrimary = viewModelThemeGet.getColorPrimary();
                }
            }
            // 0x144 is 0x100, 0x40 and 0x4. A null field or value leaves the text null, which is
            // then passed to setText.
            if ((dirtyFlags & 0x144L) != 0) {
                ObservableField<String> viewModelPlaylistName = null;
                if (viewModel != null) {
                    // read viewModel.playlistName
                    viewModelPlaylistName = viewModel.playlistName;
                }
                updateRegistration(2, viewModelPlaylistName);

                if (viewModelPlaylistName != null) {
                    // read viewModel.playlistName.get()
                    viewModelPlaylistNameGet = viewModelPlaylistName.get();
                }
            }
            // 0x148 is 0x100, 0x40 and 0x8.
            if ((dirtyFlags & 0x148L) != 0) {
                ObservableField<Integer> viewModelMusicType = null;
                if (viewModel != null) {
                    // read viewModel.musicType
                    viewModelMusicType = viewModel.musicType;
                }
                updateRegistration(3, viewModelMusicType);

                // A null type unboxes to 0, which matches none of 1, 2 or 3. No radio button is
                // then checked and the options are hidden. For example, a value of 2 checks only
                // the internal radio and makes the options visible.
                int viewModelMusicTypeGet = DynamicUtil.safeUnbox(viewModelMusicType != null ? viewModelMusicType.get() : null);
                // music type 1 is none, 2 is internal, 3 is external
                musicTypeIsNone = viewModelMusicTypeGet == 1;
                musicTypeIsInternal = viewModelMusicTypeGet == 2;
                musicTypeIsExternal = viewModelMusicTypeGet == 3;
                if ((dirtyFlags & 0x148L) != 0) {
                    if (musicTypeIsInternal) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // the options are only shown for the internal player
                trackerOptionsVisibility = musicTypeIsInternal ? View.VISIBLE : View.GONE;
            }
            // 0x160 is 0x100, 0x40 and 0x20. A null field or value again unboxes to false.
            if ((dirtyFlags & 0x160L) != 0) {
                ObservableField<Boolean> viewModelPlaylistLoop = null;
                if (viewModel != null) {
                    // read viewModel.playlistLoop
                    viewModelPlaylistLoop = viewModel.playlistLoop;
                }
                updateRegistration(5, viewModelPlaylistLoop);

                viewModelPlaylistLoopGet = DynamicUtil.safeUnbox(viewModelPlaylistLoop != null ? viewModelPlaylistLoop.get() : null);
            }
        }
        // Second phase: the views are written only after every value has been read. Each row
        // layout and its radio button get the same listener, so tapping either one calls the same
        // model method.
        if ((dirtyFlags & 0x140L) != 0) {
            this.noneTrackerLayout.setOnClickListener(viewModelOnNoneClicked);
            this.shuffleSwitch.setOnClickListener(viewModelOnShuffleToggled);
            this.loopSwitch.setOnClickListener(viewModelOnLoopToggled);
            this.internalTrackerLayout.setOnClickListener(viewModelOnInternalClicked);
            this.externalTrackerLayout.setOnClickListener(viewModelOnExternalClicked);
            this.playlistLayout.setOnClickListener(viewModelOnPlaylistClicked);
            this.settingsTrackerExternalRadio.setOnClickListener(viewModelOnExternalClicked);
            this.settingsTrackerInternalRadio.setOnClickListener(viewModelOnInternalClicked);
            this.settingsTrackerNoneRadio.setOnClickListener(viewModelOnNoneClicked);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // Sets the checked state directly. Toggling the switch is reported only through the
            // click listener set above, not through a checked-change binding.
            CompoundButtonBindingAdapter.setChecked(this.shuffleSwitch, viewModelPlaylistShuffleGet);
        }
        // All five controls take the same primary colour, through helpers on BaseViewModel.
        if ((dirtyFlags & 0x1d2L) != 0) {
            BaseViewModel.setThemeSwitchTint(this.shuffleSwitch, viewModelThemeColorPrimary);
            BaseViewModel.setThemeSwitchTint(this.loopSwitch, viewModelThemeColorPrimary);
            BaseViewModel.setThemeButtonTint(this.settingsTrackerExternalRadio, viewModelThemeColorPrimary);
            BaseViewModel.setThemeButtonTint(this.settingsTrackerInternalRadio, viewModelThemeColorPrimary);
            BaseViewModel.setThemeButtonTint(this.settingsTrackerNoneRadio, viewModelThemeColorPrimary);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.loopSwitch, viewModelPlaylistLoopGet);
        }
        // Visibility and the three radio checks share mask 0x148, so they always change together
        // from one music type value.
        if ((dirtyFlags & 0x148L) != 0) {
            this.trackerOptionsLayout.setVisibility(trackerOptionsVisibility);
            CompoundButtonBindingAdapter.setChecked(this.settingsTrackerExternalRadio, musicTypeIsExternal);
            CompoundButtonBindingAdapter.setChecked(this.settingsTrackerInternalRadio, musicTypeIsInternal);
            CompoundButtonBindingAdapter.setChecked(this.settingsTrackerNoneRadio, musicTypeIsNone);
        }
        // Only the playlist name bit, the model bit or a full invalidate rewrites this text.
        if ((dirtyFlags & 0x144L) != 0) {
            TextViewBindingAdapter.setText(this.playlistNameText, viewModelPlaylistNameGet);
        }
    }

    public static SettingsMusicFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. Inflation and binding are left to DataBindingUtil
        // for this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsMusicFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SettingsMusicFragmentBinding>inflate(inflater, com.dalralix.virtualrace.R.layout.settings_music_fragment, root, attachToRoot, bindingComponent);
    }

    public static SettingsMusicFragmentBinding inflate(LayoutInflater inflater) {
        // This overload inflates with no parent and no attachment, then binds the new view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsMusicFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root's layout params are not resolved against any
        // container.
        return bind(inflater.inflate(com.dalralix.virtualrace.R.layout.settings_music_fragment, null, false), bindingComponent);
    }

    public static SettingsMusicFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsMusicFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag this layout is given for binding. A view from another
        // layout, or one with no tag, fails here instead of failing later on a wrong cast in the
        // constructor.
        if (!"layout/settings_music_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingsMusicFragmentBinding(bindingComponent, view);
    }
}
