/*
 * Binds one news item's layout to a NewsItemViewModel in one direction, from model to views.
 * Setting the model, or a change to its newsContent or formattedTime fields, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then renders the content as Markdown and sets
 * the time text. On a full pass it also applies an automatic text colour to the time view. The
 * static inflate and bind methods build the binding over news_item_fragment.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;

public class NewsItemFragmentBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here has a binding tag, so no ID-to-slot table is needed.
        sViewsWithIds = null;
    }
    // views
    private final us.feras.mdv.MarkdownView contentView;
    private final android.support.v4.widget.NestedScrollView scrollView;
    private final android.widget.TextView timeText;
    // variables
    private com.dalralix.virtualrace.ui.viewmodels.NewsItemViewModel mViewModel;

    public NewsItemFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable slots: newsContent (0), formattedTime (1) and the model itself (2).
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contentView = (us.feras.mdv.MarkdownView) bindings[2];
        this.contentView.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.timeText = (android.widget.TextView) bindings[1];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone passes every mask in executeBindings, so all three views are
                // refreshed on the next pass.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 30 :
                setViewModel((com.dalralix.virtualrace.ui.viewmodels.NewsItemViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.dalralix.virtualrace.ui.viewmodels.NewsItemViewModel ViewModel) {
        // Observes the new model in slot 2 and unregisters the previous one; bit 0x4 then forces
        // both fields to be re-read.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Announces variable id 30, the same id setVariable accepts.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public com.dalralix.virtualrace.ui.viewmodels.NewsItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a change in registration slot localFieldId to the dirty bit for that slot; true
        // asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewsContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFormattedTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dalralix.virtualrace.ui.viewmodels.NewsItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewsContent(android.databinding.ObservableField<java.lang.String> ViewModelNewsContent, int fieldId) {
        switch (fieldId) {
            // Only BR._all, sent by ObservableField.set, marks the content dirty.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFormattedTime(android.databinding.ObservableField<java.lang.String> ViewModelFormattedTime, int fieldId) {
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
    private boolean onChangeViewModel(com.dalralix.virtualrace.ui.viewmodels.NewsItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during the pass start a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFormattedTimeGet = null;
        java.lang.String viewModelNewsContentGet = null;
        com.dalralix.virtualrace.ui.viewmodels.NewsItemViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelFormattedTime = null;
        android.databinding.ObservableField<java.lang.String> viewModelNewsContent = null;

        // 0xf covers all four bits, so the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {
        // 0xd means newsContent 0x1, model 0x4 or invalidate-all 0x8. For example, a
        // formattedTime-only change (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.newsContent
                    viewModelNewsContent = viewModel.newsContent;
                }
                // Points slot 0 at the current content field, or unregisters it if the field is
                // null.
                updateRegistration(0, viewModelNewsContent);


                if (viewModelNewsContent != null) {
                    // read ViewModel.newsContent.get()
                    viewModelNewsContentGet = viewModelNewsContent.get();
                }
        }
        // 0xe means formattedTime 0x2, model 0x4 or invalidate-all 0x8.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.formattedTime
                    viewModelFormattedTime = viewModel.formattedTime;
                }
                updateRegistration(1, viewModelFormattedTime);


                if (viewModelFormattedTime != null) {
                    // read ViewModel.formattedTime.get()
                    viewModelFormattedTimeGet = viewModelFormattedTime.get();
                }
        }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelFormattedTimeGet);
        }
        // Only on a full pass: the text colour does not depend on the model, so it is applied once
        // with a constant TRUE.
        if ((dirtyFlags & 0x8L) != 0) {

            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setAutoTextColor(this.timeText, java.lang.Boolean.TRUE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Hands the content string, which may be null when there is no model or field, to
            // loadMarkdown for the Markdown view.
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.loadMarkdown(this.contentView, viewModelNewsContentGet);
        }
    }

    public static NewsItemFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewsItemFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (NewsItemFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.news_item_fragment, root, attachToRoot, bindingComponent);
    }

    public static NewsItemFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NewsItemFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.news_item_fragment, null, false), bindingComponent);
    }

    public static NewsItemFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewsItemFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views whose root does not carry this layout's tag, rather than casting the wrong
        // views into the slots.
        if (!"layout/news_item_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewsItemFragmentBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.newsContent
        flag 1 (0x2L): viewModel.formattedTime
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
      flag mapping end*/
}
