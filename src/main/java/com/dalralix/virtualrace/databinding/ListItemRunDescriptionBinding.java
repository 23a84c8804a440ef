/*
 * Binds a run-description list row to its view model: a card whose inner layout takes the click
 * handler and the theme's primary colour, an image loaded from the item's thumbnail, a title and
 * short description whose text colour follows the theme, and an indicator shown for completed
 * items. The view model, its item and theme fields, the theme object and its light-colour flag are
 * watched in slots 0–4. A change in any of them sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits, then recomputes and reapplies only the view groups
 * whose mask matches them.
 */
package com.dalralix.virtualrace.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ListItemRunDescriptionBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because there are no views to look up by id alone; all six views come from the tagged
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    public final android.widget.ImageView image;
    private final android.support.v7.widget.CardView mboundView0;
    private final android.widget.LinearLayout mboundView1;
    /**
     * Holds the item's short description; its text colour follows the theme the same way the
     * title's does.
     */
    private final android.widget.TextView mboundView5;
    public final android.widget.ImageView rowProgressIndicator;
    public final android.widget.TextView title;
    // variables
    @Nullable
    private com.dalralix.virtualrace.ui.viewmodels.event.ListItemRunDescriptionViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;

    // DirtyFlags
    private long mDirtyFlags = -1;

    public ListItemRunDescriptionBinding(android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 5 is the number of observation slots; ids 0 to 4 are the ones passed to
        // updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 5);
        // 6 is the size of the bindings array, so indices 0 to 5 each hold one of the row's views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[2];
        // Clears the layout tag each view carried once it has been found, so the tags no longer
        // mark the views as unbound.
        this.image.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rowProgressIndicator = (android.widget.ImageView) bindings[3];
        this.rowProgressIndicator.setTag(null);
        this.title = (android.widget.TextView) bindings[4];
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even if no view model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags instead of OR-ing them in. 0x40 is part of every mask
                // tested in executeBindings, so the next pass re-reads and reapplies everything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones start value before the constructor
            // finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 30 is the only variable id this binding accepts. Any other id returns false so the
            // caller knows nothing was set. A value of another type fails the cast.
            case 30 :
                setViewModel((com.dalralix.virtualrace.ui.viewmodels.event.ListItemRunDescriptionViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dalralix.virtualrace.ui.viewmodels.event.ListItemRunDescriptionViewModel ViewModel) {
        // Points slot 4 at the new view model, so whole-object changes to it reach
        // onChangeViewModel and set 0x10.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of masks 0x50, 0x51, 0x76 and 0x5e, so a new view model refreshes the
            // click listener, the item views, the background and tint, and the text colour.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public com.dalralix.virtualrace.ui.viewmodels.event.ListItemRunDescriptionViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Returning true tells the
        // base class the change touched this binding; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItem((android.databinding.ObservableField<com.dalralix.virtualrace.data.models.entry.event.RunDescription>) object, fieldId);
            case 1 :
                return onChangeViewModelTheme((android.databinding.ObservableField<com.dalralix.virtualrace.ui.themes.Theme>) object, fieldId);
            case 2 :
                return onChangeViewModelThemeGet((com.dalralix.virtualrace.ui.themes.Theme) object, fieldId);
            case 3 :
                return onChangeViewModelThemeIsPrimaryColorLight((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.dalralix.virtualrace.ui.viewmodels.event.ListItemRunDescriptionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItem(android.databinding.ObservableField<com.dalralix.virtualrace.data.models.entry.event.RunDescription> ViewModelItem, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole observed field changed; every other field id is ignored
            // and returns false.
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
        switch (fieldId) {
            case 0: {
                // 0x4 is in both 0x76 and 0x5e, so a whole change to the theme object refreshes
                // the background, the tint and the text colour.
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // Sets 0x20, which is in 0x76 but not in 0x5e. Field 8 on the theme object refreshes
            // the background and tint, not the text colour.
            case 8: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelThemeIsPrimaryColorLight(android.databinding.ObservableField<java.lang.Boolean> ViewModelThemeIsPrimaryColorLight, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x8 appears only in mask 0x5e, so flipping the light-colour flag
                        // reapplies only the text colours of the title and description.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalralix.virtualrace.ui.viewmodels.event.ListItemRunDescriptionViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Same bit that setViewModel sets, so a whole change inside the view model
                        // is handled like replacing it.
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
        // The bits are copied and cleared under the lock. A change that arrives while views are
        // being updated then sets fresh bits for the next pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default unless its whole chain of reads succeeds, so a null view
        // model, field or item leaves these defaults to be applied.
        java.lang.Boolean listItemRunDescriptionViewModelThemeIsPrimaryColorLightGet = null;
        int listItemRunDescriptionViewModelThemeGetColorPrimary = 0;
        com.dalralix.virtualrace.ui.viewmodels.event.ListItemRunDescriptionViewModel viewModel = mViewModel;
        java.lang.String javaLangStringViewModelItemGetThumbnail = null;
        java.lang.String javaLangStringViewModelItemGetShortDescription = null;
        java.lang.Boolean viewModelItemIsCompleted = null;
        android.databinding.ObservableField<com.dalralix.virtualrace.data.models.entry.event.RunDescription> viewModelItem = null;
        com.dalralix.virtualrace.data.models.entry.event.RunDescription viewModelItemGet = null;
        android.databinding.ObservableField<com.dalralix.virtualrace.ui.themes.Theme> viewModeltheme = null;
        com.dalralix.virtualrace.ui.themes.Theme viewModelThemeGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelThemeGet_isPrimaryColorLight = null;
        OnClickListenerImpl viewModelOnItemClickedAndroidViewViewOnClickListener = null;
        java.lang.String javaLangStringViewModelItemGetTitle = null;
        int progressIndicatorVisibility = 0;
        boolean isCompleted = false;

        // 0x7f covers all seven input bits. For example, if only 0x8 is set: the 0x50 and 0x51
        // blocks are skipped, 0x7e re-reads the theme, 0x76 is skipped, and 0x5e reads the light
        // flag, so only the text colours are reapplied below.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x50 is the view-model bit plus the full-refresh bit; the item and theme bits alone
            // never rebuild the click listener.
            if ((dirtyFlags & 0x50L) != 0) {

                    // With a null view model this block is skipped, the local listener stays null,
                    // and the layout below has its click listener cleared.
                    if (viewModel != null) {
                        // read viewModel::onItemClicked

                        if (mViewModelOnItemClickedAndroidViewViewOnClickListener == null) {
                            mViewModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }

                        viewModelOnItemClickedAndroidViewViewOnClickListener = mViewModelOnItemClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.item
                        viewModelItem = viewModel.item;
                    }
                    // Moves slot 0 to the current view model's item field, so later changes to it
                    // set 0x1. This must run on every pass of this block because a new view model
                    // brings a new field.
                    updateRegistration(0, viewModelItem);


                    if (viewModelItem != null) {
                        // read viewModel.item.get()
                        viewModelItemGet = viewModelItem.get();
                    }


                    // A null item leaves all four values null, so the image, title and description
                    // are bound with null and the indicator is hidden.
                    if (viewModelItemGet != null) {
                        // read viewModel.item.completed
                        viewModelItemIsCompleted = viewModelItemGet.isCompleted();
                        // read viewModel.item.thumbnail
                        javaLangStringViewModelItemGetThumbnail = viewModelItemGet.getThumbnail();
                        // read viewModel.item.shortDescription
                        javaLangStringViewModelItemGetShortDescription = viewModelItemGet.getShortDescription();
                        // read viewModel.item.title
                        javaLangStringViewModelItemGetTitle = viewModelItemGet.getTitle();
                    }


                    // read Boolean.TRUE.equals(viewModel.item.completed)
                    isCompleted = Boolean.TRUE.equals(viewModelItemIsCompleted);
                // Marks in the local copy which branch applies: 0x100 when completed, 0x80
                // otherwise, as in the flag map. A null completed value counts as not completed
                // because Boolean.TRUE.equals(null) is false.
                if((dirtyFlags & 0x51L) != 0) {
                    if(isCompleted) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read Boolean.TRUE.equals(viewModel.item.completed) ? View.VISIBLE : View.GONE
                    progressIndicatorVisibility = ((isCompleted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // 0x7e is every input bit except the item bit, so item changes alone never re-read the
        // theme.
        if ((dirtyFlags & 0x7eL) != 0) {


                if (viewModel != null) {
                    // read viewModel.theme
                    viewModeltheme = viewModel.theme;
                }
                // Slots 1 and 2 follow the current theme field and theme object; they are
                // re-pointed here so a swapped theme is the one being watched.
                updateRegistration(1, viewModeltheme);


                if (viewModeltheme != null) {
                    // read viewModel.theme.get()
                    viewModelThemeGet = viewModeltheme.get();
                }
                updateRegistration(2, viewModelThemeGet);

                // 0x76 leaves out 0x8 and 0x1, so a change only to the light flag or the item does
                // not touch the background or tint.
                if ((dirtyFlags & 0x76L) != 0) {


                            if (viewModelThemeGet != null) {
                                // read viewModel.theme.get().getColorPrimary()
                                listItemRunDescriptionViewModelThemeGetColorPrimary = viewModelThemeGet.getColorPrimary();
                            }
                }
                // 0x5e leaves out 0x20 and 0x1, so field 8 of the theme does not reapply text
                // colours.
                if ((dirtyFlags & 0x5eL) != 0) {


                            if (viewModelThemeGet != null) {
                                // read viewModel.theme.get().isPrimaryColorLight
                                viewModelThemeGet_isPrimaryColorLight = viewModelThemeGet.isPrimaryColorLight;
                            }
                            // Slot 3 watches the flag field of the current theme; it is re-pointed
                            // because each theme object carries its own field.
                            updateRegistration(3, viewModelThemeGet_isPrimaryColorLight);


                            if (viewModelThemeGet_isPrimaryColorLight != null) {
                                // read viewModel.theme.get().isPrimaryColorLight.get()
                                listItemRunDescriptionViewModelThemeIsPrimaryColorLightGet = viewModelThemeGet_isPrimaryColorLight.get();
                            }
                }
        }
        }
        // Uses the same mask as the reads above, so the values applied here are the ones just
        // read.
        if ((dirtyFlags & 0x51L) != 0) {

            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.fetchImage(this.image, javaLangStringViewModelItemGetThumbnail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, javaLangStringViewModelItemGetShortDescription);
            // The indicator is VISIBLE only for a completed item; otherwise it is GONE.
            this.rowProgressIndicator.setVisibility(progressIndicatorVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, javaLangStringViewModelItemGetTitle);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.mboundView1.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x76L) != 0) {

            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setBackColor(this.mboundView1, listItemRunDescriptionViewModelThemeGetColorPrimary);
            // setImageTintList needs API level 21. On older builds only the background colour is
            // applied and the indicator keeps its own colours.
            if (getBuildSdkInt() >= 21) { this.rowProgressIndicator.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(listItemRunDescriptionViewModelThemeGetColorPrimary));}
        }
        if ((dirtyFlags & 0x5eL) != 0) {

            // Receives null when the theme or its flag is missing; both text views get the same
            // value.
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setAutoTextColor(this.mboundView5, listItemRunDescriptionViewModelThemeIsPrimaryColorLightGet);
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setAutoTextColor(this.title, listItemRunDescriptionViewModelThemeIsPrimaryColorLightGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; each bind with a view model replaces it.
         */
        private com.dalralix.virtualrace.ui.viewmodels.event.ListItemRunDescriptionViewModel value;
        public OnClickListenerImpl setValue(com.dalralix.virtualrace.ui.viewmodels.event.ListItemRunDescriptionViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller would set no listener rather than
            // one pointing at nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the view model unchanged.
            this.value.onItemClicked(arg0);
        }
    }
    @NonNull
    public static ListItemRunDescriptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemRunDescriptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets the data binding utility inflate the row layout and create this binding for it.
        return android.databinding.DataBindingUtil.<ListItemRunDescriptionBinding>inflate(inflater, com.dalralix.virtualrace.R.layout.list_item_run_description, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemRunDescriptionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemRunDescriptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, then passes through the tag
        // check in bind.
        return bind(inflater.inflate(com.dalralix.virtualrace.R.layout.list_item_run_description, null, false), bindingComponent);
    }
    @NonNull
    public static ListItemRunDescriptionBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemRunDescriptionBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one whose tag was
        // already cleared by an earlier binding, throws with the tag it found in the message.
        if (!"layout/list_item_run_description_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemRunDescriptionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.item
        flag 1 (0x2L): viewModel.theme
        flag 2 (0x4L): viewModel.theme.get()
        flag 3 (0x8L): viewModel.theme.get().isPrimaryColorLight
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.theme.get()
        flag 6 (0x40L): null
        flag 7 (0x80L): android.view.View.GONE
        flag 8 (0x100L): android.view.View.VISIBLE
    flag mapping end*/
}
