/*
 * Binds a RaceLinkViewModel to its views: accountEmailText shows the model's account email,
 * loginBtnMore and logoutButton forward clicks to the model, and three text views get auto text
 * colouring. Setters and observed model changes set bits in mDirtyFlags and request a rebind.
 * executeBindings then clears those bits and updates only the views they cover. Views are captured
 * once in the constructor, and the root must carry this layout's tag, which bind checks.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalralix.virtualrace.ui.viewmodels.BaseViewModel;
import com.dalralix.virtualrace.ui.viewmodels.RaceLinkViewModel;

public class RaceLinkFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final TextView loginBtnMore;
    /**
     * Bit 0x1 marks a new or wholly changed view model, 0x2 an accountEmail change and 0x4 a full
     * invalidate; the starting -1 is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final TextView headerText;
    private final TextView accountEmailText;
    private final Button logoutButton;
    private final NestedScrollView scrollRoot;
    private RaceLinkViewModel mViewModel;
    /**
     * One listener instance per handler is cached and retargeted with setValue on each pass rather
     * than reallocated.
     */
    private RaceLinkFragmentBinding$OnClickListenerImpl mViewModelOnChangeAccountClickedAndroidViewViewOnClickListener;
    private RaceLinkFragmentBinding$OnClickListenerImpl1 mViewModelOnLogoutClickedAndroidViewViewOnClickListener;

    public RaceLinkFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed slots; slot 0 is the view model.
        super(bindingComponent, root, 1);
        // mapBindings returns the 5 views of the layout by index, with index 0 as the root scroll
        // view; each view's tag is cleared once it has been captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.loginBtnMore = (TextView) bindings[4];
        this.loginBtnMore.setTag(null);
        this.scrollRoot = (NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.headerText = (TextView) bindings[1];
        this.headerText.setTag(null);
        this.accountEmailText = (TextView) bindings[2];
        this.accountEmailText.setTag(null);
        this.logoutButton = (Button) bindings[3];
        this.logoutButton.setTag(null);
        setRootTag(root);
        // Queues the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so pending bits are replaced by 0x4. Every mask in
            // executeBindings includes 0x4, so the next pass rebinds everything.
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
     * Only id 30, the viewModel variable, is accepted and any other id returns false; a value that
     * is not a RaceLinkViewModel fails the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // viewModel
            case 30:
                setViewModel((RaceLinkViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(RaceLinkViewModel ViewModel) {
        // Moves observation in slot 0 to the new model, or drops it for null, so the model's
        // property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises id 30 to observers of this binding, then schedules the pass that applies bit 0x1.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public RaceLinkViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RaceLinkViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 is a whole-object notification and sets the same bit as setViewModel, while id 2
     * dirties only the email text; other ids return false and cause no rebind.
     */
    private boolean onChangeViewModel(RaceLinkViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // whole view model changed
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // accountEmail changed
            case 2: {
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
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAccountEmail = null;
        com.dalralix.virtualrace.ui.viewmodels.RaceLinkViewModel viewModel = mViewModel;
        RaceLinkFragmentBinding$OnClickListenerImpl viewModelOnChangeAccountClickedAndroidViewViewOnClickListener = null;
        RaceLinkFragmentBinding$OnClickListenerImpl1 viewModelOnLogoutClickedAndroidViewViewOnClickListener = null;

        // Worked case: an accountEmail change alone gives 0x2, so the email is read and set below,
        // while the listeners (mask 0x5) and the colouring (0x4) are left alone.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.accountEmail
                    viewModelAccountEmail = viewModel.getAccountEmail();
                }


            // With a null view model both listener locals stay null, so the views below lose their
            // click listeners.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onChangeAccountClicked
                        viewModelOnChangeAccountClickedAndroidViewViewOnClickListener = (((mViewModelOnChangeAccountClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnChangeAccountClickedAndroidViewViewOnClickListener = new RaceLinkFragmentBinding$OnClickListenerImpl()) : mViewModelOnChangeAccountClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onLogoutClicked
                        viewModelOnLogoutClickedAndroidViewViewOnClickListener = (((mViewModelOnLogoutClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnLogoutClickedAndroidViewViewOnClickListener = new RaceLinkFragmentBinding$OnClickListenerImpl1()) : mViewModelOnLogoutClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.loginBtnMore.setOnClickListener(viewModelOnChangeAccountClickedAndroidViewViewOnClickListener);
            this.logoutButton.setOnClickListener(viewModelOnLogoutClickedAndroidViewViewOnClickListener);
        }
        // Colouring reads no view-model data, so it runs only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            BaseViewModel.setAutoTextColor(this.loginBtnMore, true);
            BaseViewModel.setAutoTextColor(this.headerText, true);
            BaseViewModel.setAutoTextColor(this.accountEmailText, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or a null email puts null text into accountEmailText.
            TextViewBindingAdapter.setText(this.accountEmailText, viewModelAccountEmail);
        }
    }
    /**
     * Overloads without a component use DataBindingUtil's default component.
     */
    public static RaceLinkFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RaceLinkFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RaceLinkFragmentBinding) DataBindingUtil.<RaceLinkFragmentBinding>inflate(inflater, 2130968662, root, attachToRoot, bindingComponent);
    }
    public static RaceLinkFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RaceLinkFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind and its tag check.
        return bind(inflater.inflate(2130968662, null, false), bindingComponent);
    }
    public static RaceLinkFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RaceLinkFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including an untagged one, makes
        // bind throw.
        if (!"layout/race_link_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RaceLinkFragmentBinding(bindingComponent, view);
    }
}
