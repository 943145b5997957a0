/*
 * Shows the forgot-password screen as a WebView page inside Home_Activity, with an AuthViewModle
 * scoped to this fragment. The constructor only builds a lazy view model from the owner, store,
 * extras and factory providers. The view model is first created in onCreateView, once the fragment
 * can reach its ViewModelStore. onCreateView binds the layout, observes loginResult, and
 * configures and loads the WebView, while onResume hides the activity toolbar.
 */
package com.taltatro.bonmink2.ui.fragment.auth;

import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.LazyKt;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import app.databinding.ForgotPasswordBinding;

import app.callback.CallbackDispatcher;

import app.ui.auth.ForgotPasswordFragmentBase;
import app.ui.auth.ForgotPasswordWebClient;

import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.ui.activity.Home_Activity;

import java.util.LinkedHashMap;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ForgotPasswordFragment extends ForgotPasswordFragmentBase {

    public final ViewModelLazy viewModel;
    public ForgotPasswordBinding binding;
    public LinkedHashMap entries;
    public static final int INITIAL_FLAG = 0;

    public ForgotPasswordFragment() {
        super();
        this.entries = new LinkedHashMap<>();
        // One lazily resolved owner is shared by the store, extras and factory providers
        ForgotPasswordOwnerProvider ownerProvider = new ForgotPasswordOwnerProvider(this);
        Lazy ownerLazy = LazyKt.lazy(new ForgotPasswordStoreOwnerProvider(ownerProvider));
        // createViewModelLazy calls none of the providers until getValue, so the constructor never
        // touches the store of a fragment that is not yet attached.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AuthViewModle.class), (Function0) new ForgotPasswordStoreProvider(ownerLazy), (Function0) new ForgotPasswordExtrasProvider(ownerLazy), (Function0) new ForgotPasswordFactoryProvider(this, ownerLazy));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ForgotPasswordBinding binding = (ForgotPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, container, false);
        this.binding = binding;
        // The first getValue creates the view model and keeps it in the fragment's store; the
        // later getValue calls here return that same instance.
        binding.setViewModel((AuthViewModle) viewModel.getValue());
        // Binding to the view lifecycle rather than the fragment's ends bound updates and the
        // loginResult observer when the view is torn down. A view re-created from the back stack
        // then registers one fresh observer instead of piling up duplicates.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        ((AuthViewModle) viewModel.getValue()).loginResult.observe(getViewLifecycleOwner(), new CallbackDispatcher(3, this));
        binding.rlProgress.setVisibility(View.VISIBLE);
        WebSettings webSettings = binding.webview.getSettings();
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(true);
        // setSafeBrowsingEnabled is called only on API 26 and above.
        if (Build.VERSION.SDK_INT >= 26) {
            webSettings.setSafeBrowsingEnabled(false);
        }

        webSettings.setJavaScriptEnabled(true);
        binding.webview.setWebViewClient(new ForgotPasswordWebClient(this));
        binding.webview.loadUrl("https://portal.example/reset_password/");
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // entries is created in the constructor, so it is never null here.
        this.entries.clear();
    }

    @Override
    public final void onResume() {
        // The cast throws ClassCastException unless a Home_Activity hosts this fragment.
        super.onResume();
        ((Home_Activity) requireActivity()).setToolbarVisible(false);
    }
}
