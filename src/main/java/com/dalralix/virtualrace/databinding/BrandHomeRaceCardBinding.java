/*
 * Binds one ListItemEventViewModel to the views of the brand_home_race_card layout: a title, the
 * race window text, an image, up to two news-preview lines with a divider between them, and click
 * handlers for the card body and each preview. Setters and change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, calls only the getters whose bits are set, and pushes the values into the views. Bit 0x40
 * comes from invalidateAll and forces a full refresh, including the text color setup. The static
 * inflate and bind methods build an instance for a view tree.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dalralix.virtualrace.ui.viewmodels.brand.ListItemEventViewModel;

public class BrandHomeRaceCardBinding extends ViewDataBinding {
    /**
     * Null tables tell mapBindings that there are no included layouts and no extra views to
     * collect by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView dateSpan;
    public final android.widget.ImageView image;
    /**
     * Views reached only by binding index: 5 and 7 show the two preview titles, 6 is hidden or
     * shown together with the second preview, and 1 takes the event click.
     */
    private final android.support.v7.widget.CardView mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView5;
    private final android.view.View mboundView6;
    private final android.widget.TextView mboundView7;
    public final com.dalralix.virtualrace.ui.views.BaselineLastLineTextView title;
    // variables
    private com.dalralix.virtualrace.ui.viewmodels.brand.ListItemEventViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnSecondNewsPreviewClickedAndroidViewViewOnClickListener;
    /**
     * Each listener object is created once, then pointed at the current view model on each rebind,
     * so the same instance is reused.
     */
    private OnClickListenerImpl1 mViewModelOnFirstNewsPreviewClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnEventClickedAndroidViewViewOnClickListener;

    /**
     * The 1 passed to super reserves one observable slot, local id 0, for the view model;
     * mapBindings returns the 8 views by binding index, and each binding tag is cleared once its
     * view is cast.
     */
    public BrandHomeRaceCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.dateSpan = (android.widget.TextView) bindings[3];
        this.dateSpan.setTag(null);
        this.image = (android.widget.ImageView) bindings[4];
        this.image.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.title = (com.dalralix.virtualrace.ui.views.BaselineLastLineTextView) bindings[2];
        this.title.setTag(null);
        // Records this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because every mask tested in executeBindings contains
                // 0x40, so this one bit already refreshes every view.
                mDirtyFlags = 0x40L;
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

    /**
     * Turns a change notification from the view model into dirty bits. fieldId 0 sets 0x1, which
     * every read mask in executeBindings includes, so all getters run again. Each other known id
     * sets one bit from the flag mapping. For example, id 22 sets 0x4, and 0x4 & 0x45 is nonzero,
     * so only getRaceWindow runs and only dateSpan is updated. Unknown ids return false and cause
     * no rebind.
     */
    private boolean onChangeViewModel(ListItemEventViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dalralix.virtualrace.ui.viewmodels.brand.ListItemEventViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (30 == variableId) {
                setViewModel((com.dalralix.virtualrace.ui.viewmodels.brand.ListItemEventViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(com.dalralix.virtualrace.ui.viewmodels.brand.ListItemEventViewModel ViewModel) {
        // Moves the slot 0 change listener from the previous view model to this one (or clears it
        // for null), so later property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 30 changed; the view update itself waits
        // for the scheduled rebind.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public com.dalralix.virtualrace.ui.viewmodels.brand.ListItemEventViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and reset happen under the lock, so a change that arrives while views are
        // being set raises new bits and a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = null;
        java.lang.String raceWindowJavaLangStringViewModelRaceWindow = null;
        int viewModelSecondNewsPreviewTitleEmptyViewGONEViewVISIBLE = 0;
        OnClickListenerImpl viewModelOnSecondNewsPreviewClickedAndroidViewViewOnClickListener = null;
        com.dalralix.virtualrace.ui.viewmodels.brand.ListItemEventViewModel viewModel = mViewModel;
        java.lang.String viewModelSecondNewsPreviewTitleJavaLangString = null;
        OnClickListenerImpl2 viewModelOnEventClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelFirstNewsPreviewTitleJavaLangString = null;
        java.lang.String titleJavaLangStringViewModelTitle = null;
        int viewModelFirstNewsPreviewTitleEmptyViewGONEViewVISIBLE = 0;
        OnClickListenerImpl1 viewModelOnFirstNewsPreviewClickedAndroidViewViewOnClickListener = null;

        // 0x7f covers bits 0–6, every input, so nothing is read when only other bits are set.
        if ((dirtyFlags & 0x7fL) != 0) {
                // Runs when the view model was replaced (0x1), raceWindow changed (0x4) or on a
                // full refresh (0x40). When viewModel is null the local stays null and dateSpan is
                // bound to null.
                if ((dirtyFlags & 0x45L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.raceWindow
                            raceWindowJavaLangStringViewModelRaceWindow = viewModel.getRaceWindow();
                        }
                }
                if ((dirtyFlags & 0x43L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.title
                            titleJavaLangStringViewModelTitle = viewModel.getTitle();
                        }
                }
                // A null second title, including the case where viewModel itself is null, yields
                // View.GONE for mboundView6 and mboundView7. An empty string is not null, so it
                // stays VISIBLE.
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.secondNewsPreviewTitle
                            viewModelSecondNewsPreviewTitleJavaLangString = viewModel.getSecondNewsPreviewTitle();
                        }
                    if ((dirtyFlags & 0x61L) != 0) {
                        if((viewModelSecondNewsPreviewTitleJavaLangString) == null) {
                            dirtyFlags |= 0x100L;
                        }
                        else {
                            dirtyFlags |= 0x80L;
                        }
                    }


                        // read ViewModel.secondNewsPreviewTitle == null ? View.GONE : View.VISIBLE
                        viewModelSecondNewsPreviewTitleEmptyViewGONEViewVISIBLE = ((viewModelSecondNewsPreviewTitleJavaLangString) == null) ? View.GONE : View.VISIBLE;
                }
                // Same null-to-GONE rule for the first preview, which hides only mboundView5.
                if ((dirtyFlags & 0x51L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.firstNewsPreviewTitle
                            viewModelFirstNewsPreviewTitleJavaLangString = viewModel.getFirstNewsPreviewTitle();
                        }
                    if ((dirtyFlags & 0x51L) != 0) {
                        if((viewModelFirstNewsPreviewTitleJavaLangString) == null) {
                            dirtyFlags |= 0x400L;
                        }
                        else {
                            dirtyFlags |= 0x200L;
                        }
                    }


                        // read ViewModel.firstNewsPreviewTitle == null ? View.GONE : View.VISIBLE
                        viewModelFirstNewsPreviewTitleEmptyViewGONEViewVISIBLE = ((viewModelFirstNewsPreviewTitleJavaLangString) == null) ? View.GONE : View.VISIBLE;
                }
                // Listeners are rebuilt only when the view model is replaced or on a full refresh,
                // since property changes cannot change which object handles clicks. With a null
                // view model the locals stay null and all three views lose their click listener.
                if ((dirtyFlags & 0x41L) != 0) {



                        if (viewModel != null) {
                            // read ViewModel::firstNewsPreviewClicked
                            viewModelOnFirstNewsPreviewClickedAndroidViewViewOnClickListener = (((mViewModelOnFirstNewsPreviewClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnFirstNewsPreviewClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnFirstNewsPreviewClickedAndroidViewViewOnClickListener).setValue(viewModel));
                            // read ViewModel::secondNewsPreviewClicked
                            viewModelOnSecondNewsPreviewClickedAndroidViewViewOnClickListener = (((mViewModelOnSecondNewsPreviewClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnSecondNewsPreviewClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnSecondNewsPreviewClickedAndroidViewViewOnClickListener).setValue(viewModel));
                            // read ViewModel::eventClicked
                            viewModelOnEventClickedAndroidViewViewOnClickListener = (((mViewModelOnEventClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnEventClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnEventClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                }
                // Re-read on imageUrl changes (0x8); a null view model passes a null URL to
                // fetchImage.
                if ((dirtyFlags & 0x49L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.imageUrl
                            imageUrl = viewModel.getImageUrl();
                        }
                }
        }
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateSpan, raceWindowJavaLangStringViewModelRaceWindow);
        }
        // Runs only on a full refresh (0x40), since the setup does not depend on the view model.
        if ((dirtyFlags & 0x40L) != 0) {

            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setAutoTextColor(this.dateSpan, true);
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setAutoTextColor(this.mboundView5, true);
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setAutoTextColor(this.mboundView7, true);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.fetchImage(this.image, imageUrl);
        }
        // All three listeners share mask 0x41, so they are always replaced together.
        if ((dirtyFlags & 0x41L) != 0) {

            this.mboundView1.setOnClickListener(viewModelOnEventClickedAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelOnFirstNewsPreviewClickedAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(viewModelOnSecondNewsPreviewClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelFirstNewsPreviewTitleJavaLangString);
            this.mboundView5.setVisibility(viewModelFirstNewsPreviewTitleEmptyViewGONEViewVISIBLE);
        }
        // The divider mboundView6 shares the second preview's visibility, so it disappears when
        // there is no second title.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView6.setVisibility(viewModelSecondNewsPreviewTitleEmptyViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelSecondNewsPreviewTitleJavaLangString);
            this.mboundView7.setVisibility(viewModelSecondNewsPreviewTitleEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleJavaLangStringViewModelTitle);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalralix.virtualrace.ui.viewmodels.brand.ListItemEventViewModel value;
        /**
         * Returns null for a null view model so the result can be passed straight to
         * setOnClickListener to detach the listener.
         */
        public OnClickListenerImpl setValue(com.dalralix.virtualrace.ui.viewmodels.brand.ListItemEventViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click and the clicked view to the view model.
            this.value.onSecondNewsPreviewClicked(view);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onFirstNewsPreviewClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalralix.virtualrace.ui.viewmodels.brand.ListItemEventViewModel value;
        public OnClickListenerImpl1 setValue(com.dalralix.virtualrace.ui.viewmodels.brand.ListItemEventViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onFirstNewsPreviewClicked(view);
        }
    }
    /**
     * Same pattern, forwarding clicks on the card body to onEventClicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dalralix.virtualrace.ui.viewmodels.brand.ListItemEventViewModel value;
        public OnClickListenerImpl2 setValue(com.dalralix.virtualrace.ui.viewmodels.brand.ListItemEventViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onEventClicked(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): ViewModel.title
        flag 2 (0x4L): ViewModel.raceWindow
        flag 3 (0x8L): ViewModel.imageUrl
        flag 4 (0x10L): ViewModel.firstNewsPreviewTitle
        flag 5 (0x20L): ViewModel.secondNewsPreviewTitle
        flag 6 (0x40L): null
        flag 7 (0x80L): ViewModel.secondNewsPreviewTitle == null ? View.GONE : View.VISIBLE
        flag 8 (0x100L): ViewModel.secondNewsPreviewTitle == null ? View.GONE : View.VISIBLE
        flag 9 (0x200L): ViewModel.firstNewsPreviewTitle == null ? View.GONE : View.VISIBLE
        flag 10 (0x400L): ViewModel.firstNewsPreviewTitle == null ? View.GONE : View.VISIBLE
    flag mapping end*/
    public static BrandHomeRaceCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BrandHomeRaceCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaching it to root, and returns the
        // binding it creates for it.
        return (BrandHomeRaceCardBinding) android.databinding.DataBindingUtil.<BrandHomeRaceCardBinding>inflate(inflater, com.dalralix.virtualrace.R.layout.brand_home_race_card, root, attachToRoot, bindingComponent);
    }
    public static BrandHomeRaceCardBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BrandHomeRaceCardBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the new root
        // through bind.
        return bind(inflater.inflate(com.dalralix.virtualrace.R.layout.brand_home_race_card, null, false), bindingComponent);
    }
    public static BrandHomeRaceCardBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BrandHomeRaceCardBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout is rejected with a
        // RuntimeException instead of being cast wrongly.
        if (!"layout/brand_home_race_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BrandHomeRaceCardBinding(bindingComponent, view);
    }
}
