/*
 * Binds a leaderboard list card to a ListItemRaceLeaderboardViewModel: thumbnail image, click
 * listener, background color and text color. It observes a chain of objects: the view model, its
 * thumbnail and theme fields, the Theme held in theme, and that Theme's isPrimaryColorLight field.
 * Each sits in its own slot whose change sets one bit of mDirtyFlags. executeBindings takes and
 * clears those bits under the lock, re-reads and re-registers the affected part of the chain, and
 * sets only the views whose masks match. Bit 0x20 means a full refresh and appears in every mask.
 */
package com.dalralix.virtualrace.databinding;

import android.view.View;

public class ListItemRaceLeaderboardBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // variables
    private com.dalralix.virtualrace.ui.viewmodels.event.ListItemRaceLeaderboardViewModel mViewModel;
    // listeners
    private com.dalralix.virtualrace.databinding.ListItemRaceLeaderboardBinding$OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;

    public final android.widget.ImageView image;
    private final android.support.v7.widget.CardView mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView4;
    public final android.widget.TextView title;

    /**
     * Overwritten with 0x20 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ListItemRaceLeaderboardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 observable slots: thumbnail, theme, the Theme object, isPrimaryColorLight and the view
        // model.
        super(bindingComponent, root, 5);
        // Maps the 5 tagged views into an array indexed as the casts below expect.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[2];
        this.image.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.title = (android.widget.TextView) bindings[3];
        this.title.setTag(null);
        setRootTag(root);
        // With no view model yet, the first pass sets a null drawable, color 0, a null text-color
        // flag and no click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x20, so this alone refreshes all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Only variable id 30 is accepted; others return false and change nothing.
            case 30 :
                setViewModel((com.dalralix.virtualrace.ui.viewmodels.event.ListItemRaceLeaderboardViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.dalralix.virtualrace.ui.viewmodels.event.ListItemRaceLeaderboardViewModel ViewModel) {
        // Slot 4 follows the view model itself; its change notifications arrive in onFieldChange
        // with localFieldId 4.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every view mask, so a new view model refreshes thumbnail, listener,
            // background and text colors.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public com.dalralix.virtualrace.ui.viewmodels.event.ListItemRaceLeaderboardViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0-3 map to thumbnail, theme, the current Theme and its isPrimaryColorLight;
        // anything else reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThumbnail((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelTheme((android.databinding.ObservableField<com.dalralix.virtualrace.ui.themes.Theme>) object, fieldId);
            case 2 :
                return onChangeViewModelThemeGet((com.dalralix.virtualrace.ui.themes.Theme) object, fieldId);
            case 3 :
                return onChangeViewModelThemeIsPrimaryColorLight((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.dalralix.virtualrace.ui.viewmodels.event.ListItemRaceLeaderboardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelThumbnail(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelThumbnail, int fieldId) {
        // Only fieldId 0 counts; it marks 0x1, which refreshes just the image.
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
    private boolean onChangeViewModelTheme(android.databinding.ObservableField<com.dalralix.virtualrace.ui.themes.Theme> ViewModelTheme, int fieldId) {
        // A new Theme in the field marks 0x2, which re-reads the whole theme chain and both
        // colors.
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
    private boolean onChangeViewModelThemeGet(com.dalralix.virtualrace.ui.themes.Theme ViewModelThemeGet, int fieldId) {
        // The Theme object itself is observed in slot 2; its change marks 0x4, which also
        // refreshes the background color.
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
    private boolean onChangeViewModelThemeIsPrimaryColorLight(android.databinding.ObservableField<java.lang.Boolean> ViewModelThemeIsPrimaryColorLight, int fieldId) {
        // Marks 0x8, which updates text colors but not the background, since 0x36 omits it.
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
    private boolean onChangeViewModel(com.dalralix.virtualrace.ui.viewmodels.event.ListItemRaceLeaderboardViewModel ViewModel, int fieldId) {
        // Unlike the news-item binding, only fieldId 0 is handled here; any other property of the
        // view model is ignored.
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
        // Snapshot and clear under the lock so concurrent notifications set bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalralix.virtualrace.ui.themes.Theme viewModelThemeGet = null;
        int viewModelThemeGetColorPrimary = 0;
        com.dalralix.virtualrace.ui.viewmodels.event.ListItemRaceLeaderboardViewModel viewModel = mViewModel;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelThumbnail = null;
        android.databinding.ObservableField<com.dalralix.virtualrace.ui.themes.Theme> viewModelTheme = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelThemeIsPrimaryColorLight = null;
        android.graphics.drawable.Drawable viewModelThumbnailGet = null;
        com.dalralix.virtualrace.databinding.ListItemRaceLeaderboardBinding$OnClickListenerImpl viewModelOnItemClickedAndroidViewViewOnClickListener = null;
        java.lang.Boolean viewModelThemeIsPrimaryColorLightGet = null;

        // 0x3f covers all six bits; nothing is read when none is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Requires a view model; without one the local listener stays null and mboundView1's
            // click listener is cleared below.
            if (((dirtyFlags & 0x30L) != 0)
                    && viewModel != null) {
                // read ViewModel::onItemClicked
                if (mViewModelOnItemClickedAndroidViewViewOnClickListener == null) {
                                mViewModelOnItemClickedAndroidViewViewOnClickListener = new com.dalralix.virtualrace.databinding.ListItemRaceLeaderboardBinding$OnClickListenerImpl();
                                }
                viewModelOnItemClickedAndroidViewViewOnClickListener = mViewModelOnItemClickedAndroidViewViewOnClickListener.setValue(viewModel);

                }
            if (((dirtyFlags & 0x31L) != 0)) {


                // read ViewModel.thumbnail
                    viewModelThumbnail = viewModel != null ? viewModel.thumbnail : null;
                    // Re-registers slot 0 on whatever thumbnail field the current view model
                    // holds.
                    updateRegistration(0, viewModelThumbnail);


                // read ViewModel.thumbnail.get()
                viewModelThumbnailGet = viewModelThumbnail != null ? viewModelThumbnail.get() : null;
            }
            // Any change along the chain re-reads it from the view model down, re-registering
            // slots 1, 2 and 3 on the objects found, so listeners move when the theme is replaced.
            if (((dirtyFlags & 0x3eL) != 0)) {


                // read ViewModel.theme
                    viewModelTheme = viewModel != null ? viewModel.theme : null;
                    updateRegistration(1, viewModelTheme);


                // read ViewModel.theme.get()
                viewModelThemeGet = viewModelTheme != null ? viewModelTheme.get() : null;
                    updateRegistration(2, viewModelThemeGet);
                // The primary color is only read for 0x36 bits, and a null Theme leaves it 0. For
                // example, a change flagged 0x8 alone skips this read and the background call
                // below.
                if((dirtyFlags & 0x36L) != 0) {
                    if(viewModelThemeGet != null) {
                            // read ViewModel.theme.get().getColorPrimary()
                            viewModelThemeGetColorPrimary = viewModelThemeGet.getColorPrimary();
                    }
                }


                // read ViewModel.theme.isPrimaryColorLight
                    viewModelThemeIsPrimaryColorLight = viewModelThemeGet != null ? viewModelThemeGet.isPrimaryColorLight : null;
                    // With a null Theme this field is null, as is the Boolean passed to
                    // setAutoTextColor.
                    updateRegistration(3, viewModelThemeIsPrimaryColorLight);


                // read ViewModel.theme.isPrimaryColorLight.get()
                viewModelThemeIsPrimaryColorLightGet = viewModelThemeIsPrimaryColorLight != null ? viewModelThemeIsPrimaryColorLight.get() : null;
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The drawable may be null when the view model or thumbnail is missing.
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setDrawable(this.image, viewModelThumbnailGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView1.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setBackColor(this.mboundView1, viewModelThemeGetColorPrimary);
        }
        if ((dirtyFlags & 0x3eL) != 0) {
            // The Boolean is passed boxed and may be null.
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setAutoTextColor(this.mboundView4, viewModelThemeIsPrimaryColorLightGet);
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setAutoTextColor(this.title, viewModelThemeIsPrimaryColorLightGet);
        }
    }
    /**
     * Overloads without a component use DataBindingUtil's default component.
     */
    public static ListItemRaceLeaderboardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemRaceLeaderboardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ListItemRaceLeaderboardBinding)android.databinding.DataBindingUtil.<ListItemRaceLeaderboardBinding>inflate(inflater, com.dalralix.virtualrace.R.layout.list_item_race_leaderboard, root, attachToRoot, bindingComponent);
    }
    public static ListItemRaceLeaderboardBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemRaceLeaderboardBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag in bind.
        return bind(inflater.inflate(com.dalralix.virtualrace.R.layout.list_item_race_leaderboard, null, false), bindingComponent);
    }
    public static ListItemRaceLeaderboardBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemRaceLeaderboardBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as the root of list_item_race_leaderboard, including one
        // with no tag.
        if (!"layout/list_item_race_leaderboard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemRaceLeaderboardBinding(bindingComponent, view);
    }
}
