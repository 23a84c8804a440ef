/*
 * Binds a header row to a ListItemHeaderViewModel. Its leftText and rightText fields fill two text
 * views, and on a full invalidate both views also get BaseViewModel.setAutoTextColor with TRUE.
 * The view model and each text field are watched in separate slots; each notice ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings clears the bits and uses masks to re-read and
 * set only the texts those bits affect. Instances come from the static inflate and bind methods
 * for the list_item_header layout.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalralix.virtualrace.ui.viewmodels.event.ListItemHeaderViewModel;

public class ListItemHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so all three views are found through binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView leftHeaderItem;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView rightHeaderItem;
    // variables
    private ListItemHeaderViewModel mHeaderItem;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ListItemHeaderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for leftText, 1 for the view model and 2 for rightText.
        super(bindingComponent, root, 3);
        // Index 0 is the root layout, 1 the left text view and 2 the right text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.leftHeaderItem = (android.widget.TextView) bindings[1];
        this.leftHeaderItem.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightHeaderItem = (android.widget.TextView) bindings[2];
        this.rightHeaderItem.setTag(null);
        setRootTag(root);
        // Runs the first full bind, which is also the pass that applies the text color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both text masks (0xb, 0xe) and is the only bit that triggers the
                // color call, so a full invalidate refreshes everything.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 16 is the only accepted variable id; others return false.
            if (16 == variableId) {
                setHeaderItem((ListItemHeaderViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setHeaderItem(@Nullable ListItemHeaderViewModel HeaderItem) {
        // Moves the slot-1 listener to the new view model; bit 0x2 then refreshes both texts but
        // leaves the colors as they are.
        updateRegistration(1, HeaderItem);
        this.mHeaderItem = HeaderItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Nullable
    public ListItemHeaderViewModel getHeaderItem() {
        return mHeaderItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatch by slot; each handler acts only on field id 0 and returns true to request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderItemLeftText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeHeaderItem((ListItemHeaderViewModel) object, fieldId);
            case 2 :
                return onChangeHeaderItemRightText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderItemLeftText(ObservableField<String> HeaderItemLeftText, int fieldId) {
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
    private boolean onChangeHeaderItem(ListItemHeaderViewModel HeaderItem, int fieldId) {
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
    private boolean onChangeHeaderItemRightText(ObservableField<String> HeaderItemRightText, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot-and-clear under the lock, so a change during binding sets a bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String headerItemRightTextGet = null;
        android.databinding.ObservableField<java.lang.String> headerItemLeftText = null;
        java.lang.String headerItemLeftTextGet = null;
        android.databinding.ObservableField<java.lang.String> headerItemRightText = null;
        com.dalralix.virtualrace.ui.viewmodels.event.ListItemHeaderViewModel headerItem = mHeaderItem;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xb = 0x8 | 0x2 | 0x1, so the left text is re-read on a full invalidate, a new
                // view model or a leftText change, but not for a rightText change (0x4).
                if ((dirtyFlags & 0xbL) != 0) {

                        if (headerItem != null) {
                            // read headerItem.leftText
                            headerItemLeftText = headerItem.leftText;
                        }
                        // Re-registering follows the view model's current leftText field; it is
                        // null when no view model is set, which ends the old registration.
                        updateRegistration(0, headerItemLeftText);


                        if (headerItemLeftText != null) {
                            // read headerItem.leftText.get()
                            headerItemLeftTextGet = headerItemLeftText.get();
                        }
                }
                // 0xe = 0x8 | 0x4 | 0x2, the same rule for the right text through slot 2.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (headerItem != null) {
                            // read headerItem.rightText
                            headerItemRightText = headerItem.rightText;
                        }
                        updateRegistration(2, headerItemRightText);


                        if (headerItemRightText != null) {
                            // read headerItem.rightText.get()
                            headerItemRightTextGet = headerItemRightText.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // A null text is passed through when the view model or its field is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.leftHeaderItem, headerItemLeftTextGet);
        }
        // Only bit 0x8 reaches this, and only invalidateAll sets it, so field or view model
        // changes never repeat the color call.
        if ((0x8L & dirtyFlags) != 0) {

            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setAutoTextColor(this.leftHeaderItem, java.lang.Boolean.TRUE);
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setAutoTextColor(this.rightHeaderItem, java.lang.Boolean.TRUE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.rightHeaderItem, headerItemRightTextGet);
        }
    }

    @NonNull
    public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ListItemHeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.dalralix.virtualrace.R.layout.list_item_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check applies.
        return bind(inflater.inflate(com.dalralix.virtualrace.R.layout.list_item_header, null, false), bindingComponent);
    }
    @NonNull
    public static ListItemHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemHeaderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any layout other than list_item_header is rejected with a RuntimeException.
        if (!"layout/list_item_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): headerItem.leftText
        flag 1 (0x2L): headerItem
        flag 2 (0x4L): headerItem.rightText
        flag 3 (0x8L): null
    flag mapping end*/
}
