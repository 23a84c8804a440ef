/*
 * Binds a RunCountdownViewModel to its views: countdownText shows the value of the model's
 * mCountdownText field, and the quit button, skip button and background layout forward clicks to
 * the model. Two observed slots feed mDirtyFlags: slot 1 is the view model itself and slot 0 is
 * its mCountdownText field. Slot 0 is re-registered on every pass, so it follows whichever field
 * the current model holds. executeBindings clears the flags and updates only the views the set
 * bits cover.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalralix.virtualrace.ui.viewmodels.run.RunCountdownViewModel;

public class RunCountdownFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final Button countdownQuit;
    public final Button countdownSkip;
    public final TextView countdownText;
    /**
     * Bit 0x1 marks an mCountdownText change, 0x2 a new or wholly changed view model and 0x4 a
     * full invalidate; the starting -1 is replaced by 0x4 in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout backgroundLayout;
    private RunCountdownViewModel mViewModel;
    /**
     * One cached listener per handler, retargeted with setValue on each pass.
     */
    private RunCountdownFragmentBinding$OnClickListenerImpl mViewModelOnBackgroundClickedAndroidViewViewOnClickListener;
    private RunCountdownFragmentBinding$OnClickListenerImpl1 mViewModelOnQuitClickedAndroidViewViewOnClickListener;
    private RunCountdownFragmentBinding$OnClickListenerImpl2 mViewModelOnSkipClickedAndroidViewViewOnClickListener;

    public RunCountdownFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed slots: 0 for the text field and 1 for the view model.
        super(bindingComponent, root, 2);
        // mapBindings returns the 4 views by index, with index 0 as the background layout; each
        // tag is cleared once its view is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.countdownQuit = (Button) bindings[2];
        this.countdownQuit.setTag(null);
        this.countdownSkip = (Button) bindings[3];
        this.countdownSkip.setTag(null);
        this.countdownText = (TextView) bindings[1];
        this.countdownText.setTag(null);
        this.backgroundLayout = (RelativeLayout) bindings[0];
        this.backgroundLayout.setTag(null);
        setRootTag(root);
        // Queues the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Pending bits are replaced by 0x4. Both masks in executeBindings include 0x4, so the
            // next pass rebinds the text and all three listeners.
            mDirtyFlags = 0x4L;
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

    /**
     * Only id 30, the viewModel variable, is accepted and any other id returns false; a value of
     * the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // viewModel
            case 30:
                setViewModel((RunCountdownViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(RunCountdownViewModel ViewModel) {
        // Slot 1 follows the new model. Slot 0 is left to executeBindings, which re-registers it
        // to the new model's text field.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 falls in both executeBindings masks, so a new model updates both the text
            // and the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public RunCountdownViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMCountdownText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModel((RunCountdownViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, a whole-value change, is handled. It sets 0x1, so the next pass re-reads
     * the text without touching the listeners.
     */
    private boolean onChangeViewModelMCountdownText(ObservableField<String> ViewModelMCountdownText, int fieldId) {
        switch (fieldId) {
            // whole field changed
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A whole-object notification is treated like a new model and sets 0x2; other ids return
     * false.
     */
    private boolean onChangeViewModel(RunCountdownViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // whole view model changed
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means changes made during the pass set bits for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalralix.virtualrace.ui.viewmodels.run.RunCountdownViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelMCountdownText = null;
        RunCountdownFragmentBinding$OnClickListenerImpl viewModelOnBackgroundClickedAndroidViewViewOnClickListener = null;
        RunCountdownFragmentBinding$OnClickListenerImpl1 viewModelOnQuitClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelMCountdownTextGet = null;
        RunCountdownFragmentBinding$OnClickListenerImpl2 viewModelOnSkipClickedAndroidViewViewOnClickListener = null;

        // Worked case: a change to mCountdownText alone gives 0x1, so the text is re-read and set,
        // while the listener block (mask 0x6) is skipped.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mCountdownText
                    viewModelMCountdownText = viewModel.mCountdownText;
                }
                // Registering on every pass moves slot 0 to the current model's field. With a null
                // model or a null field the registration is dropped and the text becomes null.
                updateRegistration(0, viewModelMCountdownText);


                if (viewModelMCountdownText != null) {
                    // read viewModel.mCountdownText.get()
                    viewModelMCountdownTextGet = viewModelMCountdownText.get();
                }


            // A null view model leaves all three listener locals null, so the views below lose
            // their click listeners.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onBackgroundClicked
                        viewModelOnBackgroundClickedAndroidViewViewOnClickListener = (((mViewModelOnBackgroundClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnBackgroundClickedAndroidViewViewOnClickListener = new RunCountdownFragmentBinding$OnClickListenerImpl()) : mViewModelOnBackgroundClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onQuitClicked
                        viewModelOnQuitClickedAndroidViewViewOnClickListener = (((mViewModelOnQuitClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnQuitClickedAndroidViewViewOnClickListener = new RunCountdownFragmentBinding$OnClickListenerImpl1()) : mViewModelOnQuitClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onSkipClicked
                        viewModelOnSkipClickedAndroidViewViewOnClickListener = (((mViewModelOnSkipClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnSkipClickedAndroidViewViewOnClickListener = new RunCountdownFragmentBinding$OnClickListenerImpl2()) : mViewModelOnSkipClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.countdownQuit.setOnClickListener(viewModelOnQuitClickedAndroidViewViewOnClickListener);
            this.countdownSkip.setOnClickListener(viewModelOnSkipClickedAndroidViewViewOnClickListener);
            this.backgroundLayout.setOnClickListener(viewModelOnBackgroundClickedAndroidViewViewOnClickListener);
        }
        // This runs for any dirty bit, because each of the three bits can change the text.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.countdownText, viewModelMCountdownTextGet);
        }
    }
    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    public static RunCountdownFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RunCountdownFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RunCountdownFragmentBinding) DataBindingUtil.<RunCountdownFragmentBinding>inflate(inflater, 2130968665, root, attachToRoot, bindingComponent);
    }
    public static RunCountdownFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RunCountdownFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind and its tag check.
        return bind(inflater.inflate(2130968665, null, false), bindingComponent);
    }
    public static RunCountdownFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RunCountdownFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout, including an untagged one.
        if (!"layout/run_countdown_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RunCountdownFragmentBinding(bindingComponent, view);
    }
}
