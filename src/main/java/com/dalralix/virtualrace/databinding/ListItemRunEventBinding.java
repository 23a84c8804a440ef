/*
 * Binds a run-event list row to a RunEventViewModel: an icon from a resource id, a title with a
 * line limit, an optional caption, and a timestamp line filled from the footer text. One
 * observation slot watches the view model. Each property notification it raises sets one dirty
 * bit, so executeBindings re-reads and reapplies just that property. Replacing the view model or
 * invalidating refreshes every property. A full invalidation also sets the automatic text colour
 * of the three text views to TRUE, which no property change repeats.
 */
package com.dalralix.virtualrace.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ListItemRunEventBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so all five views come from the tagged
        // bindings array.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    public final android.widget.RelativeLayout eventRow;
    public final android.widget.TextView rowCaption;
    public final android.widget.ImageView rowIcon;
    public final android.widget.TextView rowTimestamp;
    public final android.widget.TextView rowTitle;
    // variables
    @Nullable
    private com.dalralix.virtualrace.ui.viewmodels.run.RunEventViewModel mViewModel;

    // DirtyFlags
    private long mDirtyFlags = -1;

    public ListItemRunEventBinding(android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // One observation slot, number 0, watches the view model.
        super(bindingComponent, root, 1);
        // 5 is the size of the bindings array; each of indices 0 to 4 maps to one view below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.eventRow = (android.widget.RelativeLayout) bindings[0];
        this.eventRow.setTag(null);
        this.rowCaption = (android.widget.TextView) bindings[3];
        this.rowCaption.setTag(null);
        this.rowIcon = (android.widget.ImageView) bindings[1];
        this.rowIcon.setTag(null);
        this.rowTimestamp = (android.widget.TextView) bindings[4];
        this.rowTimestamp.setTag(null);
        this.rowTitle = (android.widget.TextView) bindings[2];
        this.rowTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x80 instead of OR-ing it in. Every mask in executeBindings contains
                // 0x80, and the text-colour block runs only on that bit.
                mDirtyFlags = 0x80L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 30 is the only variable id this binding accepts; other ids return false, and a value
            // of another type fails the cast.
            case 30 :
                setViewModel((com.dalralix.virtualrace.ui.viewmodels.run.RunEventViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dalralix.virtualrace.ui.viewmodels.run.RunEventViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every property mask, so a new view model refreshes all properties, but not
            // the text colours, which need 0x80.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public com.dalralix.virtualrace.ui.viewmodels.run.RunEventViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dalralix.virtualrace.ui.viewmodels.run.RunEventViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalralix.virtualrace.ui.viewmodels.run.RunEventViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // A whole-object change sets 0x1, which refreshes every property just as replacing the
            // view model does.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Each property notification sets the bit for one property. For example, field 28 sets
            // 0x10, which only mask 0x91 contains, so only the caption text is re-read and set.
            // Unlisted field ids return false.
            case 15: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 17: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 20: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 27: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 28: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 29: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes that arrive during this pass
        // set bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String runEventViewModelGetFooterText = null;
        int androidViewViewVISIBLEAndroidViewViewGONE = 0;
        boolean runEventViewModelGetShowSubtitle = false;
        java.lang.String runEventViewModelGetSubtitle = null;
        int runEventViewModelGetMaxTitleLines = 0;
        int runEventViewModelGetImageResourceId = 0;
        com.dalralix.virtualrace.ui.viewmodels.run.RunEventViewModel viewModel = mViewModel;
        java.lang.String runEventViewModelGetTitle = null;

        // 0xff covers every input bit; the VISIBLE and GONE bits above it are only set inside this
        // pass.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each property mask is that property's bit plus 0x1 and 0x80. Footer text uses 0x40,
            // so its mask is 0xc1.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.footerText
                    runEventViewModelGetFooterText = viewModel.getFooterText();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showSubtitle
                    runEventViewModelGetShowSubtitle = viewModel.getShowSubtitle();
                }
            // Marks in the local copy which branch applies: 0x200 for VISIBLE and 0x100 for GONE,
            // as in the flag map.
            if((dirtyFlags & 0xa1L) != 0) {
                if(runEventViewModelGetShowSubtitle) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read viewModel.showSubtitle ? View.VISIBLE : View.GONE
                androidViewViewVISIBLEAndroidViewViewGONE = ((runEventViewModelGetShowSubtitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x91L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    runEventViewModelGetSubtitle = viewModel.getSubtitle();
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                if (viewModel != null) {
                    // read viewModel.maxTitleLines
                    runEventViewModelGetMaxTitleLines = viewModel.getMaxTitleLines();
                }
            }
            if ((dirtyFlags & 0x83L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageResourceId
                    runEventViewModelGetImageResourceId = viewModel.getImageResourceId();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    runEventViewModelGetTitle = viewModel.getTitle();
                }
            }
        }
        // Each apply block uses the same mask as its read block, so a view is only touched when
        // its value was just read.
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowCaption, runEventViewModelGetSubtitle);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The caption is hidden whenever showSubtitle is false, including when the view model
            // is null. Its text is still set by the block above.
            this.rowCaption.setVisibility(androidViewViewVISIBLEAndroidViewViewGONE);
        }
        // Runs only on a full refresh, so a new view model or a property change never reapplies
        // these colours.
        if ((dirtyFlags & 0x80L) != 0) {

            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setAutoTextColor(this.rowCaption, java.lang.Boolean.TRUE);
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setAutoTextColor(this.rowTimestamp, java.lang.Boolean.TRUE);
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setAutoTextColor(this.rowTitle, java.lang.Boolean.TRUE);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // Receives 0 when the view model is null.
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setImageResource(this.rowIcon, runEventViewModelGetImageResourceId);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowTimestamp, runEventViewModelGetFooterText);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // Receives 0 when the view model is null.
            this.rowTitle.setMaxLines(runEventViewModelGetMaxTitleLines);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowTitle, runEventViewModelGetTitle);
        }
    }
    @NonNull
    public static ListItemRunEventBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemRunEventBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ListItemRunEventBinding>inflate(inflater, com.dalralix.virtualrace.R.layout.list_item_run_event, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemRunEventBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemRunEventBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, then passes through the tag
        // check in bind.
        return bind(inflater.inflate(com.dalralix.virtualrace.R.layout.list_item_run_event, null, false), bindingComponent);
    }
    @NonNull
    public static ListItemRunEventBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemRunEventBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws, with the tag it found in
        // the message.
        if (!"layout/list_item_run_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemRunEventBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.imageResourceId
        flag 2 (0x4L): viewModel.maxTitleLines
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.subtitle
        flag 5 (0x20L): viewModel.showSubtitle
        flag 6 (0x40L): viewModel.footerText
        flag 7 (0x80L): null
        flag 8 (0x100L): android.view.View.GONE
        flag 9 (0x200L): android.view.View.VISIBLE
    flag mapping end*/
}
