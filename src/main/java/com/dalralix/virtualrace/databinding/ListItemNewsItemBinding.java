/*
 * Binds a news list item's views to a ListItemNewsItemViewModel, redrawing only what changed.
 * Setting the view model, or a change notified by it or by its topMargin, title, dividerVisible
 * and excerpt fields, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits under the object lock, re-reads the values each bit covers and pushes them
 * into the image, texts, click listener, margin and divider. Bit 0x80 means a full refresh and is
 * part of every mask, so invalidateAll redraws everything. The static inflate and bind methods are
 * the ways to create it.
 */
package com.dalralix.virtualrace.databinding;

import android.view.View;

public class ListItemNewsItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // variables
    private com.dalralix.virtualrace.ui.viewmodels.event.ListItemNewsItemViewModel mViewModel;
    // listeners
    private com.dalralix.virtualrace.databinding.ListItemNewsItemBinding$OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;

    public final android.widget.ImageView image;
    /**
     * Views without ids, held privately; each comes from a fixed slot of the bindings array in the
     * constructor.
     */
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.view.View mboundView6;
    public final android.widget.TextView title;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x80 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public ListItemNewsItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the count of observable slots, matching localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        // Collects the 7 tagged views of the root into an array whose indexes the casts below rely
        // on.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[2];
        // Each mapped view's tag is cleared once its slot is known.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.title = (android.widget.TextView) bindings[3];
        this.title.setTag(null);
        setRootTag(root);
        // With no view model set, that first pass writes null texts, a 0 margin, a gone divider
        // and no click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough: every mask in executeBindings includes it, so each value
                // is re-read and each view set.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending work.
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
            // 30 is the only variable id this layout accepts; any other id leaves the binding
            // unchanged and returns false. A value of another type fails the cast.
            case 30 :
                setViewModel((com.dalralix.virtualrace.ui.viewmodels.event.ListItemNewsItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.dalralix.virtualrace.ui.viewmodels.event.ListItemNewsItemViewModel ViewModel) {
        // Ties observable slot 4 to this view model, so its own change notifications reach
        // onFieldChange with localFieldId 4.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every mask except the 0x80-only one, so a new view model refreshes
            // all view-model-driven views.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that variable 30 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public com.dalralix.virtualrace.ui.viewmodels.event.ListItemNewsItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 topMargin, 1 title, 2
        // dividerVisible, 3 excerpt, 4 the view model; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopMargin((android.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDividerVisible((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelExcerpt((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.dalralix.virtualrace.ui.viewmodels.event.ListItemNewsItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopMargin(android.databinding.ObservableField<java.lang.Float> ViewModelTopMargin, int fieldId) {
        // Only fieldId 0 marks the bit (0x1); other ids return false and schedule nothing.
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
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Marks 0x2 so only the title text is re-read and re-set.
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
    private boolean onChangeViewModelDividerVisible(android.databinding.ObservableField<java.lang.Boolean> ViewModelDividerVisible, int fieldId) {
        // Marks 0x4, which re-reads the divider flag and updates its visibility.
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
    private boolean onChangeViewModelExcerpt(android.databinding.ObservableField<java.lang.String> ViewModelExcerpt, int fieldId) {
        // Marks 0x8, which refreshes only the excerpt text.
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
    private boolean onChangeViewModel(com.dalralix.virtualrace.ui.viewmodels.event.ListItemNewsItemViewModel ViewModel, int fieldId) {
        // A whole-object change (0) marks 0x10 and refreshes everything bound to the view model;
        // property 18 marks 0x20, which only the image mask 0xb0 includes, and property 26 marks
        // 0x40, which only the short-date mask 0xd0 includes.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 18: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 26: {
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
        // Takes and clears the flags in one locked step, so a change arriving while views are
        // being set raises new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or a field is null: 0 margin, null texts, false
        // divider, null listener.
        float viewModelTopMarginGet = 0f;
        android.databinding.ObservableField<java.lang.Boolean> viewModelDividerVisible = null;
        int viewModelDividerVisibleViewVISIBLEViewGONE = 0;
        com.dalralix.virtualrace.ui.viewmodels.event.ListItemNewsItemViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelExcerptGet = null;
        java.lang.String viewModelImageUrl = null;
        android.databinding.ObservableField<java.lang.Float> viewModelTopMargin = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.Boolean viewModelDividerVisibleGet = null;
        boolean viewModelDividerVisibleGetBoolean = false;
        java.lang.String viewModelShortDate = null;
        com.dalralix.virtualrace.databinding.ListItemNewsItemBinding$OnClickListenerImpl viewModelOnItemClickedAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelExcerpt = null;

        // 0xff covers every bit a notification or invalidateAll can set; with none set nothing is
        // read.
        if ((dirtyFlags & 0xffL) != 0) {


            // The listener needs both a relevant bit and a view model; otherwise the local stays
            // null and the click listener is cleared below.
            if (((dirtyFlags & 0x90L) != 0)
                    && viewModel != null) {
                // read ViewModel::onItemClicked
                if (mViewModelOnItemClickedAndroidViewViewOnClickListener == null) {
                                mViewModelOnItemClickedAndroidViewViewOnClickListener = new com.dalralix.virtualrace.databinding.ListItemNewsItemBinding$OnClickListenerImpl();
                                }
                // setValue returns the same shared instance, now pointing at this view model.
                viewModelOnItemClickedAndroidViewViewOnClickListener = mViewModelOnItemClickedAndroidViewViewOnClickListener.setValue(viewModel);

                }
            if (((dirtyFlags & 0x91L) != 0)) {


                // read ViewModel.topMargin
                    viewModelTopMargin = viewModel != null ? viewModel.topMargin : null;
                    // Re-registers slot 0 on the current topMargin field each time it is read, so
                    // notifications follow whichever field object the view model holds.
                    updateRegistration(0, viewModelTopMargin);


                // read safe unbox ViewModel.topMargin.get()
                viewModelTopMarginGet = android.databinding.DynamicUtil.safeUnbox(viewModelTopMargin != null ? viewModelTopMargin.get() : null);
            }
            if (((dirtyFlags & 0x92L) != 0)) {


                // read ViewModel.title
                    viewModelTitle = viewModel != null ? viewModel.title : null;
                    // Same re-registration for the title field on slot 1.
                    updateRegistration(1, viewModelTitle);


                // read ViewModel.title.get()
                viewModelTitleGet = viewModelTitle != null ? viewModelTitle.get() : null;
            }
            // A null dividerVisible field or value unboxes to false, giving View.GONE; a view
            // model whose dividerVisible holds true yields View.VISIBLE.
            if (((dirtyFlags & 0x94L) != 0)) {


                // read ViewModel.dividerVisible
                    viewModelDividerVisible = viewModel != null ? viewModel.dividerVisible : null;
                    updateRegistration(2, viewModelDividerVisible);


                // read ViewModel.dividerVisible.get()
                viewModelDividerVisibleGet = viewModelDividerVisible != null ? viewModelDividerVisible.get() : null;


                // read safe unbox ViewModel.dividerVisible.get()
                viewModelDividerVisibleGetBoolean = android.databinding.DynamicUtil.safeUnbox(viewModelDividerVisibleGet);
                if((dirtyFlags & 0x94L) != 0) {
                    if(viewModelDividerVisibleGetBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read ViewModel.dividerVisible.get() ? View.VISIBLE : View.GONE
                viewModelDividerVisibleViewVISIBLEViewGONE = viewModelDividerVisibleGetBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
            }
                // read ViewModel.getShortDate()
            if (((dirtyFlags & 0xd0L) != 0)) {


                    // getShortDate is re-read on 0x40 (property 26), a new view model or a full
                    // refresh.
                    viewModelShortDate = viewModel != null ? viewModel.getShortDate() : null;
            }
            if (((dirtyFlags & 0x98L) != 0)) {


                // read ViewModel.excerpt
                    viewModelExcerpt = viewModel != null ? viewModel.excerpt : null;
                    updateRegistration(3, viewModelExcerpt);


                // read ViewModel.excerpt.get()
                viewModelExcerptGet = viewModelExcerpt != null ? viewModelExcerpt.get() : null;
            }
            // The image URL is re-read on 0x20 (property 18), a new view model or a full refresh;
            // a null view model gives a null URL.
            if (((dirtyFlags & 0xb0L) != 0)) {


                // read ViewModel.getImageUrl()
                    viewModelImageUrl = viewModel != null ? viewModel.getImageUrl() : null;
            }
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.fetchImage(this.image, viewModelImageUrl);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // The unboxed topMargin value (0f when absent) is passed to setBottomMargin on the
            // root layout.
            com.dalralix.virtualrace.ui.viewmodels.brand.ListItemEventViewModel.setBottomMargin(this.mboundView0, viewModelTopMarginGet);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // Null when no view model is set, which removes any earlier click listener.
            this.mboundView1.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelExcerptGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Constant arguments, so this runs only on a full refresh (0x80), never on field
            // changes.
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setAutoTextColor(this.mboundView4, java.lang.Boolean.TRUE);
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setAutoTextColor(this.mboundView5, java.lang.Boolean.TRUE);
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setAutoTextColor(this.title, java.lang.Boolean.TRUE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelShortDate);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            this.mboundView6.setVisibility(viewModelDividerVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
    }
    /**
     * Inflation overloads without a component use DataBindingUtil's default component.
     */
    public static ListItemNewsItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemNewsItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ListItemNewsItemBinding)android.databinding.DataBindingUtil.<ListItemNewsItemBinding>inflate(inflater, com.dalralix.virtualrace.R.layout.list_item_news_item, root, attachToRoot, bindingComponent);
    }
    public static ListItemNewsItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemNewsItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and not attached, then goes through bind and its tag check.
        return bind(inflater.inflate(com.dalralix.virtualrace.R.layout.list_item_news_item, null, false), bindingComponent);
    }
    public static ListItemNewsItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemNewsItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout tag for list_item_news_item; any other view, or one with
        // no tag, throws.
        if (!"layout/list_item_news_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemNewsItemBinding(bindingComponent, view);
    }
}
