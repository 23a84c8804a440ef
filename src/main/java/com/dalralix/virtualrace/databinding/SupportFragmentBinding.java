/*
 * Fills a support screen from a SupportViewModel: three label text views show its appVersion,
 * device and androidVersion strings, and a click on the email view goes to onEmailClicked. The
 * view model and its three observable fields each hold a numbered observer slot; a change sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under the
 * object lock, re-reads only the affected fields and writes only the matching views. Three further
 * text views are only looked up by id and exposed, with nothing bound to them.
 */
package com.dalralix.virtualrace.databinding;

import android.view.View;

public class SupportFragmentBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views are found by id and placed at indices 5 to 7; they get public fields
        // but no bound data, and their tags are left alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalralix.virtualrace.R.id.app_verison, 5);
        sViewsWithIds.put(com.dalralix.virtualrace.R.id.device, 6);
        sViewsWithIds.put(com.dalralix.virtualrace.R.id.android_version, 7);
    }
    // views
    public final android.widget.TextView androidVersion;
    public final android.widget.TextView appVerison;
    public final android.widget.TextView device;
    // variables
    private SupportFragmentBinding$OnClickListenerImpl emailClickListener;
    private com.dalralix.virtualrace.ui.viewmodels.help.SupportViewModel mViewModel;
    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView appVersionLabel;
    private final android.widget.TextView deviceLabel;
    private final android.widget.TextView androidVersionLabel;
    private final android.widget.TextView emailView;
    public SupportFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four observer slots: 0 androidVersion, 1 device, 2 appVersion, 3 the view model.
        super(bindingComponent, root, 4);
        // Eight entries: the five tagged views at indices 0 to 4 and the three id-only views at 5
        // to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.androidVersion = (android.widget.TextView) bindings[7];
        this.appVerison = (android.widget.TextView) bindings[5];
        this.device = (android.widget.TextView) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appVersionLabel = (android.widget.TextView) bindings[1];
        this.appVersionLabel.setTag(null);
        this.deviceLabel = (android.widget.TextView) bindings[2];
        this.deviceLabel.setTag(null);
        this.androidVersionLabel = (android.widget.TextView) bindings[3];
        this.androidVersionLabel.setTag(null);
        this.emailView = (android.widget.TextView) bindings[4];
        this.emailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is flag 4 and appears in every mask of executeBindings (0x18, 0x19, 0x1a,
                // 0x1c), so this redoes all three texts and the email listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 30 is the only variable id accepted; any other returns false so the caller knows the
            // value was not taken.
            case 30 :
                setViewModel((com.dalralix.virtualrace.ui.viewmodels.help.SupportViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.dalralix.virtualrace.ui.viewmodels.help.SupportViewModel ViewModel) {
        // Moves the slot 3 observer to the new view model; a null argument just drops it.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask below, so a new view model re-reads all three fields and
            // rebuilds the email listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public com.dalralix.virtualrace.ui.viewmodels.help.SupportViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the slot it was registered in, matching the ids used with
        // updateRegistration; true asks for a rebind and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAndroidVersion((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDevice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAppVersion((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.dalralix.virtualrace.ui.viewmodels.help.SupportViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAndroidVersion(android.databinding.ObservableField<java.lang.String> ViewModelAndroidVersion, int fieldId) {
        // Only fieldId 0, the whole-object id an ObservableField reports on set, marks the field
        // dirty.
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
    private boolean onChangeViewModelDevice(android.databinding.ObservableField<java.lang.String> ViewModelDevice, int fieldId) {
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


    private boolean onChangeViewModelAppVersion(android.databinding.ObservableField<java.lang.String> ViewModelAppVersion, int fieldId) {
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


    private boolean onChangeViewModel(com.dalralix.virtualrace.ui.viewmodels.help.SupportViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change arriving during the
            // writes sets a fresh bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingRuntimeParserStringGetViewModelDevice = null;
        java.lang.String androidDatabindingRuntimeParserStringGetViewModelAppVersion = null;
        com.dalralix.virtualrace.ui.viewmodels.help.SupportViewModel viewModel = mViewModel;
        java.lang.String androidDatabindingRuntimeParserStringGetViewModelAndroidVersion = null;
        android.view.View.OnClickListener androidDatabindingRuntimeParserViewModelEmailClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelAndroidVersion = null;
        android.databinding.ObservableField<java.lang.String> viewModelDevice = null;
        android.databinding.ObservableField<java.lang.String> viewModelAppVersion = null;

        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x19 is androidVersion (0x1), the view model (0x8) or a full refresh (0x10).
                // Example: androidVersion.set(...) sets only 0x1, so only this read and the
                // androidVersionLabel write run.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.androidVersion
                            viewModelAndroidVersion = viewModel.androidVersion;
                        }
                        // Re-registering with the current field object follows a replaced field;
                        // with a null view model or field the slot is cleared and the label text
                        // becomes null.
                        updateRegistration(0, viewModelAndroidVersion);


                        if (viewModelAndroidVersion != null) {
                            // read viewModel.androidVersion.get()
                            androidDatabindingRuntimeParserStringGetViewModelAndroidVersion = viewModelAndroidVersion.get();
                        }
                }
                // 0x1a is device (0x2), the view model or a full refresh.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.device
                            viewModelDevice = viewModel.device;
                        }
                        updateRegistration(1, viewModelDevice);


                        if (viewModelDevice != null) {
                            // read viewModel.device.get()
                            androidDatabindingRuntimeParserStringGetViewModelDevice = viewModelDevice.get();
                        }
                }
                // The click target depends only on the view model object, so 0x18 has no field
                // bits.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // read (viewModel)::onEmailClicked
                            androidDatabindingRuntimeParserViewModelEmailClickListener = (((emailClickListener == null) ? (emailClickListener = new SupportFragmentBinding$OnClickListenerImpl()) : emailClickListener).setValue(viewModel));
                        }
                }
                // 0x1c is appVersion (0x4), the view model or a full refresh.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.appVersion
                            viewModelAppVersion = viewModel.appVersion;
                        }
                        updateRegistration(2, viewModelAppVersion);


                        if (viewModelAppVersion != null) {
                            // read viewModel.appVersion.get()
                            androidDatabindingRuntimeParserStringGetViewModelAppVersion = viewModelAppVersion.get();
                        }
                }
        }
        // Each write reuses its read mask, so a view is touched only when its own field, the view
        // model or a full refresh is dirty; the writes are independent, so their order does not
        // matter.
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.appVersionLabel, androidDatabindingRuntimeParserStringGetViewModelAppVersion);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.deviceLabel, androidDatabindingRuntimeParserStringGetViewModelDevice);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.androidVersionLabel, androidDatabindingRuntimeParserStringGetViewModelAndroidVersion);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Null here, when there is no view model, removes any earlier listener from the email
            // view.
            this.emailView.setOnClickListener(androidDatabindingRuntimeParserViewModelEmailClickListener);
        }
    }
    public static SupportFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SupportFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dalralix.virtualrace.R.layout.support_fragment, null, false), bindingComponent);
    }
    public static SupportFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SupportFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SupportFragmentBinding>inflate(inflater, com.dalralix.virtualrace.R.layout.support_fragment, root, attachToRoot, bindingComponent);
    }
    public static SupportFragmentBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SupportFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/support_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SupportFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.androidVersion
        flag 1 (0x2L): viewModel.device
        flag 2 (0x4L): viewModel.appVersion
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
