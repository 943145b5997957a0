/*
 * Shows the registration screen as a WebView page inside Home_Activity, with an AuthViewModle
 * scoped to this fragment and bound to the fragment_register layout. Unlike the login and
 * forgot-password screens, it observes no LiveData; it only binds the view model, shows the
 * progress overlay, and configures and loads the WebView. The view model is built lazily from the
 * register providers and first created in onCreateView.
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

import app.databinding.AuthFragmentBinding;

import com.taltatro.bonmink2.R;
import com.taltatro.bonmink2.ui.activity.Home_Activity;

import java.util.LinkedHashMap;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.ui.auth.RegisterFragmentBase;
import app.ui.auth.RegisterWebClient;

public final class RegisterFragment extends RegisterFragmentBase {

    public final ViewModelLazy viewModel;
    public AuthFragmentBinding binding;
    public LinkedHashMap entries;

    public RegisterFragment() {
        super();
        this.entries = new LinkedHashMap<>();
        // One lazily resolved owner is shared by the store, extras and factory providers
        RegisterOwnerProvider ownerProvider = new RegisterOwnerProvider(this);
        Lazy ownerLazy = LazyKt.lazy(new RegisterStoreOwnerProvider(ownerProvider));
        // createViewModelLazy calls none of the providers until getValue, so building it in the
        // constructor never touches the store of a fragment that is not yet attached.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AuthViewModle.class), (Function0) new RegisterStoreProvider(ownerLazy), (Function0) new RegisterExtrasProvider(ownerLazy), (Function0) new RegisterFactoryProvider(this, ownerLazy));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AuthFragmentBinding binding = (AuthFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false);
        this.binding = binding;
        binding.setViewModel((AuthViewModle) viewModel.getValue());
        // The view lifecycle owner ties bound LiveData updates to the view, stopping them when it
        // is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.rlProgress.setVisibility(View.VISIBLE);
        WebSettings webSettings = binding.webview.getSettings();
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(true);
        // setSafeBrowsingEnabled runs only on API 26 and above.
        if (Build.VERSION.SDK_INT >= 26) {
            webSettings.setSafeBrowsingEnabled(false);
        }

        webSettings.setJavaScriptEnabled(true);
        // The client is set before loadUrl, so it already handles the first page load.
        binding.webview.setWebViewClient(new RegisterWebClient(this));
        binding.webview.loadUrl("https://portal.example/pricing");
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // entries is assigned in the constructor, so clear never sees null.
        this.entries.clear();
    }

    @Override
    public final void onResume() {
        // The host must be a Home_Activity, or this cast throws ClassCastException.
        super.onResume();
        ((Home_Activity) this.requireActivity()).setToolbarVisible(false);
    }
}
