/*
 * Shows the sign-in screen by binding the login_fragment layout, under the loginViewModel
 * variable, to a LoginViewModel from the dependency provider, with no further wiring.
 */
package com.dalralix.virtualrace.ui.fragments;

import android.databinding.ViewDataBinding;

import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.dependency.DependencyProvider;
import com.dalralix.virtualrace.ui.viewmodels.LoginViewModel;

/**
 * The sign-in screen.
 */
public class LoginFragment extends BaseFragment<LoginViewModel, ViewDataBinding> {

    public LoginFragment() {
        super(R.layout.login_fragment, BR.loginViewModel);
    }

    @Override
    protected LoginViewModel createViewModel(DependencyProvider dependencyProvider) {
        return dependencyProvider.getLoginViewModel().get();
    }
}
