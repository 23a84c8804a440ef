/*
 * Binds the login screen's views to a LoginViewModel and keeps the two in step in both directions.
 * Model changes reach the binding through onFieldChange or setLoginViewModel, which set bits in
 * mDirtyFlags and request a rebind. executeBindings then reads the model and pushes only the
 * values whose bits are set into the views. The two inverse listeners carry typed email and
 * password text back into the model's observable fields. The static inflate and bind methods build
 * the binding over the login_fragment layout.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;

public class LoginFragmentBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the view IDs of the three labels to binding-array slots 6 to 8 so mapBindings can find
     * them. They have no expressions, so they get slots after the bound views 0 to 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_label_title, 6);
        sViewsWithIds.put(R.id.login_label_subtitle, 7);
        sViewsWithIds.put(R.id.login_label_signin, 8);
    }
    // views
    public final android.widget.TextView loginBtnForgot;
    public final android.widget.TextView loginBtnMore;
    public final android.widget.Button loginBtnSignin;
    public final android.widget.TextView loginLabelSignin;
    public final android.widget.TextView loginLabelSubtitle;
    public final android.widget.TextView loginLabelTitle;
    public final android.widget.EditText loginTextEmail;
    public final android.widget.EditText loginTextPass;
    public final android.widget.RelativeLayout rootLayout;
    // variables
    com.dalralix.virtualrace.ui.viewmodels.LoginViewModel mLoginViewModel;
    // listeners
    private com.dalralix.virtualrace.databinding.LoginFragmentBinding.OnClickListenerImpl2 mLoginViewModelOnForgottenPasswordClickedAndroidViewViewOnClickListener;
    /**
     * These listener objects are created on first use in executeBindings and reused on later
     * passes, with only their target model replaced through setValue.
     */
    private com.dalralix.virtualrace.databinding.LoginFragmentBinding.OnClickListenerImpl1 mLoginViewModelOnMoreInfoClickedAndroidViewViewOnClickListener;
    private com.dalralix.virtualrace.databinding.LoginFragmentBinding.OnClickListenerImpl mLoginViewModelOnSigninTapAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener loginTextEmailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on each text change in the email box and copies the text into LoginViewModel.email,
        // the reverse of the text binding.
        @Override
        public void onChange() {
            // Inverse of LoginViewModel.email.get()
            //         is LoginViewModel.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(loginTextEmail);
            // localize variables for thread safety
            // loginViewModel.email
            android.databinding.ObservableField<java.lang.String> loginViewModelEmail = null;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.email != null
            boolean loginViewModelEmailJavaLangObjectNull = false;
            // loginViewModel
            com.dalralix.virtualrace.ui.viewmodels.LoginViewModel loginViewModel = mLoginViewModel;

            // With no model bound, or a null email field, the typed text is dropped and nothing in
            // the model changes.
            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {

                loginViewModelEmail = loginViewModel.email;

                loginViewModelEmailJavaLangObjectNull = (loginViewModelEmail) != (null);
                if (loginViewModelEmailJavaLangObjectNull) {




                    // Setting the field notifies its observers, so onFieldChange sets flag 0x1 and
                    // a rebind writes the same text back. TextViewBindingAdapter.setText skips
                    // text equal to what the view already shows, which stops that round trip from
                    // looping.
                    loginViewModelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same reverse binding for the password box, writing the typed text into
     * LoginViewModel.password under the same null checks.
     */
    private android.databinding.InverseBindingListener loginTextPassandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of LoginViewModel.password.get()
            //         is LoginViewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(loginTextPass);
            // localize variables for thread safety
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel
            com.dalralix.virtualrace.ui.viewmodels.LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel.password != null
            boolean loginViewModelPasswordJavaLangObjectNull = false;
            // loginViewModel.password
            android.databinding.ObservableField<java.lang.String> loginViewModelPassword = null;


            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {

                loginViewModelPassword = loginViewModel.password;

                loginViewModelPasswordJavaLangObjectNull = (loginViewModelPassword) != (null);
                if (loginViewModelPasswordJavaLangObjectNull) {




                    loginViewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public LoginFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots this binding can register: ids 0 to 4 in
        // onFieldChange, which are email, colorPrimary, the model itself, password and
        // signinButtonEnabled.
        super(bindingComponent, root, 5);
        // Walks the inflated tree into 9 slots, indices 0 to 5 from the binding tags and 6 to 8
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.loginBtnForgot = (android.widget.TextView) bindings[5];
        // Clears the binding tag that mapBindings used to locate this view, so the tag is free for
        // other uses.
        this.loginBtnForgot.setTag(null);
        this.loginBtnMore = (android.widget.TextView) bindings[4];
        this.loginBtnMore.setTag(null);
        this.loginBtnSignin = (android.widget.Button) bindings[3];
        this.loginBtnSignin.setTag(null);
        // The labels only get field references; they carry no binding tag, so there is nothing to
        // clear.
        this.loginLabelSignin = (android.widget.TextView) bindings[8];
        this.loginLabelSubtitle = (android.widget.TextView) bindings[7];
        this.loginLabelTitle = (android.widget.TextView) bindings[6];
        this.loginTextEmail = (android.widget.EditText) bindings[1];
        this.loginTextEmail.setTag(null);
        this.loginTextPass = (android.widget.EditText) bindings[2];
        this.loginTextPass.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces a full first pass so that every view gets its initial value and the text watchers
        // get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, but bit 0x20 alone still passes every mask tested in
                // executeBindings. For example, 0x20 & 0x25 is nonzero, so email is re-read.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still shows a stale value until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 19 is the same variable id that setLoginViewModel notifies; unknown ids return false
            // so the caller can tell the variable did not belong to this layout.
            case 19 :
                setLoginViewModel((com.dalralix.virtualrace.ui.viewmodels.LoginViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLoginViewModel(com.dalralix.virtualrace.ui.viewmodels.LoginViewModel LoginViewModel) {
        // Observes the new model in slot 2 and drops the observation of any previous model. A null
        // model just unregisters it.
        updateRegistration(2, LoginViewModel);
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // Bit 0x4 is part of every per-field mask, so a new model makes each of its fields be
            // re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public com.dalralix.virtualrace.ui.viewmodels.LoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from registration slot localFieldId to the handler for that slot. Each
        // handler returns true when it marked something dirty, which tells the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelEmail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelColorPrimary((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeLoginViewModel((com.dalralix.virtualrace.ui.viewmodels.LoginViewModel) object, fieldId);
            case 3 :
                return onChangeLoginViewModelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLoginViewModelSigninButtonEnabled((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModelEmail(android.databinding.ObservableField<java.lang.String> LoginViewModelEmail, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all, which ObservableField.set sends) marks email
            // dirty; any other field id is ignored and returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoginViewModelColorPrimary(android.databinding.ObservableField<java.lang.Integer> LoginViewModelColorPrimary, int fieldId) {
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
    /**
     * Changes the model itself announces through its own observable callbacks. Only BR._all
     * re-reads everything; a notification for one named property returns false and is not acted on
     * here.
     */
    private boolean onChangeLoginViewModel(com.dalralix.virtualrace.ui.viewmodels.LoginViewModel LoginViewModel, int fieldId) {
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
    private boolean onChangeLoginViewModelPassword(android.databinding.ObservableField<java.lang.String> LoginViewModelPassword, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoginViewModelSigninButtonEnabled(android.databinding.ObservableField<java.lang.Boolean> LoginViewModelSigninButtonEnabled, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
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
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loginViewModelSigninButtonEnabledGet = null;
        java.lang.String loginViewModelEmailGet = null;
        java.lang.String loginViewModelPasswordGet = null;
        java.lang.Integer loginViewModelColorPrimaryGet = null;
        com.dalralix.virtualrace.databinding.LoginFragmentBinding.OnClickListenerImpl2 loginViewModelOnForgottenPasswordClickedAndroidViewViewOnClickListener = null;
        int loginViewModelColorPrimaryJavaLangObjectNullColorInt0 = 0;
        com.dalralix.virtualrace.databinding.LoginFragmentBinding.OnClickListenerImpl1 loginViewModelOnMoreInfoClickedAndroidViewViewOnClickListener = null;
        com.dalralix.virtualrace.ui.viewmodels.LoginViewModel loginViewModel = mLoginViewModel;
        com.dalralix.virtualrace.databinding.LoginFragmentBinding.OnClickListenerImpl loginViewModelOnSigninTapAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.Boolean> loginViewModelSigninButtonEnabled = null;
        android.databinding.ObservableField<java.lang.String> loginViewModelEmail = null;
        android.databinding.ObservableField<java.lang.String> loginViewModelPassword = null;
        boolean loginViewModelSigninButtonEnabledJavaLangObjectNullSigninButtonEnabledGetInt6boolean = false;
        android.databinding.ObservableField<java.lang.Integer> loginViewModelColorPrimary = null;

        // 0x3f covers all six bits, so the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

                // 0x24 is the model bit 0x4 plus the invalidate-all bit 0x20. Only a new model or
                // a full pass rebuilds the click listeners.
                if ((dirtyFlags & 0x24L) != 0) {
                        // With no model the three listeners stay null, and the apply step below
                        // then clears the buttons' click handlers.
                        if (loginViewModel != null) {
                            // read LoginViewModel.onForgottenPasswordClicked(android.view.View)
                            loginViewModelOnForgottenPasswordClickedAndroidViewViewOnClickListener = ((mLoginViewModelOnForgottenPasswordClickedAndroidViewViewOnClickListener == null) ? (mLoginViewModelOnForgottenPasswordClickedAndroidViewViewOnClickListener = new com.dalralix.virtualrace.databinding.LoginFragmentBinding.OnClickListenerImpl2()) : mLoginViewModelOnForgottenPasswordClickedAndroidViewViewOnClickListener).setValue(loginViewModel);
                            // read LoginViewModel.onMoreInfoClicked(android.view.View)
                            loginViewModelOnMoreInfoClickedAndroidViewViewOnClickListener = ((mLoginViewModelOnMoreInfoClickedAndroidViewViewOnClickListener == null) ? (mLoginViewModelOnMoreInfoClickedAndroidViewViewOnClickListener = new com.dalralix.virtualrace.databinding.LoginFragmentBinding.OnClickListenerImpl1()) : mLoginViewModelOnMoreInfoClickedAndroidViewViewOnClickListener).setValue(loginViewModel);
                            // read LoginViewModel.onSigninTap(android.view.View)
                            loginViewModelOnSigninTapAndroidViewViewOnClickListener = ((mLoginViewModelOnSigninTapAndroidViewViewOnClickListener == null) ? (mLoginViewModelOnSigninTapAndroidViewViewOnClickListener = new com.dalralix.virtualrace.databinding.LoginFragmentBinding.OnClickListenerImpl()) : mLoginViewModelOnSigninTapAndroidViewViewOnClickListener).setValue(loginViewModel);
                        }
                }
                // 0x25 means email (0x1), model (0x4) or invalidate-all (0x20). A model swap must
                // re-read email because the field object itself may differ.
                if ((dirtyFlags & 0x25L) != 0) {

                        if (loginViewModel != null) {
                            // read LoginViewModel.email
                            loginViewModelEmail = loginViewModel.email;
                        }
                        // Keeps slot 0 pointed at the current email field, or unregisters it when
                        // the field is null, so later set calls on the field reach onFieldChange.
                        updateRegistration(0, loginViewModelEmail);


                        if (loginViewModelEmail != null) {
                            // read LoginViewModel.email.get()
                            loginViewModelEmailGet = loginViewModelEmail.get();
                        }
                }
                if ((dirtyFlags & 0x26L) != 0) {

                        if (loginViewModel != null) {
                            // read LoginViewModel.colorPrimary
                            loginViewModelColorPrimary = loginViewModel.colorPrimary;
                        }
                        updateRegistration(1, loginViewModelColorPrimary);


                        if (loginViewModelColorPrimary != null) {
                            // read LoginViewModel.colorPrimary.get()
                            loginViewModelColorPrimaryGet = loginViewModelColorPrimary.get();
                        }


                        // read DynamicUtil.safeUnbox(LoginViewModel.colorPrimary.get())
                        loginViewModelColorPrimaryJavaLangObjectNullColorInt0 = (android.databinding.DynamicUtil.safeUnbox(loginViewModelColorPrimaryGet));
                }
                // 0x2c combines password 0x8, model 0x4 and invalidate-all 0x20.
                if ((dirtyFlags & 0x2cL) != 0) {

                        if (loginViewModel != null) {
                            // read LoginViewModel.password
                            loginViewModelPassword = loginViewModel.password;
                        }
                        updateRegistration(3, loginViewModelPassword);


                        if (loginViewModelPassword != null) {
                            // read LoginViewModel.password.get()
                            loginViewModelPasswordGet = loginViewModelPassword.get();
                        }
                }
                // 0x34 combines signinButtonEnabled 0x10, model 0x4 and invalidate-all 0x20.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (loginViewModel != null) {
                            // read LoginViewModel.signinButtonEnabled
                            loginViewModelSigninButtonEnabled = loginViewModel.signinButtonEnabled;
                        }
                        updateRegistration(4, loginViewModelSigninButtonEnabled);


                        if (loginViewModelSigninButtonEnabled != null) {
                            // read LoginViewModel.signinButtonEnabled.get()
                            loginViewModelSigninButtonEnabledGet = loginViewModelSigninButtonEnabled.get();
                        }


                        // read DynamicUtil.safeUnbox(LoginViewModel.signinButtonEnabled.get())
                        loginViewModelSigninButtonEnabledJavaLangObjectNullSigninButtonEnabledGetInt6boolean = (android.databinding.DynamicUtil.safeUnbox(loginViewModelSigninButtonEnabledGet));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x24L) != 0) {

            // Values are applied only after all reads are done. A null listener here removes any
            // handler left over from an earlier model.
            this.loginBtnForgot.setOnClickListener(loginViewModelOnForgottenPasswordClickedAndroidViewViewOnClickListener);
            this.loginBtnMore.setOnClickListener(loginViewModelOnMoreInfoClickedAndroidViewViewOnClickListener);
            this.loginBtnSignin.setOnClickListener(loginViewModelOnSigninTapAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.loginBtnSignin.setEnabled(loginViewModelSigninButtonEnabledJavaLangObjectNullSigninButtonEnabledGetInt6boolean);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // Tints the sign-in button with the primary colour, rerun whenever colorPrimary, the
            // model or everything changes.
            com.dalralix.virtualrace.ui.viewmodels.BaseViewModel.setBackColor(this.loginBtnSignin, loginViewModelColorPrimaryJavaLangObjectNullColorInt0);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Pushes the model's email into the box; with no model this sets null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginTextEmail, loginViewModelEmailGet);
        }
        // Only on a full pass: watchers are attached once, because a model swap sets 0x4 but not
        // 0x20.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginTextEmail, null, null, null, this.loginTextEmailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginTextPass, null, null, null, this.loginTextPassandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginTextPass, loginViewModelPasswordGet);
        }
    }

    /**
     * Uses the app-wide default binding component and lets DataBindingUtil create the binding for
     * login_fragment.
     */
    public static LoginFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoginFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (LoginFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.login_fragment, root, attachToRoot, bindingComponent);
    }

    public static LoginFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LoginFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then goes through bind so that the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.login_fragment, null, false), bindingComponent);
    }

    public static LoginFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LoginFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout root carries this tag. Binding any other view throws instead of casting views
        // at the wrong slots.
        if (!"layout/login_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginFragmentBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalralix.virtualrace.ui.viewmodels.LoginViewModel value;
        public OnClickListenerImpl setValue(com.dalralix.virtualrace.ui.viewmodels.LoginViewModel value) {
            this.value = value;
            // Returns null for a null model, so a caller that passes the result straight to
            // setOnClickListener clears the handler instead of setting one with no target.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to whichever model was set last through setValue.
            this.value.onSigninTap(view);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalralix.virtualrace.ui.viewmodels.LoginViewModel value;
        public OnClickListenerImpl1 setValue(com.dalralix.virtualrace.ui.viewmodels.LoginViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to whichever model was set last through setValue.
            this.value.onMoreInfoClicked(view);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dalralix.virtualrace.ui.viewmodels.LoginViewModel value;
        public OnClickListenerImpl2 setValue(com.dalralix.virtualrace.ui.viewmodels.LoginViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to whichever model was set last through setValue.
            this.value.onForgottenPasswordClicked(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel.email
        flag 1 (0x2L): loginViewModel.colorPrimary
        flag 2 (0x4L): loginViewModel
        flag 3 (0x8L): loginViewModel.password
        flag 4 (0x10L): loginViewModel.signinButtonEnabled
        flag 5 (0x20L): invalidate all
      flag mapping end*/
}
