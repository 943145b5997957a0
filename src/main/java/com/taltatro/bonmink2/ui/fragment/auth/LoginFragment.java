/*
 * Shows the login screen inside Home_Activity, with an AuthViewModle scoped to this fragment, and
 * passes that view model to the fragment_login layout. The constructor only wires lazy providers.
 * The view model is created on the first getValue in onCreateView, where loginResult is observed
 * for the view's lifetime, and onResume hides the activity toolbar.
 */
package com.taltatro.bonmink2.ui.fragment.auth;

import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.LazyKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import app.databinding.LoginBinding;

import app.player.ui.CallbackDispatcher;

import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.ui.activity.Home_Activity;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.ui.auth.LoginFragmentBase;

public final class LoginFragment extends LoginFragmentBase {

    public final ViewModelLazy viewModel;
    public LoginBinding binding;
    public LinkedHashMap entries;
    public static final int INITIAL_FLAG = 0;

    public LoginFragment() {
        super();
        this.entries = new LinkedHashMap<>();
        // One lazily resolved owner is shared by the store, extras and factory providers
        LoginOwnerProvider ownerProvider = new LoginOwnerProvider(this);
        Lazy ownerLazy = LazyKt.lazy(new LoginStoreOwnerProvider(ownerProvider));
        // createViewModelLazy calls the store, extras and factory providers only on the first
        // getValue, after the fragment is attached; nothing is resolved here.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AuthViewModle.class), (Function0) new LoginStoreProvider(ownerLazy), (Function0) new LoginExtrasProvider(ownerLazy), (Function0) new LoginFactoryProvider(this, ownerLazy));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LoginBinding binding = (LoginBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        this.binding = binding;
        binding.setViewModel((AuthViewModle) viewModel.getValue());
        // With the view lifecycle owner, both binding updates and the loginResult observer stop at
        // onDestroyView, and a re-created view registers one new observer rather than stacking
        // them.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        ((AuthViewModle) viewModel.getValue()).loginResult.observe(getViewLifecycleOwner(), new CallbackDispatcher(4, this));
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // entries is set in the constructor, so clearing it never sees null.
        this.entries.clear();
    }

    @Override
    public final void onResume() {
        // requireActivity throws when the fragment is detached, and the cast fails unless the host
        // is a Home_Activity.
        super.onResume();
        ((Home_Activity) requireActivity()).setToolbarVisible(false);
    }

}
