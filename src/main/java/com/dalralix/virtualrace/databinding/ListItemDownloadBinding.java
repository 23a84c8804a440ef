/*
 * Binds a download list row to a ListItemDownloadViewModel. The event name, name and file size
 * fill three text views, and the delete button gets a listener that calls the view model's
 * onDeleteClicked. Changes to the view model, its name and eventName fields, or its fileSize
 * property each set their own bit in mDirtyFlags; setDownloadItemViewModel and invalidateAll also
 * set bits and request a rebind. executeBindings then clears the bits and uses one mask per output
 * to re-read and write only the values those bits touch. The static inflate and bind methods
 * create an instance from the list_item_download layout.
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

import com.dalralix.virtualrace.ui.viewmodels.downloads.ListItemDownloadViewModel;

public class ListItemDownloadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The spacer has no binding expression, so it is found by resource id and stored at index
        // 5, after the five tagged views at 0 to 4.
        sViewsWithIds.put(com.dalralix.virtualrace.R.id.list_item_spacer, 5);
    }
    // views
    @Nullable
    public final android.widget.ImageButton btnDownloadDelete;
    @Nullable
    public final android.view.View listItemSpacer;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    private ListItemDownloadViewModel mDownloadItemViewModel;
    /**
     * A single listener instance kept across rebinds; executeBindings creates it on first need and
     * afterwards only swaps the view model it forwards to.
     */
    private ListItemDownloadBinding$OnClickListenerImpl mDownloadItemViewModelOnDeleteClickedAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ListItemDownloadBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 for name, 1 for the view model itself and 2 for eventName.
        super(bindingComponent, root, 3);
        // Six entries: the five tagged views plus the spacer found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnDownloadDelete = (android.widget.ImageButton) bindings[4];
        this.btnDownloadDelete.setTag(null);
        // The spacer was located by id rather than by a binding tag, so its tag is left as it is.
        this.listItemSpacer = (android.view.View) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces a first full bind so every text and the listener are set even before a view model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask in executeBindings (0x1a, 0x12, 0x13, 0x16), so
                // on its own it refreshes every view.
                mDirtyFlags = 0x10L;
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
            // 9 is the only variable id accepted; any other id returns false.
            if (9 == variableId) {
                setDownloadItemViewModel((ListItemDownloadViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setDownloadItemViewModel(@Nullable ListItemDownloadViewModel DownloadItemViewModel) {
        // Switches the slot-1 listener to the new view model before storing it; bit 0x2 is in
        // every mask, so all four outputs refresh.
        updateRegistration(1, DownloadItemViewModel);
        this.mDownloadItemViewModel = DownloadItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public ListItemDownloadViewModel getDownloadItemViewModel() {
        return mDownloadItemViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notice by slot; slots 0 and 2 are registered only with ObservableField objects
        // and slot 1 only with the view model, which keeps the casts valid.
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadItemViewModelName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDownloadItemViewModel((ListItemDownloadViewModel) object, fieldId);
            case 2 :
                return onChangeDownloadItemViewModelEventName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDownloadItemViewModelName(ObservableField<String> DownloadItemViewModelName, int fieldId) {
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
    private boolean onChangeDownloadItemViewModel(ListItemDownloadViewModel DownloadItemViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // A notice with field id 13 sets bit 0x8, which reaches only the file size text
            // through mask 0x1a; other field ids on the view model are ignored.
            case 13: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDownloadItemViewModelEventName(ObservableField<String> DownloadItemViewModelEventName, int fieldId) {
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
            // Snapshot-and-clear under the lock, so changes that land during binding are marked
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener downloadItemViewModelOnDeleteClickedAndroidViewViewOnClickListener = null;
        java.lang.String downloadItemViewModelNameGet = null;
        java.lang.String downloadItemViewModelFileSize = null;
        com.dalralix.virtualrace.ui.viewmodels.downloads.ListItemDownloadViewModel downloadItemViewModel = mDownloadItemViewModel;
        java.lang.String downloadItemViewModelEventNameGet = null;
        android.databinding.ObservableField<java.lang.String> downloadItemViewModelName = null;
        android.databinding.ObservableField<java.lang.String> downloadItemViewModelEventName = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1a = 0x10 | 0x8 | 0x2, so the file size is re-read after a full invalidate, a new
            // view model or a fileSize notice, but not when only name (0x1) or eventName (0x4)
            // changed.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (downloadItemViewModel != null) {
                        // read downloadItemViewModel.fileSize
                        downloadItemViewModelFileSize = downloadItemViewModel.getFileSize();
                    }
            }
            // 0x12 = 0x10 | 0x2: the listener depends only on which view model is set; with a null
            // view model it stays null and the button loses its handler.
            if ((dirtyFlags & 0x12L) != 0) {

                    if (downloadItemViewModel != null) {
                        // read downloadItemViewModel::onDeleteClicked
                        downloadItemViewModelOnDeleteClickedAndroidViewViewOnClickListener = (((mDownloadItemViewModelOnDeleteClickedAndroidViewViewOnClickListener == null) ? (mDownloadItemViewModelOnDeleteClickedAndroidViewViewOnClickListener = new ListItemDownloadBinding$OnClickListenerImpl()) : mDownloadItemViewModelOnDeleteClickedAndroidViewViewOnClickListener).setValue(downloadItemViewModel));
                    }
            }
            // 0x13 adds bit 0x1, so a change inside the name field re-reads just that text;
            // re-registering slot 0 makes the listener follow the view model's current name field.
            if ((dirtyFlags & 0x13L) != 0) {


                    if (downloadItemViewModel != null) {
                        // read downloadItemViewModel.name
                        downloadItemViewModelName = downloadItemViewModel.name;
                    }
                    updateRegistration(0, downloadItemViewModelName);


                    if (downloadItemViewModelName != null) {
                        // read downloadItemViewModel.name.get()
                        downloadItemViewModelNameGet = downloadItemViewModelName.get();
                    }
            }
            // 0x16 adds bit 0x4 for the eventName field, which is registered in slot 2 the same
            // way.
            if ((dirtyFlags & 0x16L) != 0) {


                    if (downloadItemViewModel != null) {
                        // read downloadItemViewModel.eventName
                        downloadItemViewModelEventName = downloadItemViewModel.eventName;
                    }
                    updateRegistration(2, downloadItemViewModelEventName);


                    if (downloadItemViewModelEventName != null) {
                        // read downloadItemViewModel.eventName.get()
                        downloadItemViewModelEventNameGet = downloadItemViewModelEventName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {

            // Each write uses the same mask as its read above, so a view is touched only when its
            // value was recomputed; for example, flags 0x4 update only the event name text.
            this.btnDownloadDelete.setOnClickListener(downloadItemViewModelOnDeleteClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // eventName goes to the first text view, name to the second and file size to the
            // third; a null view model gives null texts.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, downloadItemViewModelEventNameGet);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, downloadItemViewModelNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, downloadItemViewModelFileSize);
        }
    }

    @NonNull
    public static ListItemDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and create the binding.
        return (ListItemDownloadBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.dalralix.virtualrace.R.layout.list_item_download, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dalralix.virtualrace.R.layout.list_item_download, null, false), bindingComponent);
    }
    @NonNull
    public static ListItemDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemDownloadBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any layout other than list_item_download is rejected with a
        // RuntimeException.
        if (!"layout/list_item_download_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemDownloadBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): downloadItemViewModel.name
        flag 1 (0x2L): downloadItemViewModel
        flag 2 (0x4L): downloadItemViewModel.eventName
        flag 3 (0x8L): downloadItemViewModel.fileSize
        flag 4 (0x10L): null
    flag mapping end*/
}
